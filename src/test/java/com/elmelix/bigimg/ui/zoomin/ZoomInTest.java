package com.elmelix.bigimg.ui.zoomin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.view.View;

import com.elmelix.bigimg.Host;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.db.ImageInfo;
import com.elmelix.bigimg.db.ImageUtil;
import com.elmelix.bigimg.db.ZoomInUtil;
import com.elmelix.bigimg.ui.MainActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZoomInTest {

    @Before
    public void loggedIn() throws Exception {
        Host.loggedInUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private static void refresh(ZoomInHistoryActivity history) {
        history.onRefresh((RefreshLayout) history.findViewById(R.id.refresh_layout));
    }

    @Test
    public void enlargeFromHomeToTheSavedFourTimesLargerFile() throws Exception {
        MainActivity main = Host.startApp();
        String photo = Host.picture(40, 30, "jpg");
        ZoomInActivity zoomIn = Host.choosePictures(main, R.id.img_zoom_in, photo);
        Host.idle(1000);
        zoomIn.findViewById(R.id.tv_4).performClick();
        zoomIn.findViewById(R.id.tv_sure).performClick();
        ZoomInHistoryActivity history = Host.next(zoomIn);
        assertTrue(zoomIn.isFinishing());
        List<com.elmelix.bigimg.db.ZoomInInfo> rows = ZoomInUtil.getInstance().queryContacts();
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).getX2());

        View save = history.findViewById(R.id.tv_save);
        Host.idle(1000);
        refresh(history);
        Host.waitFor(save::isEnabled);
        save.performClick();
        Host.waitFor(() -> !ImageUtil.getInstance().queryContacts(1).isEmpty());
        ImageInfo saved = ImageUtil.getInstance().queryContacts(1).get(0);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertEquals(160, bounds.outWidth);
        assertEquals(120, bounds.outHeight);
        assertTrue(ZoomInUtil.getInstance().queryContacts().isEmpty());
    }
}
