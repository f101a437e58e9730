/*
 * Shows the three tab fragments (home, image types, my) in fl_content, switched by the bottom
 * radio group through hide and show so each fragment is added once and keeps its state. loadData
 * builds the list in tab order and calls initView, which shows tab 0 and attaches the listener. A
 * click on fl_content opens the privacy popup: agreeing closes every activity and restarts from
 * SplashActivity, while disagreeing only closes every activity. SplashActivity opens this screen
 * when the user picks disagree_in.
 */
package com.elmelix.bigimg.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.base.MyApp;
import com.elmelix.bigimg.databinding.ActivityMain2Binding;
import com.elmelix.bigimg.ui.ad.util.AdSwitchUtil;
import com.elmelix.bigimg.ui.home.HomeFragment;
import com.elmelix.bigimg.ui.image.ImageTypeFragment;
import com.elmelix.bigimg.ui.my.MyFragment;
import com.elmelix.bigimg.ui.setting.PrivatePop;

import java.util.ArrayList;
import java.util.List;

public class MainActivity2 extends BaseActivity {

    ActivityMain2Binding binding;

    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    /**
     * -1 means no tab is shown yet. The value is also used as the fragment's tag.
     */
    public int  curPosition =-1;

    @Override
    protected View getLayoutRes() {
        binding = ActivityMain2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {

        // showFragment uses this manager, so it has to be set before loadData runs.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void loadData() {
        // radio1 becomes visible only when the ad switch reports it open.
        new AdSwitchUtil(this, "20333", false, (adEntity, isOpen) -> {
            if (isOpen){
                binding.radio1.setVisibility(View.VISIBLE);
            }
        });
        // List order must match the radio indices 0 to 2 used by showFragment.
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
    public void onViewClicked() {
        // The click listener is attached here, not in initView.
        binding.flContent.setOnClickListener(view -> showPrivatePop());
    }

    private void showPrivatePop() {
        PrivatePop pop = new PrivatePop(this);
        pop.setOnClose(new PrivatePop.OnClose() {
            @Override
            public void agree() {
                // Every activity, this one included, is closed before the splash screen starts
                // again.
                MyApp.finishAllActivity();
                startActivity(SplashActivity.class);
            }

            @Override
            public void disagree() {
                MyApp.finishAllActivity();
            }

            @Override
            public void disagree_in() {

            }
        });
        pop.showPopupWindow();
    }

    /**
     * Same as a repeated position: nothing happens. Otherwise the current fragment is hidden, and
     * the new one is added with its index as tag on first use or shown after that.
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

}
