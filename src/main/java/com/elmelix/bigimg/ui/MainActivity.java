/*
 * Hosts the three main tabs (home, image types, my) as fragments in fl_content, switched by the
 * bottom radio group. Each fragment is added once and then hidden or shown, so it keeps its state
 * between switches. initHeaderView registers with EventBus, starts an interstitial ad and captures
 * the fragment manager that loadData and showFragment rely on. loadData removes fragments restored
 * under tags "0" to "2", builds the list in tab order and calls initView to show tab 0. An
 * ImageEvent selects the middle tab after its delay, activity results go to the fragment tagged
 * with curPosition, and back must be pressed twice within three seconds to leave.
 */
package com.elmelix.bigimg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.ActivityMainBinding;
import com.elmelix.bigimg.ui.ad.ad.InsertAD2;
import com.elmelix.bigimg.ui.ad.util.AdSwitchUtil;
import com.elmelix.bigimg.ui.home.HomeFragment;
import com.elmelix.bigimg.ui.image.ImageTypeFragment;
import com.elmelix.bigimg.ui.my.MyFragment;
import com.elmelix.bigimg.ui.share.ImageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    ActivityMainBinding binding;

    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    /**
     * True during the three seconds after a first back press; handlerExit sets it back to false.
     */
    private boolean isExit = false;
    /**
     * -1 means no tab is shown yet. The value also serves as the fragment's tag, for example "1"
     * for the image-type tab.
     */
    public int  curPosition =-1;
    private InsertAD2 insertADOut;

    Handler handlerExit = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    protected View getLayoutRes() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        // The check avoids a second registration, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        loadAd();
        fragmentManager = getSupportFragmentManager();
    }

    private void loadAd(){
        new InsertAD2(this,"20380");
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void loadData() {
        // radio1 is only ever made visible here, when the ad switch reports it open.
        new AdSwitchUtil(this, "20333", false, (adEntity, isOpen) -> {
            if (isOpen){
                binding.radio1.setVisibility(View.VISIBLE);
            }
        });
        // After recreation the FragmentManager restores fragments under these tags. Removing them
        // synchronously keeps the new instances from stacking on top of them and lets isAdded
        // start out false.
        for (int i = 0; i < 3; i++) {
            Fragment restored = fragmentManager.findFragmentByTag(String.valueOf(i));
            if (restored != null) fragmentManager.beginTransaction().remove(restored).commitNow();
        }
        fragmentList = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        fragmentList.add(homeFragment);
        ImageTypeFragment typeFragment = new ImageTypeFragment();
        fragmentList.add(typeFragment);
        MyFragment myFragment = new MyFragment();
        fragmentList.add(myFragment);
        initView();
    }

    @Override
    protected void initView() {
        showFragment(0);
        binding.bottomRadio.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.radio_0:
                    showFragment(0);
                    break;
                case R.id.radio_1:
                    showFragment(1);
                    break;
                case R.id.radio_2:
                    showFragment(2);
                    break;
            }
        });
        setData();
    }

    @Override
    protected void onViewClicked() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImageEvent event) {
        // Checking radio1 fires the radio group listener, which calls showFragment(1) after
        // event.getTime() milliseconds.
        new Handler().postDelayed(() -> binding.radio1.setChecked(true),event.getTime());
    }

    /**
     * Switching from 0 to 2, for example, hides fragment 0 and then adds fragment 2 tagged "2" on
     * its first showing, or shows it on later ones. Asking for the current position does nothing.
     */
    private void showFragment(int position) {
        if (curPosition == position){
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (curPosition != -1){
            Fragment fragment = fragmentList.get(curPosition);
            if (fragment != null){
                transaction.hide(fragment);
            }
        }
        curPosition = position;
        Fragment fragment = fragmentList.get(curPosition);
        if (fragment == null) return;
        if (!fragment.isAdded()){
            transaction.add(R.id.fl_content,fragment,String.valueOf(curPosition));
        }else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the visible tab's fragment, looked up by its tag.
        fragmentManager.findFragmentByTag(String.valueOf(curPosition)).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (!isExit){
            isExit = true;
            showShortToast(R.string.again_exit);
            // A second press inside this 3000 ms window reaches super.onBackPressed and leaves.
            handlerExit.sendEmptyMessageDelayed(0,1000 * 3);
        }else
            super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in initHeaderView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
