/*
 * Shows one image full-screen. newInstance stores the image URL in the fragment arguments under
 * "url", and initHeaderView reads it back into mImageUrl. loadData runs initView and then setData,
 * where Glide loads that URL with a fit-center transform into the bound photo view. setData
 * therefore needs getLayoutRes to have created the binding and initHeaderView to have read the URL
 * before it runs.
 */
package com.elmelix.bigimg.ui.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elmelix.bigimg.base.BaseFragment;
import com.elmelix.bigimg.base.MyApp;
import com.elmelix.bigimg.databinding.ImageDetailFragmentBinding;

public class ImageDetailFragment extends BaseFragment {
    private String mImageUrl;
    ImageDetailFragmentBinding binding;

    @Override
    protected View getLayoutRes(LayoutInflater inflater, ViewGroup container) {
        binding = ImageDetailFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void onViewClicked() {
    }

    @Override
    protected void initStateBar() {
        isBaseFragment = false;
    }

    @Override
    public void initHeaderView() {
        // If the fragment has no arguments, mImageUrl is left null and that null is handed to
        // Glide unchanged.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    protected void loadData(View rootView) {
        initView();
    }

    @Override
    public void initView() {
        setData();
    }

    @Override
    public void setData() {
        Glide.with(MyApp.getContext()).load(mImageUrl).apply(RequestOptions.fitCenterTransform()).into(binding.photoView);
    }
}
