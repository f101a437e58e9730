/*
 * Opens the repair screen directly with one picture and submits it at the low setting. It then
 * refreshes the repair history and saves the result. The saved picture is read back from the local
 * image database and must keep the source's 24x18 size.
 */
package com.elmelix.bigimg.ui.repair;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.elmelix.bigimg.Host;
import com.elmelix.bigimg.HostTest;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.db.ImageInfo;
import com.elmelix.bigimg.db.ImageUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class RepairTest extends HostTest {

    @Test
    public void repairScreensWorkWhenStarted() throws Exception {
        Host.startApp();
        Host.loggedInUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ArrayList<String> photos = new ArrayList<>(List.of(Host.picture(24, 18, "png")));
        // The "data" extra must be a Serializable list of file paths, which is why an ArrayList is
        // built rather than passing List.of directly.
        RepairActivity repair = Robolectric.buildActivity(RepairActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepairActivity.class).putExtra("data", photos)).setup().get();
        Host.settle();
        repair.findViewById(R.id.tv_low).performClick();
        repair.findViewById(R.id.tv_sure).performClick();
        // The confirm button is disabled as soon as it is clicked, before the history screen
        // opens.
        org.junit.Assert.assertFalse(repair.findViewById(R.id.tv_sure).isEnabled());
        RepairHistoryActivity history = Host.next(RepairHistoryActivity.class);
        Host.settle();
        // The refresh callback is called directly instead of simulating a pull gesture on the
        // refresh layout.
        history.onRefresh((RefreshLayout) history.findViewById(R.id.refresh_layout));
        Host.waitFor(() -> history.findViewById(R.id.tv_save).isEnabled());
        history.findViewById(R.id.tv_save).performClick();
        // Category 5 in the image database holds repair results. The query is polled because the
        // save finishes after the click returns.
        Host.waitFor(() -> !ImageUtil.getInstance().queryContacts(5).isEmpty());
        ImageInfo saved = ImageUtil.getInstance().queryContacts(5).get(0);
        // The repaired picture keeps the 24x18 source size.
        assertEquals(24, Host.size(saved.getPath())[0]);
        assertEquals(18, Host.size(saved.getPath())[1]);
    }
}
