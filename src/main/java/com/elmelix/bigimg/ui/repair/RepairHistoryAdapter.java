/*
 * Binds one repair record to a list row: a square thumbnail, status texts, a quality label and a
 * progress bar. Progress is the time elapsed since the record's timestamp divided by its expected
 * minutes. Failed records show 0 and ready records show 100. Any other state is capped at 95 and
 * shows an animated indicator.
 */
package com.elmelix.bigimg.ui.repair;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.MyApp;
import com.elmelix.bigimg.db.RepairInfo;
import com.elmelix.bigimg.util.ScreenUtil;

import java.util.List;

public class RepairHistoryAdapter extends BaseQuickAdapter<RepairInfo, BaseViewHolder> {

    public RepairHistoryAdapter(int layoutResId, List<RepairInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairInfo item) {
        FrameLayout flImg = helper.getView(R.id.fl_img);
        int width = ScreenUtil.getScreenWidth(getContext());
        ViewGroup.LayoutParams layoutParams = flImg.getLayoutParams();
        // The thumbnail frame is a square one fifth of the screen width, for example 216 px on a
        // 1080 px screen.
        layoutParams.width = width / 5;
        layoutParams.height = layoutParams.width;

        ImageView imgView = helper.getView(R.id.img);
        Glide.with(MyApp.getContext()).load(item.getPath()).into(imgView);
        ImageView progress = helper.getView(R.id.img_progress);
        progress.setVisibility(View.GONE);
        //已用时长/预计时长进度
        double percent = 1d * (System.currentTimeMillis() - item.getTime()) / (Integer.parseInt(item.getMin()) * 60 * 1000);
        if (item.getState() == 2) {
            percent = 0d;
            helper.setText(R.id.tv_time, "修复失败");
            helper.setText(R.id.tv_state, "图片修复有较低几率失败，请重新上传");
            // Failed records show the ll_btn row and the progress bar, while ready records hide
            // both.
            helper.setGone(R.id.ll_btn, false);
            helper.setGone(R.id.progress, false);
        } else if (item.getState() == 1) {
            percent = 1d;
            helper.setText(R.id.tv_time, "修复成功");
            helper.setText(R.id.tv_state, "点击下方按钮保存图片");
            helper.setGone(R.id.ll_btn, true);
            helper.setGone(R.id.progress, true);
        } else {
            // The cap keeps a job that runs past its estimate from looking complete before the
            // query reports success.
            if (percent > 0.95d) {
                percent = 0.95d;
            }
            helper.setText(R.id.tv_time, "约" + item.getMin() + "分钟");
            helper.setGone(R.id.ll_btn, true);
            helper.setGone(R.id.progress, false);
            progress.setVisibility(View.VISIBLE);
            progress.setBackgroundResource(R.drawable.progress_doing);
            progress.post(() -> {
                AnimationDrawable background = (AnimationDrawable) progress.getBackground();
                background.start();
            });
        }
        String msg = "修复清晰度：";
        // x2 values 1 to 4 map to quality labels; any other value leaves only the prefix.
        if (item.getX2() == 1) {
            msg += "快速";
        } else if (item.getX2() == 2) {
            msg += "标准";
        } else if (item.getX2() == 3) {
            msg += "高清";
        } else if (item.getX2() == 4) {
            msg += "超清";
        }
        helper.setText(R.id.tv_info, msg);
        ProgressBar view = helper.getView(R.id.progress);
        view.setProgress((int) (percent * 100));
    }
}
