package com.elmelix.bigimg.base;

import com.elmelix.bigimg.HostTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ParseDataTest extends HostTest {
    private final SuperActivity activity = Robolectric.buildActivity(SuperActivity.class).setup().get();

    @Test
    public void resultAndTypedData() {
        String json = "{\"status\":0,\"msg\":\"ok\",\"results\":[1,2,3]}";
        assertTrue(activity.parseResult(json).isSuccess());
        List<Integer> list = (List<Integer>) activity.parseData(json, new TypeToken<List<Integer>>() {
        }.getType());
        assertEquals(List.of(1, 2, 3), list);
        assertEquals("[1,2,3]", activity.parseData(json));
        assertEquals("", activity.parseData(json, "missing"));
        assertEquals("b", activity.parseData("{\"results\":{\"a\":\"b\"}}", "a", null, "results"));
    }

    @Test
    public void brokenJsonGivesNullAndToast() {
        assertFalse(activity.parseResult("{\"status\":3,\"msg\":\"no\"}").isSuccess());
        assertNull(activity.parseResult("not json"));
        assertEquals("数据解析失败", ShadowToast.getTextOfLatestToast());
        assertNull(activity.parseData("{\"results\":[", new TypeToken<List<Integer>>() {
        }.getType()));
        assertNull(activity.parseData("{\"results\":5}", "list", null, "results"));
    }
}
