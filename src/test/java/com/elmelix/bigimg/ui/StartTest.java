package com.elmelix.bigimg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elmelix.bigimg.Host;
import com.elmelix.bigimg.HostTest;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.ui.home.HomeFragment;
import com.elmelix.bigimg.ui.image.ImageTypeFragment;
import com.elmelix.bigimg.ui.my.MyFragment;
import com.elmelix.bigimg.util.MainUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends HostTest {

    private Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elmelix.bigimg");
        return Host.start(launcher);
    }

    private PopupWindow privacyPop() {
        Host.waitFor(() -> Host.popup() != null && Host.popup().isShowing());
        return Host.popup();
    }

    private void click(PopupWindow pop, int id) {
        pop.getContentView().findViewById(id).performClick();
        Host.idle(500);
    }

    @Test
    public void firstStartAgreedLeadsToMainWithItsTabs() {
        Activity splash = launch();
        PopupWindow pop = privacyPop();
        TextView content = pop.getContentView().findViewById(R.id.tv_content);
        Host.waitFor(() -> content.getText().toString().startsWith("欢迎使用BigImg！使用前请阅读"));
        click(pop, R.id.tv_agree);
        assertFalse(MainUtil.getInstance().getBoolean("show_private", true));
        MainActivity main = Host.next(MainActivity.class);
        assertTrue(splash.isFinishing());
        Host.waitFor(() -> main.findViewById(R.id.radio_1).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.radio_1).performClick();
        Host.idle(300);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1") instanceof ImageTypeFragment);
        main.findViewById(R.id.radio_2).performClick();
        Host.idle(300);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("2") instanceof MyFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1").isHidden());

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreatedMainHoldsOneFragmentPerTab() {
        MainUtil.getInstance().putBoolean("show_private", false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.radio_2).performClick();
        Host.idle(300);
        main.recreate();
        Host.idle(300);
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("2").isVisible());
    }

    @Test
    public void disagreeWarnsOnceThenCloses() {
        Activity splash = launch();
        PopupWindow pop = privacyPop();
        click(pop, R.id.tv_disagree);
        assertEquals("您没有同意用户协议和隐私政策，将不能使用本应用哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        click(pop, R.id.tv_disagree);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void disagreeButEnterOpensBrowseMode() {
        Activity splash = launch();
        click(privacyPop(), R.id.tv_disagree_in);
        MainActivity2 browse = Host.next(MainActivity2.class);
        assertTrue(MainUtil.getInstance().getBoolean("show_private", true));
        assertTrue(browse.getSupportFragmentManager().findFragmentByTag("0") instanceof HomeFragment);
        Host.waitFor(() -> browse.findViewById(R.id.radio_1).getVisibility() == View.VISIBLE);
        browse.findViewById(R.id.radio_1).performClick();
        Host.idle(300);
        assertTrue(browse.getSupportFragmentManager().findFragmentByTag("1") instanceof ImageTypeFragment);
        browse.findViewById(R.id.fl_content).performClick();
        assertTrue(privacyPop().isShowing());
    }

    @Test
    public void laterStartGoesStraightToMain() {
        MainUtil.getInstance().putBoolean("show_private", false);
        launch();
        Host.idle(500);
        assertTrue(Host.popup() == null || Host.popup().getContentView().findViewById(R.id.tv_agree) == null);
        Host.next(MainActivity.class);
    }
}
