/*
 * Runs each picture tool from the home screen's tiles: compress, crop, resize and format. Each run
 * checks the output file's size or format and the row written to the local image database under
 * that tool's category (0 compress, 2 crop, 3 resize, 4 format). Tools that finish hand their
 * outputs to ShareActivity, and shared reads them from its "data" extra. The format test then
 * follows the share button into the system share chooser. One test also checks file-size math
 * under a locale that writes decimals with a comma.
 */
package com.elmelix.bigimg.ui.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.bigimg.Host;
import com.elmelix.bigimg.HostTest;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.db.ImageInfo;
import com.elmelix.bigimg.db.ImageUtil;
import com.elmelix.bigimg.ui.MainActivity;
import com.elmelix.bigimg.ui.compress.CompressActivity;
import com.elmelix.bigimg.ui.crop.CropActivity;
import com.elmelix.bigimg.ui.format.FormatActivity;
import com.elmelix.bigimg.ui.share.ShareActivity;
import com.elmelix.bigimg.ui.size.SizeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class ToolsTest extends HostTest {
    /**
     * Set before each test, because every tool is reached through a tile on this home screen.
     */
    private MainActivity main;

    @Before
    public void started() {
        main = Host.startApp();
    }

    /** The pictures the tool wrote, as ShareActivity lists them. */
    private static List<String> shared(Activity tool) {
        // A tool must finish itself once it opens the share screen. The list returned is whatever
        // it passed as "data".
        ShareActivity share = Host.next(ShareActivity.class);
        assertTrue(tool.isFinishing());
        return (List<String>) share.getIntent().getSerializableExtra("data");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void compressHalfSizeLowQualityThenShare() throws Exception {
        // Appending ".jpg" gives a separate path next to a real picture. That file holds plain
        // text, so it cannot be decoded.
        File broken = new File(Host.picture(10, 10, "jpg") + ".jpg");
        java.nio.file.Files.write(broken.toPath(), "not a picture".getBytes());
        CompressActivity compress = Host.choosePictures(main, R.id.ll_compress, CompressActivity.class, Host.picture(200, 100, "jpg"),
                broken.getPath());
        assertTrue(text(compress, R.id.tv_size_old).startsWith("原图："));
        String estimate = text(compress, R.id.tv_size_new);
        compress.findViewById(R.id.tv_50).performClick();
        compress.findViewById(R.id.tv_low).performClick();
        assertTrue("the estimate shrinks with size and quality", !estimate.equals(text(compress, R.id.tv_size_new)));
        compress.findViewById(R.id.tv_sure).performClick();
        // Of the two chosen files only the real picture produces an output. Halving 200x100 gives
        // 100x50.
        List<String> outs = shared(compress);
        assertEquals(1, outs.size());
        String out = outs.get(0);
        assertEquals(100, Host.size(out)[0]);
        assertEquals(50, Host.size(out)[1]);
        // Category 0 must hold exactly this one output, with no row for the broken input.
        assertEquals(List.of(out), ImageUtil.getInstance().queryContacts(0).stream().map(ImageInfo::getPath).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void compressCustomSizeMustFitTheOriginalAndAppliesToAllWhenTicked() throws Exception {
        CompressActivity compress = Host.choosePictures(main, R.id.ll_compress, CompressActivity.class, Host.picture(80, 60, "png"),
                Host.picture(100, 50, "png"));
        compress.findViewById(R.id.tv_edit).performClick();
        PopupWindow pop = Host.popup();
        EditText width = pop.getContentView().findViewById(R.id.et_width);
        EditText height = pop.getContentView().findViewById(R.id.et_height);
        // A zero width is refused with the width prompt.
        width.setText("0");
        pop.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入压缩后的图片宽度", ShadowToast.getTextOfLatestToast());
        // Width 90 is wider than the first picture's 80, so it is refused even though height 30
        // fits.
        width.setText("90");
        height.setText("30");
        pop.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("压缩后的图片宽度不得大于原图宽度", ShadowToast.getTextOfLatestToast());
        // 40x30 fits inside both 80x60 and 100x50. With the box ticked, every output must take
        // that size.
        width.setText("40");
        height.setText("30");
        ((CheckBox) pop.getContentView().findViewById(R.id.cb_size)).setChecked(true);
        pop.getContentView().findViewById(R.id.tv_sure).performClick();
        compress.findViewById(R.id.tv_sure).performClick();
        for (String out : shared(compress)) {
            assertEquals(40, Host.size(out)[0]);
            assertEquals(30, Host.size(out)[1]);
        }
    }

    @Test
    public void sizeInAUnitUnderACommaLocale() throws Exception {
        java.util.Locale before = java.util.Locale.getDefault();
        // The German locale writes decimals with a comma. The default is restored in finally so
        // later tests keep their own locale.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            File file = new File(Host.picture(10, 10, "jpg"));
            // 1536 bytes divided by 1024 is exactly 1.5 KB. The zero tolerance means any rounding
            // or locale-dependent parsing would fail the check.
            java.nio.file.Files.write(file.toPath(), new byte[1536]);
            assertEquals(1.5, com.elmelix.bigimg.util.FileSizeUtil.getFileOrFilesSize(file.getPath(), com.elmelix.bigimg.util.FileSizeUtil.SIZETYPE_KB), 0);
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void cropToASquare() throws Exception {
        CropActivity crop = Host.choosePictures(main, R.id.ll_crop, CropActivity.class, Host.picture(120, 60, "jpg"));
        Host.waitFor(() -> crop.findViewById(R.id.img_crop).isShown());
        RecyclerView ratios = crop.findViewById(R.id.recycler_view);
        // The RecyclerView only creates holders for laid-out rows. Scrolling and idling first
        // makes findViewHolderForAdapterPosition(5) return a holder instead of null.
        ratios.scrollToPosition(5);
        Host.idle(200);
        ratios.findViewHolderForAdapterPosition(5).itemView.performClick();
        crop.findViewById(R.id.tv_sure).performClick();
        ShareActivity share = Host.next(ShareActivity.class);
        String out = ((List<String>) share.getIntent().getSerializableExtra("data")).get(0);
        int[] s = Host.size(out);
        assertTrue(s[0] > 0);
        // Position 5 is taken to be the 1:1 ratio. A one-pixel gap is allowed for rounding when
        // the 120x60 source is cropped to a square.
        assertTrue("1:1 within a pixel: " + s[0] + "x" + s[1], Math.abs(s[0] - s[1]) <= 1);
        assertEquals(out, ImageUtil.getInstance().queryContacts(2).get(0).getPath());
    }

    @Test
    public void resizeKeepsTheRatioAndRefusesAnEmptySize() throws Exception {
        SizeActivity resize = Host.choosePictures(main, R.id.ll_size, SizeActivity.class, Host.picture(100, 40, "jpg"));
        resize.findViewById(R.id.tv_edit_all).performClick();
        PopupWindow pop = Host.popup();
        // Confirming the batch-size popup with nothing typed gives the width prompt, and the popup
        // is then dismissed by hand.
        pop.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入目标图片宽度", ShadowToast.getTextOfLatestToast());
        pop.dismiss();
        EditText width = resize.findViewById(R.id.et_width);
        // Focus is given to the width field so that typing in it updates the height. 50 * 40 / 100
        // gives the 20 expected.
        width.requestFocus();
        width.setText("50");
        assertEquals("20", text(resize, R.id.et_height));
        resize.findViewById(R.id.tv_sure).performClick();
        String out = shared(resize).get(0);
        assertEquals(50, Host.size(out)[0]);
        assertEquals(20, Host.size(out)[1]);
        assertEquals(1, ImageUtil.getInstance().queryContacts(3).size());
    }

    @Test
    public void formatToPngThenShareIt() throws Exception {
        FormatActivity format = Host.choosePictures(main, R.id.ll_format, FormatActivity.class, Host.picture(30, 20, "jpg"));
        format.findViewById(R.id.radio_png).performClick();
        format.findViewById(R.id.tv_sure).performClick();
        ShareActivity share = Host.next(ShareActivity.class);
        String out = ((List<String>) share.getIntent().getSerializableExtra("data")).get(0);
        assertTrue(out.endsWith(".png"));
        byte[] magic = new byte[4];
        try (FileInputStream in = new FileInputStream(out)) {
            in.read(magic);
        }
        // A PNG file starts with the byte 0x89 followed by 'P', so the bytes themselves are
        // converted, not just the extension.
        assertEquals((byte) 0x89, magic[0]);
        assertEquals('P', magic[1]);
        // The format row is stored with type 4, the same number as its category.
        assertEquals(4, ImageUtil.getInstance().queryContacts(4).get(0).getType());

        RecyclerView list = share.findViewById(R.id.recycler_view);
        list.getChildAt(0).findViewById(R.id.tv_share).performClick();
        // The share button starts a chooser. The real send intent is wrapped inside it as
        // EXTRA_INTENT and is unwrapped here.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream is a content URI from the app's own file provider rather than a raw file
        // path.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.elmelix.bigimg.fileprovider/"));
    }
}
