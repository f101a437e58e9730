package com.elmelix.bigimg;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.elmelix.bigimg.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app in its host as the launcher does and goes on as a user would: the privacy pop agreed, the splash's
 * no-ad path, MainActivity and its three tabs. Prints each screen it reaches and saves a PNG of it under target/screens.
 * Run with: mvn -q -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elmelix.bigimg");
        Activity splash = Host.start(launcher);
        Host.waitFor(() -> Host.popup() != null && Host.popup().isShowing());
        show(splash, "1_splash_privacy_pop");
        Host.popup().getContentView().findViewById(R.id.tv_agree).performClick();
        MainActivity main = Host.next(MainActivity.class);
        Host.idle(3000);
        show(main, "2_main_home");
        String[] tabs = {"", "3_main_pictures", "4_main_my"};
        for (int i = 1; i <= 2; i++) {
            ((RadioButton) main.findViewById(i == 1 ? R.id.radio_1 : R.id.radio_2)).setChecked(true);
            Host.idle(3000);
            show(main, tabs[i]);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (" + name + ") -> " + Host.screenshot(activity, name));
    }
}
