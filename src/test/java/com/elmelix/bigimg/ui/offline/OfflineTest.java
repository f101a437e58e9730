/*
 * Drives an offline request end to end through the app's screens. A logged-in, paid user sends one
 * picture from the zoom-in screen as an offline request. The test waits for that request to show
 * as handled in the offline tab, and saves it once from the detail screen and once from the
 * history list. It checks the saved file's size, then deletes the request and waits for the
 * history list to empty. Each stage depends on the server-side state left by the stage before, so
 * the steps only work in this order.
 */
package com.elmelix.bigimg.ui.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.bigimg.Host;
import com.elmelix.bigimg.HostTest;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.ui.MainActivity;
import com.elmelix.bigimg.ui.zoomin.ZoomInActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen gives each RecyclerView room to lay out its rows, so getChildAt can reach them
 * without scrolling.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class OfflineTest extends HostTest {

    @Test
    public void offlineRequestListedDownloadedAndDeleted() throws Exception {
        Host.loggedInUser();
        Host.pay("4");
        // Storage access is granted up front so the later saves can write their files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MainActivity main = Host.startApp();
        // The source picture is 30x20. The size checks at the end of this test expect twice that
        // in each direction.
        ZoomInActivity zoomIn = Host.choosePictures(main, R.id.img_zoom_in, ZoomInActivity.class, Host.picture(30, 20, "jpg"));
        Host.waitFor(() -> zoomIn.findViewById(R.id.ll_offline).isShown());
        Host.settle();
        zoomIn.findViewById(R.id.tv_offline).performClick();
        // The popup asks for confirmation before the time panel appears, so the next assertion
        // only holds after this click.
        Host.popup().getContentView().findViewById(R.id.tv_sure).performClick();
        assertTrue(zoomIn.findViewById(R.id.ll_time).isShown());
        zoomIn.findViewById(R.id.tv_sure).performClick();
        Host.waitFor(zoomIn::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.radio_1).performClick();
        Host.settle();
        RecyclerView offline = main.findViewById(R.id.recycler_view_offline);
        // The row exists only once the adapter is attached. Its state text must also read as
        // handled before it can be opened for download.
        Host.waitFor(() -> offline.getAdapter() != null && offline.getChildCount() == 1
                && "已处理".contentEquals(((TextView) offline.getChildAt(0).findViewById(R.id.tv_state)).getText()));
        offline.getChildAt(0).performClick();
        ImgDownloadActivity one = Host.next(ImgDownloadActivity.class);
        one.findViewById(R.id.tv_save).performClick();
        Host.waitFor(() -> "保存成功~".equals(ShadowToast.getTextOfLatestToast()));

        main.findViewById(R.id.ll_offline_history).performClick();
        OfflineListActivity list = Host.next(OfflineListActivity.class);
        RecyclerView requirements = list.findViewById(R.id.recycler_view);
        Host.waitFor(() -> requirements.getChildCount() == 1);
        View row = requirements.getChildAt(0);
        assertTrue("the staff's work is done by now", row.findViewById(R.id.tv_save).isShown());
        row.findViewById(R.id.tv_save).performClick();
        Host.waitFor(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        // The path is cut at its first slash so any prefix before the absolute file path is
        // dropped. Doubling the 30x20 source gives 60 wide and 40 high.
        assertEquals(60, Host.size(saved.substring(saved.indexOf('/')))[0]);
        assertEquals(40, Host.size(saved.substring(saved.indexOf('/')))[1]);

        row.findViewById(R.id.tv_del).performClick();
        // Deletion goes through a confirmation dialog, and the list only empties after its
        // positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Host.waitFor(() -> requirements.getAdapter().getItemCount() == 0);
    }
}
