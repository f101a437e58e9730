/*
 * Decides how the app starts. While "show_private" is true, which is also its value when it was
 * never set, the privacy popup comes first: agree goes on to initView, disagree finishes the
 * splash, and disagree_in opens MainActivity2 instead. initView runs initUmeng and loads a
 * launcher ad into the ad views. A skip leaves at once, and no ad leaves after a two-second delay.
 * The back key is swallowed for the whole screen.
 */
package com.elmelix.bigimg.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.base.MyApp;
import com.elmelix.bigimg.databinding.SplashActivityBinding;
import com.elmelix.bigimg.ui.ad.ad.LauncherAD;
import com.elmelix.bigimg.ui.setting.PrivatePop;
import com.elmelix.bigimg.util.MainUtil;

public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds before leaving when no ad is available.
     */
    private static final int AD_TIME_OUT_NO = 2000;
    LauncherAD ad;
    SplashActivityBinding binding;
    Handler mHandler;
    Runnable redirectTask;

    @Override
    protected View getLayoutRes() {
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setTransparentStatusBar();
        if (MainUtil.getInstance().getBoolean("show_private",true)){
            PrivatePop pop = new PrivatePop(this);
            pop.setOnClose(new PrivatePop.OnClose() {
                @Override
                public void agree() {
                    initView();
                }

                @Override
                public void disagree() {
                    finish();
                }

                @Override
                public void disagree_in() {
                    redirectTo2();
                }
            });
            pop.showPopupWindow();
        }else {
            initView();
        }
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        MyApp.getInstances().initUmeng();
        ad = new LauncherAD(this,"20362",
                binding.flAdContent,binding.splashAdView);
        ad.setOnClose(new LauncherAD.OnClose() {
            @Override
            public void skip() {
                redirectTo();
            }

            @Override
            public void noAd() {
                initSplash();
            }
        });
    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The ad is paused, resumed and destroyed with the activity, and is null until initView
        // has run.
        if (ad != null) ad.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ad != null) ad.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ad != null) ad.destroy();
        // Cancels a redirect still pending, so MainActivity is not started after the splash has
        // been destroyed.
        if (mHandler != null && redirectTask != null){
            mHandler.removeCallbacks(redirectTask);
        }
    }

    private void initSplash(){
        mHandler = new Handler();
        redirectTask = () -> redirectTo();
        mHandler.postDelayed(redirectTask, AD_TIME_OUT_NO);
    }

    private void redirectTo(){
        int data = getIntent().getIntExtra("data", 0);
        // With the extra "data" equal to 1 the splash only finishes, without starting
        // MainActivity.
        if (data != 1){
            startActivity(MainActivity.class);
        }
        finish();
    }

    private void redirectTo2(){
        startActivity(MainActivity2.class);
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both down and up events for back are consumed, so the user cannot leave the splash with
        // the back key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
