/*
 * Binds each ZoomInInfo row: a square thumbnail a fifth of the screen wide, the job type, a state
 * header, a progress bar estimated from elapsed time, and the buttons and animation that depend on
 * the state.
 */
package com.elmelix.bigimg.ui.zoomin;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.MyApp;
import com.elmelix.bigimg.db.ZoomInInfo;
import com.elmelix.bigimg.ui.home.HomeFragment;
import com.elmelix.bigimg.util.ScreenUtil;

import java.util.List;

public class ZoomInHistoryAdapter extends BaseQuickAdapter<ZoomInInfo, BaseViewHolder> {

    public ZoomInHistoryAdapter(int layoutResId, @NonNull List<ZoomInInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZoomInInfo data) {
        FrameLayout fl_img = helper.getView(R.id.fl_img);
        int width = ScreenUtil.getScreenWidth(getContext());
        ViewGroup.LayoutParams params = fl_img.getLayoutParams();
        params.width = width / 5;
        params.height = params.width;
        ImageView img = helper.getView(R.id.img);
        Glide.with(MyApp.getContext()).load(data.getPath()).into(img);
        String type = (data.getType() == HomeFragment.ZOOM_IN) ? "无损放大" : "清晰修复";
        helper.setText(R.id.tv_type, type);
        ImageView img_progress = helper.getView(R.id.img_progress);
        img_progress.setVisibility(View.GONE);
        int position = getItemPosition(data);
        // The state header shows only on the first row and where the state differs from the row
        // above, so when rows are grouped by state each group gets one header.
        if (position == 0 || getData().get(position - 1).getState() != data.getState()) {
            helper.setGone(R.id.tv_state, false);
        }else {
            helper.setGone(R.id.tv_state, true);
        }

        // Progress is elapsed time over the estimated minutes. With min "10" and 5 minutes since
        // getTime(), 300000 / 600000 gives 0.5, drawn as 50.
        double progress = (System.currentTimeMillis() - data.getTime()) * 1.0 / (Integer.parseInt(data.getMin()) * 60 * 1000 * 1.0);
        // Failed rows show the button row and an empty progress bar.
        if (data.getState() == 2) {
            //失败
            helper.setText(R.id.tv_state, "放大失败");
            progress = 0;
            helper.setText(R.id.tv_time, "放大失败");
            helper.setGone(R.id.ll_btn, false);
            helper.setGone(R.id.progress, false);
        } else if (data.getState() == 1) {
            //完成
            helper.setText(R.id.tv_state, "放大成功（点击下方按钮一键保存）");
            // Finished rows hide both the buttons and the bar.
            progress = 1;
            helper.setText(R.id.tv_time, "放大成功");
            helper.setGone(R.id.ll_btn, true);
            helper.setGone(R.id.progress, true);
        } else {
            //处理中
            helper.setText(R.id.tv_state, "放大中");
            // A processing row never reads above 95 percent, however long it has run.
            if (progress > 0.95) {
                progress = 0.95;
            }
            helper.setText(R.id.tv_time, "约" + data.getMin() + "分钟");
            helper.setGone(R.id.ll_btn, true);
            helper.setGone(R.id.progress, false);
            img_progress.setVisibility(View.VISIBLE);
            img_progress.setBackgroundResource(R.drawable.progress_doing);
            // The frame animation is started in post(), so it runs after this binding pass once
            // the background has been set.
            img_progress.post(() -> {
                //获取AnimationDrawable的实例
                AnimationDrawable frameAnim = (AnimationDrawable) img_progress.getBackground();
                frameAnim.start();
            });
        }
        // Magnification is 2 raised to getX2(). Math.pow returns a double, so an exponent of 2
        // shows as "4.0x".
        helper.setText(R.id.tv_info, "放大倍数：" + Math.pow(2, data.getX2()) + "x");
        ProgressBar view = helper.getView(R.id.progress);
        int p = (int) (progress * 100);
        view.setProgress(p);
    }

}
