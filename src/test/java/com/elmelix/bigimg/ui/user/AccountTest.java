/*
 * Walks the account life cycle against the server stub: registering, logging in, editing the
 * profile, changing the password, logging out and cancelling the account. It also covers
 * password-free accounts tied to one device. Each test instance gets its own user name, so
 * accounts from other tests do not collide. The helpers fill in a form and tick the agreement box
 * before sending, read the user's profile straight from the server, and build a profile screen
 * whose controller is kept so the test can pause and resume it to reload.
 */
package com.elmelix.bigimg.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elmelix.bigimg.Host;
import com.elmelix.bigimg.HostTest;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.MainActivity;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.TokenUtil;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class AccountTest extends HostTest {
    /**
     * nanoTime modulo 100_000_000 keeps at most eight digits. A reading of 123456789012 gives
     * "user56789012". JUnit builds a new instance for each test, so each test registers its own
     * name.
     */
    private final String name = "user" + System.nanoTime() % 100_000_000;
    /**
     * Holds the profile's controller so a test can pause and resume it, which makes the screen
     * fetch its data again.
     */
    private ActivityController<UserInfoActivity> profileScreen;

    @Before
    public void agreed() {
        // show_private is stored as false before each test.
        MainUtil.getInstance().putBoolean("show_private", false);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills in a login or register screen and sends it. */
    private static void send(Activity screen, int button, String user, String password) {
        type(screen, R.id.et_name, user);
        type(screen, R.id.et_pwd, password);
        // The agreement box must be ticked before the button is pressed. Without it, login is
        // refused with the agreement toast.
        screen.findViewById(R.id.img_private).performClick();
        screen.findViewById(button).performClick();
    }

    private static UserInfoEntity serverInfo() throws Exception {
        // The call runs synchronously on the test thread and returns the raw JSON body, which Gson
        // maps onto UserInfoEntity.
        String json = RetrofitUtil.getUserRequest().getUserInfo("info", "com.elmelix.bigimg").execute().body().string();
        return GsonUtil.getInstance().fromJson(json, UserInfoEntity.class);
    }

    private static String serverPic() {
        try {
            return serverInfo().getUserpic();
        } catch (Exception e) {
            // The checked exception is wrapped so this method can be called inside a waitFor
            // lambda.
            throw new IllegalStateException(e);
        }
    }

    /** The login screen once the password-free switch has answered. */
    private LoginActivity loginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Host.waitFor(() -> "建议使用手机号".contentEquals(((EditText) login.findViewById(R.id.et_name)).getHint()));
        return login;
    }

    private UserInfoActivity registeredProfile(String password) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        send(register, R.id.tv_register, name, password);
        Host.waitFor(register::isFinishing);
        // The profile is opened only after registration has finished, so it loads the newly
        // logged-in user. Its name must match before the profile is returned.
        profileScreen = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity profile = profileScreen.get();
        Host.waitFor(() -> text(profile, R.id.tv_name).equals(name));
        return profile;
    }

    @Test
    public void registerFromMyTabThenTheTabShowsTheUser() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.radio_2).performClick();
        Host.idle(300);
        main.get().findViewById(R.id.rl_login).performClick();
        LoginActivity login = Host.next(LoginActivity.class);
        login.findViewById(R.id.tv_register).performClick();
        // The intent is peeked, not taken, so it is still at hand to match the result handed back
        // to the login screen below.
        Intent toRegister = shadowOf(login).peekNextStartedActivityForResult().intent;
        RegisterActivity register = Host.next(RegisterActivity.class);
        send(register, R.id.tv_register, name, "secret123");
        Host.waitFor(register::isFinishing);
        assertFalse(TokenUtil.getUid().isEmpty());
        // The register screen's result is passed back to the login screen by hand, and login is
        // expected to finish on receiving it.
        shadowOf(login).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertTrue(login.isFinishing());

        // Pausing and resuming the home screen makes its tab reload and show the new user.
        main.pause().resume();
        Host.waitFor(() -> text(main.get(), R.id.tv_name).equals(name));
    }

    @Test
    public void loginChecksItsFieldsAndThePassword() throws Exception {
        registeredProfile("secret123");
        // Clearing the uid logs the user out locally while the account stays on the server.
        TokenUtil.setUid("");
        LoginActivity login = loginScreen();
        type(login, R.id.et_name, name);
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("您必须同意隐私政策和用户协议才能登录", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.img_private).performClick();
        // A name made only of a space leaves the login button disabled.
        type(login, R.id.et_name, " ");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());

        // Each attempt uses a fresh login screen. A wrong password and an empty password are
        // refused with different toasts, and neither leaves a uid behind.
        send(loginScreen(), R.id.tv_login, name, "wrong-one");
        Host.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        send(loginScreen(), R.id.tv_login, name, "");
        Host.waitFor(() -> "该账号已设置密码，请输入密码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TokenUtil.getUid().isEmpty());

        LoginActivity right = loginScreen();
        send(right, R.id.tv_login, name, "secret123");
        Host.waitFor(right::isFinishing);
        assertEquals(name, serverInfo().getUsername());
    }

    @Test
    public void profileChangesAreSeenAfterReload() throws Exception {
        UserInfoActivity profile = registeredProfile("secret123");
        // A new account shows its uid as its ID, and "用户" followed by that uid as its default
        // nickname.
        assertEquals("ID：" + TokenUtil.getUid(), text(profile, R.id.tv_id));
        assertEquals("用户" + TokenUtil.getUid(), text(profile, R.id.tv_nickname));

        profile.findViewById(R.id.ll_nickname).performClick();
        UserNameActivity nickname = Host.next(UserNameActivity.class);
        type(nickname, R.id.et_nickname, "小王");
        nickname.findViewById(R.id.fl_right).performClick();
        Host.waitFor(nickname::isFinishing);
        // The nickname is saved on another screen, so the profile has to be paused and resumed to
        // show it.
        profileScreen.pause().resume();
        Host.waitFor(() -> text(profile, R.id.tv_nickname).equals("小王"));

        profile.findViewById(R.id.ll_sex).performClick();
        ListView sexes = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the sex dialog shows as "女" and is stored on the server as sex 2, as checked
        // after the avatar upload.
        shadowOf(sexes).performItemClick(1);
        Host.waitFor(() -> text(profile, R.id.tv_sex).equals("女"));

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.ll_head).performClick();
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).getChildAt(1).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // No crop screen runs here, so the picked file is copied to the crop's output path by hand
        // before the crop result is delivered.
        java.nio.file.Files.copy(picked.toPath(), new File(output.getPath()).toPath());
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        // The upload counts as done once the server's picture address has the stub's comment-image
        // prefix.
        Host.waitFor(() -> serverPic().startsWith("https://img.imageapp.example/comment/"));
        assertEquals(2, serverInfo().getSex());

        profile.findViewById(R.id.tv_pwd).performClick();
        PwdActivity pwd = Host.next(PwdActivity.class);
        type(pwd, R.id.et_old_pwd, "secret123");
        type(pwd, R.id.et_pwd, "newpass99");
        type(pwd, R.id.et_pwd_2, "newpass99");
        pwd.findViewById(R.id.tv_sure).performClick();
        Host.waitFor(() -> "修改成功~".equals(ShadowToast.getTextOfLatestToast()));

        profile.findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(profile.isFinishing());
        assertTrue(TokenUtil.getUid().isEmpty());
        // The password was changed to newpass99 above, so logging in again with the old one must
        // fail.
        send(loginScreen(), R.id.tv_login, name, "secret123");
        Host.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cancelledAccountCanNoLongerLogIn() {
        UserInfoActivity profile = registeredProfile("secret123");
        profile.findViewById(R.id.tv_cancel).performClick();
        Host.idle(300);
        // Cancelling takes two popups: first an agree row, then a confirmation that only accepts
        // the exact phrase. An empty field gives the prompt toast.
        Host.popup().getContentView().findViewById(R.id.ll_agree).performClick();
        Host.idle(300);
        PopupWindow cancel = Host.popup();
        cancel.getContentView().findViewById(R.id.tv_pos).performClick();
        assertEquals("请在输入框中输入“注销账户”~", ShadowToast.getTextOfLatestToast());
        ((EditText) cancel.getContentView().findViewById(R.id.et_sure)).setText("注销账户");
        cancel.getContentView().findViewById(R.id.tv_pos).performClick();
        Host.waitFor(profile::isFinishing);
        assertEquals("账户已注销~", ShadowToast.getTextOfLatestToast());
        assertTrue(TokenUtil.getUid().isEmpty());
        send(loginScreen(), R.id.tv_login, name, "secret123");
        // After cancellation the account can no longer log in, even with its correct password.
        Host.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordFreeAccountOpensOnlyOnItsPhone() {
        // With no user logged in, the sex and password rows are clicked while the profile is still
        // loading, and neither click may crash the screen.
        UserInfoActivity loading = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        loading.findViewById(R.id.ll_sex).performClick();
        loading.findViewById(R.id.tv_pwd).performClick();

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Host.waitFor(() -> "建议使用手机号".contentEquals(((EditText) register.findViewById(R.id.et_name)).getHint()));
        // Registering with an empty password makes a password-free account tied to this device.
        send(register, R.id.tv_register, name, "");
        Host.waitFor(register::isFinishing);
        TokenUtil.setUid("");
        android.content.ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        String thisPhone = Settings.Secure.getString(settings, Settings.Secure.ANDROID_ID);
        // Under a different ANDROID_ID the empty-password login is refused as if a password were
        // needed, and no uid is stored.
        Settings.Secure.putString(settings, Settings.Secure.ANDROID_ID, "another-phone");
        send(loginScreen(), R.id.tv_login, name, "");
        Host.waitFor(() -> "该账号已设置密码，请输入密码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TokenUtil.getUid().isEmpty());

        // With the original ANDROID_ID restored, the same empty-password login succeeds.
        Settings.Secure.putString(settings, Settings.Secure.ANDROID_ID, thisPhone);
        LoginActivity samePhone = loginScreen();
        send(samePhone, R.id.tv_login, name, "");
        Host.waitFor(samePhone::isFinishing);
        // Opened with the user name as "data", the password screen sets a first password without
        // the old-password field being filled in.
        PwdActivity pwd = Robolectric.buildActivity(PwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PwdActivity.class).putExtra("data", name)).setup().get();
        type(pwd, R.id.et_pwd, "newpass99");
        type(pwd, R.id.et_pwd_2, "newpass99");
        pwd.findViewById(R.id.tv_sure).performClick();
        Host.waitFor(() -> "修改成功~".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneScreenAcceptsOnlyAPhoneNumber() throws Exception {
        registeredProfile("secret123");
        UserPhoneActivity phone = Robolectric.buildActivity(UserPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserPhoneActivity.class).putExtra("data", serverInfo())).setup().get();
        // Five digits are refused with the phone prompt. A full eleven-digit number is accepted,
        // saved to the server and read back.
        type(phone, R.id.et_phone, "12345");
        phone.findViewById(R.id.fl_right).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_phone, "13800138000");
        phone.findViewById(R.id.fl_right).performClick();
        Host.waitFor(phone::isFinishing);
        assertEquals("13800138000", serverInfo().getTel());
    }
}
