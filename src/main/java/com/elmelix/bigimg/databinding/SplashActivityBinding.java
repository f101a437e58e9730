/*
 * Binds the splash_activity layout: a FrameLayout root holding a FrameLayout, an ImageView and a
 * SplashView from the imported ads package. bind finds the three by id in that order, and the
 * first absent one ends it with a NullPointerException carrying its resource name. The inflate
 * methods only create the tree, optionally attach it, and pass it to bind.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huawei.hms.ads.splash.SplashView;
import com.elmelix.bigimg.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAdContent;

  @NonNull
  public final ImageView imgAd;

  /**
   * The view with id splash_ad_view must be this SplashView class or a subclass. The lookup result
   * is cast to it on assignment, so any other class throws ClassCastException there.
   */
  @NonNull
  public final SplashView splashAdView;

  private SplashActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAdContent,
      @NonNull ImageView imgAd, @NonNull SplashView splashAdView) {
    this.rootView = rootView;
    this.flAdContent = flAdContent;
    this.imgAd = imgAd;
    this.splashAdView = splashAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_ad_content;
      FrameLayout flAdContent = rootView.findViewById(id);
      if (flAdContent == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = rootView.findViewById(id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.splash_ad_view;
      SplashView splashAdView = rootView.findViewById(id);
      if (splashAdView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three lookups
      // have passed.
      return new SplashActivityBinding((FrameLayout) rootView, flAdContent, imgAd, splashAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
