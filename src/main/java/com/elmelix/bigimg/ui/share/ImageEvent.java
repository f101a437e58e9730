/*
 * Carries a flag and a delay; only the delay is exposed through a getter.
 */
package com.elmelix.bigimg.ui.share;

/**
 * 切换到图片页，time 为延迟毫秒
 */
public class ImageEvent {
    private boolean show;
    private int time;

    public ImageEvent(boolean show, int time) {
        this.show = show;
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
