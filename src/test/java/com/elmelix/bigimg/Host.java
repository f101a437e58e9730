package com.elmelix.bigimg;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.MainActivity;
import com.elmelix.bigimg.ui.user.LoginEntity;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.TokenUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;
import server.UnionApi;

/**
 * The host's part of a run: the main looper moved on while the server and the app's worker threads answer, activities
 * started as Android starts them, and pictures of the screens.
 */
public final class Host {
    private Host() {
    }

    /** Runs the main looper, 100 ms of its clock per step, until the condition holds (at most 20 s of real time). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            step();
        }
    }

    /** Runs the main looper until the replacement server has had nothing to answer for a while. */
    public static void settle() {
        long start = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - start > 400 && ReplacementServer.quietFor(400));
        step();
    }

    /** Runs the main looper for the given time of its clock. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 100) step();
    }

    private static void step() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next started activity of that class, created and resumed (what started before it is passed over). */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent[] found = {null};
        waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A later start, as the launcher makes it: the splash (which sets the SDKs up) and then MainActivity. */
    public static MainActivity startApp() {
        MainUtil.getInstance().putBoolean("show_private", false);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elmelix.bigimg");
        start(launcher);
        return next(MainActivity.class);
    }

    /**
     * Taps a Home tile in MainActivity and hands back, as PictureSelector does, the chosen pictures (storage and camera
     * permissions granted as a user grants them); gives the screen the tile opens.
     */
    public static <T extends Activity> T choosePictures(Activity main, int tile, Class<T> opens, String... paths) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(tile).performClick();
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        if (!gallery.getComponent().getClassName().endsWith("PictureSelectorActivity")) throw new AssertionError("gallery not opened: " + gallery);

        List<LocalMedia> chosen = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            chosen.add(media);
        }
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        return next(opens);
    }

    /** A picture of the given size in the phone's pictures folder, in the format its extension names. */
    public static String picture(int width, int height, String ext) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) bitmap.setPixel(x, y, Color.rgb(x * 255 / width, y * 255 / height, 128));
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = File.createTempFile("photo", "." + ext, dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(ext.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    /** Width and height of a picture file. */
    public static int[] size(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return new int[]{bounds.outWidth, bounds.outHeight};
    }

    /** Registers a new account through the app's own request and logs it in, as RegisterActivity does. */
    public static String loggedInUser() throws IOException {
        String name = "user" + System.nanoTime() % 100_000_000;
        String json = RetrofitUtil.getUserRequest().register("regist", "com.elmelix.bigimg", name, "secret123", "device").execute().body().string();
        TokenUtil.setUid(GsonUtil.getInstance().fromJson(json, LoginEntity.class).getUid());
        return name;
    }

    /** Pays for a VIP group through the pay page, the billing stand-in set to paid for that moment (tests only). */
    public static void pay(String gid) throws IOException {
        UnionApi.setPaid(true);
        try {
            new URL("https://service.example/api/app/user/group/pay/alipay/wappay/?gid=" + gid + "&uid=" + TokenUtil.getUid()
                    + "&qudao=official").openStream().close();
        } finally {
            UnionApi.setPaid(false);
        }
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Saves a PNG of the activity's window, with a popup that shows over it, under target/screens. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        PopupWindow popup = popup();
        if (popup != null && popup.isShowing()) {
            View content = popup.getContentView().getRootView();
            canvas.translate(0, decor.getHeight() - content.getHeight());
            content.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
