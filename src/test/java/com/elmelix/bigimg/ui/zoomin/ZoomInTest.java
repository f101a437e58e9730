/*
 * Robolectric tests of image enlargement for a logged-in user with storage permission: enlarging
 * and saving a photo chosen on the home screen, resending a failed task, the history page's daily
 * popup and running task, the history list's state header, and VIP gating of factors and free
 * daily uses. Tasks are read and written through ZoomInUtil rows, and the history page is
 * refreshed by calling onRefresh directly.
 */
package com.elmelix.bigimg.ui.zoomin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elmelix.bigimg.Host;
import com.elmelix.bigimg.HostTest;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.db.ImageInfo;
import com.elmelix.bigimg.db.ImageUtil;
import com.elmelix.bigimg.db.ZoomInUtil;
import com.elmelix.bigimg.db.ZoomInInfo;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.MainActivity;
import com.elmelix.bigimg.ui.ad.vip.VipInfoActivity;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ZoomInTest extends HostTest {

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
        ZoomInActivity zoomIn = Host.choosePictures(main, R.id.img_zoom_in, ZoomInActivity.class, photo);
        Host.settle();
        zoomIn.findViewById(R.id.tv_4).performClick();
        zoomIn.findViewById(R.id.tv_sure).performClick();
        assertFalse(zoomIn.findViewById(R.id.tv_sure).isEnabled());
        ZoomInHistoryActivity history = Host.next(ZoomInHistoryActivity.class);
        assertTrue(zoomIn.isFinishing());
        List<ZoomInInfo> rows = ZoomInUtil.getInstance().queryContacts();
        assertEquals(1, rows.size());
        // Choosing tv_4 stores 2 in the row's x2 field.
        assertEquals(2, rows.get(0).getX2());

        View save = history.findViewById(R.id.tv_save);
        Host.settle();
        refresh(history);
        Host.waitFor(save::isEnabled);
        save.performClick();
        Host.waitFor(() -> !ImageUtil.getInstance().queryContacts(1).isEmpty());
        ImageInfo saved = ImageUtil.getInstance().queryContacts(1).get(0);
        // The 40 by 30 photo enlarged four times per side gives a 160 by 120 file, and saving
        // removes the task row.
        assertEquals(160, Host.size(saved.getPath())[0]);
        assertEquals(120, Host.size(saved.getPath())[1]);
        assertTrue(ZoomInUtil.getInstance().queryContacts().isEmpty());
    }

    private static String appKey() throws Exception {
        // execute() runs the call synchronously; body() is null for an unsuccessful response, so
        // string() would then throw NullPointerException.
        String json = RetrofitUtil.getRequest().getZoomInKey().execute().body().string();
        return GsonUtil.getInstance().fromJson(json, ZoomInKeyEntity.class).getAppkey();
    }

    /**
     * Throws IndexOutOfBoundsException when the table has no rows.
     */
    private static ZoomInInfo row() {
        return ZoomInUtil.getInstance().queryContacts().get(0);
    }

    @Test
    public void failedTaskIsRetriedWithAgain() throws Exception {
        Host.startApp();
        String key = appKey();
        String input = "https://img.imageapp.example/missing.jpg";
        // A task for an address named missing.jpg is submitted directly, giving a task id the
        // history page can look up.
        String json = RetrofitUtil.getZoomInRequest("https://bigjpg.com/")
                .zoomIn(key, new Gson().toJson(new ZoomInRequestEntity("photo", -1, 1, input))).execute().body().string();
        String tid = GsonUtil.getInstance().fromJson(json, ZoomInUpdateEntity.class).getTid();
        // The last constructor argument is the row's state, here 0; the adapter test below passes
        // its states in the same place.
        ZoomInUtil.getInstance().addContacts(new ZoomInInfo(null, System.currentTimeMillis(), 1001, tid, "/p.jpg", input, "",
                10, 10, "jpg", "1", 1, -1, key, 0));
        ZoomInHistoryActivity history = Robolectric.buildActivity(ZoomInHistoryActivity.class).setup().get();
        Host.settle();
        refresh(history);
        // After a refresh the row's state must reach 2 and tv_again appear; confirming the dialog
        // then puts the state back to 0.
        Host.waitFor(() -> row().getState() == 2);
        Host.waitFor(() -> history.findViewById(R.id.tv_again) != null && history.findViewById(R.id.tv_again).isShown());
        history.findViewById(R.id.tv_again).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Host.waitFor(() -> row().getState() == 0);
    }

    @Test
    public void infoPopShowsOnceADayAndAnUnknownTaskStaysProcessing() {
        Host.startApp();
        // The task id is unknown to the history page, so the row must stay at state 0 and save
        // must show the waiting text.
        ZoomInUtil.getInstance().addContacts(new ZoomInInfo(null, System.currentTimeMillis(), 1001, "unknown-task", "/p.jpg",
                "https://img.imageapp.example/p.jpg", "", 10, 10, "jpg", "1", 1, -1, "k", 0));
        ZoomInHistoryActivity first = Robolectric.buildActivity(ZoomInHistoryActivity.class).setup().get();
        Host.waitFor(() -> Host.popup() != null && Host.popup().isShowing());
        // Confirming the popup stores a non-empty last_info_time, and a second history page on the
        // same day leaves the latest popup unchanged.
        Host.popup().getContentView().findViewById(R.id.tv_sure).performClick();
        assertFalse(MainUtil.getInstance().getString("last_info_time").isEmpty());
        Host.settle();
        assertEquals("图片放大中，请稍候", ((TextView) first.findViewById(R.id.tv_save)).getText().toString());
        assertEquals(0, row().getState());
        PopupWindow before = Host.popup();
        Robolectric.buildActivity(ZoomInHistoryActivity.class).setup();
        Host.idle(300);
        assertSame(before, Host.popup());
    }

    @Test
    public void stateHeaderShowsWhereTheStateChangesWhicheverRowIsBoundLast() {
        List<ZoomInInfo> rows = new java.util.ArrayList<>();
        // Three rows with states 1, 1 and 2 share one view holder, bound in the order 2, 1, 0.
        for (int state : new int[]{1, 1, 2}) {
            rows.add(new ZoomInInfo(null, 0L, 1001, "t", "/p.jpg", "", "", 10, 10, "jpg", "1", 1, -1, "k", state));
        }
        ZoomInHistoryAdapter adapter = new ZoomInHistoryAdapter(R.layout.zoom_in_history_item, rows);
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        com.chad.library.adapter.base.viewholder.BaseViewHolder row = adapter.createViewHolder(list, 0);
        // Rebinding the holder used for position 2 to position 1, whose state equals position 0's,
        // must hide the header; position 0, the first row, must show it.
        adapter.bindViewHolder(row, 2);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.getView(R.id.tv_state).getVisibility());
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.getView(R.id.tv_state).getVisibility());
    }

    @Test
    public void factorsOpenWithTheVipRightAndTheDailyCountIsKept() throws Exception {
        MainActivity main = Host.startApp();
        String photo = Host.picture(20, 20, "jpg");
        ZoomInActivity free = Host.choosePictures(main, R.id.img_zoom_in, ZoomInActivity.class, photo);
        Host.settle();
        // As a free user, tapping tv_16 opens the VIP centre instead of selecting that factor.
        free.findViewById(R.id.tv_16).performClick();
        Host.next(VipInfoActivity.class);

        // With four photos chosen the day's free uses run out: a toast says so, the VIP centre
        // opens and confirm stays enabled.
        ZoomInActivity four = Host.choosePictures(main, R.id.img_zoom_in, ZoomInActivity.class, photo, photo, photo, photo);
        Host.settle();
        four.findViewById(R.id.tv_sure).performClick();
        Host.waitFor(() -> "今日免费次数已用完，请开通会员或明天再来~".equals(ShadowToast.getTextOfLatestToast()));
        Host.next(VipInfoActivity.class);
        assertTrue(four.findViewById(R.id.tv_sure).isEnabled());

        Host.pay("4");
        ZoomInActivity vip = Host.choosePictures(main, R.id.img_zoom_in, ZoomInActivity.class, photo);
        Host.settle();
        while (shadowOf(vip).getNextStartedActivity() != null) ;
        vip.findViewById(R.id.tv_16).performClick();
        assertNull(shadowOf(vip).getNextStartedActivity());
        // After payment tv_16 opens nothing and takes the corner_bar_bg background.
        assertEquals(R.drawable.corner_bar_bg, shadowOf(vip.findViewById(R.id.tv_16).getBackground()).getCreatedFromResId());
    }
}
