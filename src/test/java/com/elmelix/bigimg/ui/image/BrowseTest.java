package com.elmelix.bigimg.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.bigimg.Host;
import com.elmelix.bigimg.HostTest;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.db.ImageInfo;
import com.elmelix.bigimg.db.ImageUtil;
import com.elmelix.bigimg.ui.MainActivity;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@Config(qualifiers = "w400dp-h1600dp")
public class BrowseTest extends HostTest {
    private static final long DAY = 24 * 3600 * 1000L;
    private MainActivity main;
    private final String[] paths = new String[3];

    /** Three compressed pictures as CompressActivity records them: two today, one the day before. */
    @Before
    public void recorded() throws Exception {
        main = Host.startApp();
        long now = System.currentTimeMillis();
        for (int i = 0; i < 3; i++) {
            paths[i] = Host.picture(10 + i, 10, "jpg");
            ImageUtil.getInstance().addContacts(new ImageInfo(null, i == 0 ? now - DAY : now + i, paths[i], 0));
        }
    }

    /** The row of a type in the pictures tab, once listed. */
    private RecyclerView row(int index) {
        main.findViewById(R.id.radio_1).performClick();
        Host.settle();
        RecyclerView rows = main.findViewById(R.id.recycler_view_offline).getRootView().findViewById(R.id.recycler_view);
        Host.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > index);
        return rows.getChildAt(index).findViewById(R.id.recycler_view);
    }

    @Test
    public void aPictureOfTheTypeTabOpensAndIsSharedAndDeleted() {
        RecyclerView compressed = row(1);
        Host.idle(500);
        Host.waitFor(() -> compressed.getChildCount() == 3);
        compressed.getChildAt(1).performClick();
        ImagePagerActivity pager = Host.next(ImagePagerActivity.class);
        assertEquals(1, pager.getIntent().getIntExtra("position", 0));
        String shown = ((ImageEntity) pager.getIntent().getSerializableExtra("data")).getPath();

        pager.findViewById(R.id.tv_share).performClick();
        Intent send = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(shown.substring(shown.lastIndexOf('/'))));

        pager.findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(pager.isFinishing());
        List<ImageInfo> left = ImageUtil.getInstance().queryContacts(0);
        assertEquals(2, left.size());
        assertTrue(left.stream().noneMatch(info -> info.getPath().equals(shown)));
    }

    @Test
    public void byTimeGroupsByDayAndDeletesTheTickedPicture() {
        ((View) row(1).getParent()).findViewById(R.id.fl_add).performClick();
        ImageTimeActivity byTime = Host.next(ImageTimeActivity.class);
        Host.settle();
        RecyclerView days = byTime.findViewById(R.id.recycler_view);
        assertEquals(2, days.getAdapter().getItemCount());
        byTime.findViewById(R.id.tv_edit).performClick();
        Host.idle(200);
        RecyclerView today = days.getChildAt(0).findViewById(R.id.recycler_view);
        ImageTimeEntity firstDay = ((ImageTimeAdapter) days.getAdapter()).getData().get(0);
        // an ad row before the pictures, as InfoListAD inserts one: the ticked picture is still the one tapped
        ((com.elmelix.bigimg.ui.ad.ad.ListAdapter) today.getAdapter()).getData().add(0, new NativeExpressADView(byTime));
        today.getAdapter().notifyDataSetChanged();
        Host.idle(200);
        today.getChildAt(2).findViewById(R.id.img_chose).performClick();
        assertTrue(firstDay.getData().get(1).isChose());
        String ticked = firstDay.getData().get(1).getPath();
        byTime.findViewById(R.id.img_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        List<ImageInfo> left = ImageUtil.getInstance().queryContacts(0);
        assertEquals(2, left.size());
        assertTrue(left.stream().noneMatch(info -> info.getPath().equals(ticked)));
    }
}
