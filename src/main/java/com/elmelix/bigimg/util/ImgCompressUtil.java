/*
 * Each call starts its own thread, so several compressions can run at once; the path goes to
 * CompressImgUtil unchanged.
 */
package com.elmelix.bigimg.util;

import android.content.Context;

/**
 * 在后台线程压缩图片，结果通过回调返回（回调在后台线程）
 */
public class ImgCompressUtil {

    public static void compressImg(Context context, String path, CompressListener listener) {
        new Thread(() -> {
            String out = CompressImgUtil.compressImg(context, path, 1080, 1920, 80);
            // A null or blank output path counts as failure.
            if (StringUtil.isEmpty(out)) {
                listener.error("图片压缩失败");
            } else {
                listener.finish(out);
            }
        }).start();
    }

    public interface CompressListener {
        void finish(String outPath);

        void error(String msg);
    }
}
