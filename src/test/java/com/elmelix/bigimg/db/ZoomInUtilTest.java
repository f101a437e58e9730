package com.elmelix.bigimg.db;

import com.elmelix.bigimg.HostTest;
import static org.junit.Assert.assertEquals;

import com.elmelix.bigimg.base.MyApp;

import org.junit.Test;

import java.util.List;

public class ZoomInUtilTest extends HostTest {

    @Test
    public void tasksAreStoredNewestFirstAndUpdated() {
        MyApp.getInstances().initUmeng();
        ZoomInUtil util = ZoomInUtil.getInstance();
        util.addContacts(new ZoomInInfo(null, 1L, 1001, "t1", "/a.jpg", "https://img/a", "", 10, 20, "jpg", "2", 1, -1, "k", 0));
        util.addContacts(new ZoomInInfo(null, 2L, 1006, "t2", "/b.png", "https://img/b", "", 30, 40, "png", "3", 2, 1, "k", 0));
        List<ZoomInInfo> rows = util.queryContacts();
        assertEquals("t2", rows.get(0).getTid());
        ZoomInInfo first = rows.get(1);
        first.setState(1);
        first.setZoomInPath("https://out/a");
        util.updateContacts(first);
        util.deleteContacts(rows.get(0));
        rows = util.queryContacts();
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).getState());
        assertEquals("https://out/a", rows.get(0).getZoomInPath());
        assertEquals(20, rows.get(0).getHeight());
    }
}
