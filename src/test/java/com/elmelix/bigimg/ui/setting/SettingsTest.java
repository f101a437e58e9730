/*
 * Exercises the settings side of the app: the "my" tab for each login state and paid level, the
 * about screen and its rows, and the agreement screens. It also covers feedback sending and the
 * permission rows. The helpers read TextView text, reopen the app on its third tab, and find which
 * drawable resource a view's background came from.
 */
package com.elmelix.bigimg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elmelix.bigimg.Host;
import com.elmelix.bigimg.HostTest;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.ui.MainActivity;
import com.elmelix.bigimg.ui.ad.no_ad.ADCloseModeActivity;
import com.elmelix.bigimg.ui.ad.vip.VipInfoActivity;
import com.elmelix.bigimg.ui.user.LoginActivity;
import com.elmelix.bigimg.util.MainUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.AppApi;

/**
 * The tall screen keeps every row of the tab laid out, so clicks and visibility checks reach it.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class SettingsTest extends HostTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A new MainActivity is started on each call, so the tab reflects the login and paid level
     * current at that moment.
     */
    private static MainActivity myTab() {
        MainActivity main = Host.startApp();
        main.findViewById(R.id.radio_2).performClick();
        Host.settle();
        return main;
    }

    /**
     * Reads the resource id the background drawable was inflated from, which lets a test compare
     * backgrounds by resource instead of by pixels.
     */
    private static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void myTabByLoginAndLevelAndItsRows() throws Exception {
        MainActivity out = myTab();
        assertTrue(out.findViewById(R.id.tv_login).isShown());
        assertFalse(out.findViewById(R.id.ll_user_info).isShown());
        // Logged out, the login card uses the first background. Logging in and paying levels 3, 4
        // and 5 moves it to the second, third and fourth.
        assertEquals(R.mipmap.vip_bg_1, background(out, R.id.rl_login));
        // Starting the app clears first_run, which defaults to true when unset.
        assertFalse("the first-run permission pop was shown", MainUtil.getInstance().getBoolean("first_run", true));
        out.findViewById(R.id.rl_login).performClick();
        Host.next(LoginActivity.class);

        String name = Host.loggedInUser();
        String[] levels = {"3", "4", "5"};
        int[] backgrounds = {R.mipmap.vip_bg_2, R.mipmap.vip_bg_3, R.mipmap.vip_bg_4};
        // Each pass pays a higher level and reopens the tab. Pass 0 pays "3" and expects vip_bg_2,
        // and pass 2 pays "5" and expects vip_bg_4.
        for (int i = 0; i < levels.length; i++) {
            Host.pay(levels[i]);
            MainActivity main = myTab();
            assertEquals(name, text(main, R.id.tv_name));
            assertEquals(backgrounds[i], background(main, R.id.rl_login));
            assertTrue(main.findViewById(R.id.ll_vip_img).isShown());
        }
        MainActivity main = myTab();
        // After the top level is paid, the quota and precision rows show their top-level texts.
        assertEquals("修复放大\n100张/天", text(main, R.id.tv_repair_num));
        assertEquals("处理精度\n无限制", text(main, R.id.tv_repair_type));

        // Map.of rejects duplicate keys and has no fixed iteration order. Each click is therefore
        // checked against its own screen, and no row may depend on the one opened before it.
        Map<Integer, Class<? extends Activity>> rows = Map.of(R.id.tv_feedback, FeedbackActivity.class,
                R.id.tv_about, AboutActivity.class, R.id.img_msg, MsgActivity.class,
                R.id.ll_no_ad, ADCloseModeActivity.class, R.id.tv_vip_center, VipInfoActivity.class);
        rows.forEach((row, screen) -> {
            main.findViewById(row).performClick();
            Host.next(screen);
        });
    }

    @Test
    public void aboutShowsVersionAndFilingAndOpensEachRow() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version is read as soon as setup finishes. The filing number is only checked after
        // settling, because it is filled in later.
        assertEquals("1.5.8", text(about, R.id.tv_version));
        Host.settle();
        assertEquals("京ICP备00000000号-1A", text(about, R.id.tv_no));
        Map<Integer, Class<? extends Activity>> rows = Map.of(R.id.tv_user, UserActivity.class,
                R.id.tv_private, PrivateActivity.class, R.id.tv_children, ChildrenActivity.class,
                R.id.tv_third_info, ThirdInfoActivity.class, R.id.tv_person_info, PersonInfoActivity.class,
                R.id.tv_permissions, PermissionActivity.class, R.id.tv_feedback, FeedbackActivity.class);
        rows.forEach((row, screen) -> {
            about.findViewById(row).performClick();
            Host.next(screen);
        });
        about.findViewById(R.id.ll_no).performClick();
        // The filing row opens WebActivity with the filing site's address in its "data" extra.
        assertEquals("https://beian.miit.gov.cn", Host.next(WebActivity.class).getIntent().getStringExtra("data"));
        about.findViewById(R.id.tv_report).performClick();
        // The report row opens a popup whose content includes a phone number view.
        assertTrue(Host.popup().getContentView().findViewById(R.id.tv_tel) != null);
    }

    @Test
    public void agreementsShowTheirAssetThenTheServersText() {
        Map<Class<? extends Activity>, String[]> screens = Map.of(
                UserActivity.class, new String[]{"BigImg用户协议", "您上传的图片仅用于为您提供处理服务。"},
                PrivateActivity.class, new String[]{"BigImg隐私政策", "仅用于提供服务。"},
                ChildrenActivity.class, new String[]{"BigImg未成年人个人信息保护规则", "未满十四周岁的用户应在监护人同意下使用。"},
                ThirdInfoActivity.class, new String[]{"BigImg第三方信息数据共享清单", "友盟、Bugly、七牛、广告 SDK。"},
                PersonInfoActivity.class, new String[]{"BigImg个人信息收集清单", "账号、昵称、头像、设备标识、图片。"},
                VipContextActivity.class, new String[]{"BigImg会员服务协议", "会员权益以方案说明为准。"});
        screens.forEach((screen, texts) -> {
            Activity agreement = Robolectric.buildActivity(screen).setup().get();
            // Right after setup each screen shows its bundled text, checked by its opening title.
            // The server's text later replaces it, checked by its closing sentence. The class name
            // is the failure message, so a failure names the screen.
            assertTrue(screen.getSimpleName(), text(agreement, R.id.tv_content).startsWith(texts[0]));
            Host.waitFor(() -> text(agreement, R.id.tv_content).endsWith(texts[1]));
        });
    }

    @Test
    public void feedbackIsSentAndStored() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View send = feedback.findViewById(R.id.tv_feedback);
        ((EditText) feedback.findViewById(R.id.et_msg)).setText("太慢了");
        // A message this short keeps the send button disabled. The longer message plus a contact
        // number enables it.
        assertFalse(send.isEnabled());
        ((EditText) feedback.findViewById(R.id.et_msg)).setText("放大太慢了，希望改进");
        ((EditText) feedback.findViewById(R.id.et_tel)).setText("13800138000");
        assertTrue(send.isEnabled());
        send.performClick();
        Host.waitFor(() -> "提交成功，感谢您的宝贵意见！".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send clears the message field.
        assertEquals("", text(feedback, R.id.et_msg));
        // The server stub records each feedback as a map. The entry must carry the message, the
        // contact and the app version under the keys context, tel and appvison.
        assertTrue(AppApi.feedback.stream().anyMatch(f -> f.get("context").equals("放大太慢了，希望改进")
                && f.get("tel").equals("13800138000") && f.get("appvison").equals("1.5.8")));
    }

    @Test
    public void permissionRowsOpenTheAppsSettings() {
        PermissionActivity permissions = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        permissions.findViewById(R.id.ll_camera).performClick();
        // The camera row starts the system's app-details settings for this package, addressed with
        // a package: URI.
        Intent settings = shadowOf(permissions).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.elmelix.bigimg", settings.getDataString());
        // The message screen only has to get through setup without an exception.
        Robolectric.buildActivity(MsgActivity.class).setup();
    }
}
