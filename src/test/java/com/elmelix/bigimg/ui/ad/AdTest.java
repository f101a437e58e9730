package com.elmelix.bigimg.ui.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.elmelix.bigimg.Host;
import com.elmelix.bigimg.HostTest;
import com.elmelix.bigimg.ui.MainActivity;
import com.elmelix.bigimg.ui.SplashActivity;
import com.elmelix.bigimg.ui.ad.ad.BannerAD;
import com.elmelix.bigimg.ui.ad.ad.InfoListAD;
import com.elmelix.bigimg.ui.ad.ad.RewardVideoAD;
import com.elmelix.bigimg.ui.ad.entity.ADEntity;
import com.elmelix.bigimg.ui.ad.util.AdSwitchUtil;
import com.elmelix.bigimg.util.MainUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.UnionApi;

public class AdTest extends HostTest {
    private static final String[] SDKS = {"华为", "穿山甲", "广点通"};
    private Activity activity;

    @Before
    public void agreed() {
        MainUtil.getInstance().putBoolean("show_private", false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void answer(String id, String sdk) {
        UnionApi.answer(id, Map.of("status", 0, "name", sdk, "appid", "5000001", "gid", "887000001", "oid", 7, "checked", 0));
    }

    private List<Boolean> ask(String id, int times) {
        List<Boolean> shown = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            List<ADEntity> got = new ArrayList<>();
            new AdSwitchUtil(activity, id, true, (entity, canShow) -> {
                got.add(entity);
                shown.add(canShow);
            });
            Host.waitFor(() -> !got.isEmpty());
            assertNotNull(got.get(0));
        }
        return shown;
    }

    @Test
    public void switchesFollowTheServersRules() {
        UnionApi.answer("91001", Map.of("status", 1, "name", ""));
        assertEquals(List.of(false), ask("91001", 1));
        UnionApi.answer("91002", Map.of("status", 0, "name", "", "checked", 1));
        assertEquals("no qudao: always on", List.of(true), ask("91002", 1));
        UnionApi.answer("91003", Map.of("status", 0, "name", "", "checked", 1, "qudao", List.of(Map.of()),
                "other", Map.of("shijian", "0", "tiaojian", "0", "gailv", "0")));
        assertEquals("qudao given: checked turns it off", List.of(false), ask("91003", 1));
        MainUtil.getInstance().putInt("ad_num_91004", 0);
        UnionApi.answer("91004", Map.of("status", 0, "name", "", "checked", 0, "qudao", List.of(Map.of()),
                "other", Map.of("shijian", "0", "tiaojian", "3", "gailv", "0")));
        assertEquals("every third time after a close", List.of(false, false, true), ask("91004", 3));
    }

    @Test
    public void rewardVideoOfEachSdkSaysNoAdOnce() {
        for (String sdk : SDKS) {
            answer("20374", sdk);
            int[] noAd = {0};
            new RewardVideoAD(activity, "20374").setOnAdListener(new RewardVideoAD.OnAdListener() {
                @Override
                public void onNoAD() {
                    noAd[0]++;
                }

                @Override
                public void onCloseAD() {
                    throw new AssertionError("no ad to close");
                }
            });
            Host.waitFor(() -> noAd[0] > 0);
            Host.idle(500);
            assertEquals(sdk, 1, noAd[0]);
        }
    }

    @Test
    public void bannerOfEachSdkIsClearedWithoutAd() {
        for (String sdk : SDKS) {
            answer("20364", sdk);
            FrameLayout container = new FrameLayout(activity);
            container.addView(new View(activity));
            new BannerAD(activity, "20364", container);
            Host.waitFor(() -> container.getChildCount() == 0);
        }
    }

    @Test
    public void infoListCanPutItsFirstAdAtTheTop() {
        List<Object> rows = new ArrayList<>(List.of("a", "b", "c"));
        new InfoListAD(activity, "20368", rows.size(), rows, new androidx.recyclerview.widget.RecyclerView(activity), 0);
        Host.settle();
        assertEquals(3, rows.size());
    }

    @Test
    public void splashOfEachSdkGoesOnToMain() {
        for (String sdk : SDKS) {
            answer("20362", sdk);
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup();
            Host.next(MainActivity.class);
            assertTrue(controller.get().isFinishing());
            controller.pause().stop().destroy();
        }
        assertFalse(UnionApi.shown.contains("7:1"));
    }
}
