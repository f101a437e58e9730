/*
 * Robolectric tests for the tab a logged-in user reaches through radio_2: the VIP centre and its
 * purchase flow, the ad-removal page with its sign-in button and comment upload, and a popup
 * limited to once a day. Before each test a user is logged in, the app is started and that tab is
 * clicked. The buy helper takes a started pay page to its finish or unfinish answer.
 */
package com.elmelix.bigimg.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.elmelix.bigimg.Host;
import com.elmelix.bigimg.HostTest;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.ui.MainActivity;
import com.elmelix.bigimg.ui.ad.no_ad.ADCloseModeActivity;
import com.elmelix.bigimg.ui.ad.no_ad.CommentUploadActivity;
import com.elmelix.bigimg.ui.ad.pay.PayActivity;
import com.elmelix.bigimg.ui.ad.pay.PayModeActivity;
import com.elmelix.bigimg.ui.ad.vip.VipInfoActivity;
import com.elmelix.bigimg.util.DateTimeUtil;
import com.elmelix.bigimg.util.MainUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import server.AppApi;
import server.UnionApi;

@Config(qualifiers = "w400dp-h1600dp")
public class VipTest extends HostTest {
    private MainActivity main;

    @Before
    public void onTheMyTab() throws Exception {
        // The user is logged in before the app starts, so the main activity is created with that
        // state in place.
        Host.loggedInUser();
        main = Host.startApp();
        main.findViewById(R.id.radio_2).performClick();
        Host.settle();
    }

    /**
     * Throws ClassCastException if the view is not a TextView and NullPointerException if no view
     * has the id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Buys the first plan of the VIP centre; the pay page answers as the billing stand-in is set. */
    private String buy(VipInfoActivity vip, ActivityController<PayActivity> pay, boolean paid) throws Exception {
        // Robolectric's WebView records the address it was asked to load without fetching it, so
        // the test requests that address itself.
        String url = shadowOf((WebView) pay.get().findViewById(R.id.web_view)).getLastLoadedUrl();
        UnionApi.setPaid(paid);
        // The paid flag holds only for this one request and is reset in finally, even if the
        // request throws, so later requests see no payment.
        try {
            new URL(url).openStream().close();
        } finally {
            UnionApi.setPaid(false);
        }
        // Pausing and resuming the pay activity runs its onPause and onResume; the popup answered
        // next is expected after that return.
        pay.pause().resume();
        Host.idle(300);
        // tv_finish is pressed after a paid request and tv_unfinish otherwise; either answer must
        // finish the pay page.
        Host.popup().getContentView().findViewById(paid ? R.id.tv_finish : R.id.tv_unfinish).performClick();
        assertTrue(pay.get().isFinishing());
        return url;
    }

    @Test
    public void vipCentreShowsLevelAndPlansAndOnlyAPaymentChangesTheLevel() throws Exception {
        main.findViewById(R.id.tv_vip_time).performClick();
        // Robolectric only records started intents, so the centre is built from an equal intent
        // and taken through its lifecycle here.
        ActivityController<VipInfoActivity> centre = Robolectric.buildActivity(VipInfoActivity.class,
                new Intent(main, VipInfoActivity.class)).setup();
        VipInfoActivity vip = centre.get();
        Host.settle();
        assertEquals("普通用户", text(vip, R.id.tv_vip_leave));
        // The plan list holds three entries, and the buy button shows the first plan's price of
        // 18.
        assertEquals(3, vip.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount());
        assertEquals("立即开通18元", text(vip, R.id.tv_buy));

        // Pass one declines payment and pass two pays; only pass one answers the agreement popup,
        // so pass two expects the pay-mode page at once.
        for (boolean paid : new boolean[]{false, true}) {
            vip.findViewById(R.id.tv_buy).performClick();
            if (!paid) Host.popup().getContentView().findViewById(R.id.tv_agree).performClick();
            PayModeActivity mode = Host.next(PayModeActivity.class);
            mode.findViewById(R.id.tv_ali).performClick();
            mode.findViewById(R.id.tv_buy).performClick();
            Intent payIntent = shadowOf(mode).getNextStartedActivity();
            ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup();
            String url = buy(vip, pay, paid);
            assertTrue(url.startsWith("https://service.example/api/app/user/group/pay/alipay/wappay/?gid=3&uid="));
            // The pay-mode page finishes only after the paid pass; after the unpaid one it stays
            // open.
            assertEquals(paid, mode.isFinishing());
            // The centre is paused and resumed so the level is checked after it comes back to the
            // front; only the paid pass may change it.
            centre.pause().resume();
            Host.settle();
            assertEquals(paid ? "月度会员" : "普通用户", text(vip, R.id.tv_vip_leave));
        }
        // After the paid pass the same 18 price is offered as a renewal.
        assertEquals("立即续费18元", text(vip, R.id.tv_buy));
    }

    @Test
    public void removeAdsShowsThePriceSignInAndSendsTheComment() throws Exception {
        main.findViewById(R.id.ll_no_ad).performClick();
        ADCloseModeActivity noAd = Host.next(ADCloseModeActivity.class);
        Host.settle();
        assertEquals("去除广告", text(noAd, R.id.tv_title));
        assertEquals("6", text(noAd, R.id.tv_price));
        assertEquals("观看3次视频，完成签到", text(noAd, R.id.tv_sign_info));
        assertEquals("0/3", text(noAd, R.id.tv_sign_num));
        // The click disables fl_sign at once; the test waits until it is enabled again.
        noAd.findViewById(R.id.fl_sign).performClick();
        assertFalse(noAd.findViewById(R.id.fl_sign).isEnabled());
        Host.waitFor(() -> noAd.findViewById(R.id.fl_sign).isEnabled());

        String screenshot = Host.picture(40, 80, "jpg");
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
                cursor.addRow(new Object[]{screenshot});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return "image/jpeg";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        noAd.findViewById(R.id.fl_comment).performClick();
        CommentUploadActivity comment = Host.next(CommentUploadActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        comment.findViewById(R.id.img_pic).performClick();
        Intent elsewhere = shadowOf(comment).getNextStartedActivityForResult().intent;
        shadowOf(comment).receiveResult(elsewhere, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://other.gallery/7")));
        assertFalse(comment.findViewById(R.id.tv_send).isEnabled());
        comment.findViewById(R.id.img_pic).performClick();
        Intent pick = shadowOf(comment).getNextStartedActivityForResult().intent;
        shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        comment.findViewById(R.id.tv_send).performClick();
        Host.waitFor(() -> "发送成功！审核通过后重启应用方能生效。".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppApi.comments.stream().anyMatch(c -> c.get("tuji").startsWith("https://img.imageapp.example/comment/")));
    }

    @Test
    public void appStorePopShowsOnceADay() {
        Host.waitFor(() -> Host.popup() != null && Host.popup().isShowing()
                && Host.popup().getContentView().findViewById(R.id.tv_cancel) != null);
        Host.popup().getContentView().findViewById(R.id.tv_cancel).performClick();
        assertEquals(DateTimeUtil.getCurrentTime_ymd(), MainUtil.getInstance().getString("last_show_ad_time"));
        android.widget.PopupWindow before = Host.popup();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.radio_2).performClick();
        Host.settle();
        // Restarting the tab on the same day must either leave the latest popup unchanged or show
        // one without tv_cancel.
        assertTrue(before == Host.popup() || Host.popup().getContentView().findViewById(R.id.tv_cancel) == null);
    }
}
