/*
 * A download-progress dialog showing a seek bar, a percentage and a speed line. The constructor
 * only captures the default display. builder() must then be called to create the dialog and its
 * views before any other method, because setCancelable, setProgress, show and dismiss all use
 * fields that builder() assigns.
 */
package com.elmelix.bigimg.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.util.LogUtil;

/**
 * 进度条加载对话框
 * 操作步骤和AlertDialog的操作一样
 */

public class SeekBarDialog {

    private Context mContext;
    private Dialog dialog;
    private Display display;
    private SeekBar seekBar;
    private TextView tvSize;
    private TextView tvProgress;
    private LinearLayout llBg;

    public SeekBarDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Each call creates a new Dialog and new views, replacing the previous ones. It returns this
     * so calls can be chained.
     */
    public SeekBarDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.view_seekbar_dialog, null);

        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.alert_dialog);
        dialog.setContentView(view);
        seekBar = (SeekBar) dialog.findViewById(R.id.seekBar);
        tvSize = (TextView) dialog.findViewById(R.id.tv_size);
        tvProgress = (TextView) dialog.findViewById(R.id.tv_progress);
        llBg = (LinearLayout) dialog.findViewById(R.id.ll_bg);
        // Fixes the content width at 85% of the display width, truncated. For example, a
        // 1080px-wide display gives 918px, with the height wrapping the content.
        llBg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SeekBarDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Turns bytes done into a whole percentage using float division truncated to int. For example,
     * position 512 of 2048 gives 512*100/2048 = 25, so "25%" is shown and the seek bar is set to
     * 25. A zero total gives a float infinity or NaN, which the cast turns into Integer.MAX_VALUE
     * or 0.
     */
    public void setProgress(int position,int fileTpatol,int speed){
        int progress=(int)(position*100.0F/fileTpatol);
        // The speed is formatted as an integer in KB/s and shown after the label.
        tvSize.setText("下载速度:    "+String.format("%dKB/s", speed));
        tvProgress.setText(progress+"%");
        seekBar.setProgress(progress);
        LogUtil.i("已下载:"+position+",总大小:"+fileTpatol+",下载进度:"+progress);

    }

    public void show() {
        dialog.show();
    }
    /**
     * Does nothing if the dialog is not showing, so calling it again or before show() is harmless
     * once builder() has run.
     */
    public void dismiss(){
        if(dialog.isShowing())
            dialog.dismiss();
    }
}
