/*
 * A full-screen pager over image entries, with delete and share actions for the page on screen.
 * initHeaderView places the title bar below the status bar and wires its back button to finish. It
 * then seeds mData from the single serializable "data" extra and position from the "position"
 * extra. setData builds a fresh pager adapter over mData and jumps to position. del calls setData
 * again after a removal, so the pager is rebuilt from the shorter list, and the page listener
 * keeps position in step with swipes.
 */
package com.elmelix.bigimg.ui.image;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.ImagePagerActivityBinding;
import com.elmelix.bigimg.db.ImageUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.ShareUtil;
import com.elmelix.bigimg.widget.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends BaseActivity {
    ImagePagerActivityBinding binding;
    @Override
    protected View getLayoutRes() {
        binding = ImagePagerActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    private List<ImageEntity> mData = new ArrayList<>();
    private int position;

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // Pushes the title bar down by the status bar height so it sits just below the status bar.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
        // At most one entry is added here. If the extra is missing, mData stays empty and the
        // pager shows no pages.
        ImageEntity data = (ImageEntity) getIntent().getSerializableExtra("data");
        if (data != null) {
            mData.add(data);
        }
        position = getIntent().getIntExtra("position", 0);
    }


    @Override
    public void loadData() {
        initView();
    }


    @Override
    public void initView() {
        setData();
    }

    @Override
    public void setData() {
        // The adapter holds this same list instance, so removals from mData in del are what the
        // rebuilt adapter counts.
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), mData);
        binding.pager.setAdapter(adapter);
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int selected) {
                position = selected;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager clamps the index to the page range. With a single entry, any incoming position
        // lands on page 0.
        binding.pager.setCurrentItem(position);

    }


    @Override
    protected void onViewClicked() {
        binding.tvDel.setOnClickListener(v -> {
            final AlertDialog dialog = new AlertDialog(this);
            dialog.builder();
            dialog.setTitle("删除");
            dialog.setMsg("确定删除该作品吗？");
            dialog.setNegativeButton("取消", view -> dialog.dismiss());
            dialog.setPositiveButton("确认", view -> {
                dialog.dismiss();
                del();
            });
            dialog.show();
        });
        // Reads the page index straight from the pager, not from the position field, and shares
        // that entry's file path.
        binding.tvShare.setOnClickListener(v -> ShareUtil.shareImage(this, mData.get(binding.pager.getCurrentItem()).getPath()));
    }

    /**
     * Deletes the on-screen entry's record by id, removes it from mData, and moves position back
     * one page, or keeps 0 on the first page. It then rebuilds the adapter and closes the activity
     * once the list is empty. For example, deleting page 2 of 3 (index 1) leaves two pages and
     * position 0.
     */
    private void del() {
        position = binding.pager.getCurrentItem();
        ImageUtil.getInstance().deleteContact(mData.get(position).getId());
        mData.remove(position);
        if (position > 0) {
            position--;
        } else {
            position = 0;
        }
        setData();
        if (mData.isEmpty()) finish();
    }

    /**
     * Creates one ImageDetailFragment per entry from its path. Because it extends
     * FragmentStatePagerAdapter, the state of off-screen fragments can be dropped and rebuilt
     * through getItem.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public List<ImageEntity> mData;

        public ImagePagerAdapter(FragmentManager fm, List<ImageEntity> data) {
            super(fm);
            mData = data;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = mData.get(position).getPath();
            return ImageDetailFragment.newInstance(url);
        }

    }
}
