/*
 * Binds the home_fragment layout to a typed holder with one public field per view. The layout is a
 * LinearLayout root with a FrameLayout container, three ImageViews and four LinearLayouts. Both
 * inflate overloads reduce to bind, which checks the eight ids in a fixed order. It builds the
 * holder only when each view is found, and otherwise throws a NullPointerException that names the
 * first missing id.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView imgRepair;

  @NonNull
  public final ImageView imgZoomIn;

  /**
   * This field and the three below are typed LinearLayout, so each matching view in the layout
   * must be a LinearLayout or subclass, else bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout llCompress;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llFormat;

  @NonNull
  public final LinearLayout llSize;

  /**
   * Only bind calls this, after all eight lookups returned non-null views.
   */
  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imgAd, @NonNull ImageView imgRepair, @NonNull ImageView imgZoomIn,
      @NonNull LinearLayout llCompress, @NonNull LinearLayout llCrop,
      @NonNull LinearLayout llFormat, @NonNull LinearLayout llSize) {
    this.rootView = rootView;
    this.container = container;
    this.imgAd = imgAd;
    this.imgRepair = imgRepair;
    this.imgZoomIn = imgZoomIn;
    this.llCompress = llCompress;
    this.llCrop = llCrop;
    this.llFormat = llFormat;
    this.llSize = llSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither sized for nor added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attachment is the separate
    // step below.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // id is declared before the label so that after a break it still holds the id of the view not
    // found.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = rootView.findViewById(id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_repair;
      ImageView imgRepair = rootView.findViewById(id);
      if (imgRepair == null) {
        break missingId;
      }

      id = R.id.img_zoom_in;
      ImageView imgZoomIn = rootView.findViewById(id);
      if (imgZoomIn == null) {
        break missingId;
      }

      id = R.id.ll_compress;
      LinearLayout llCompress = rootView.findViewById(id);
      if (llCompress == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      LinearLayout llCrop = rootView.findViewById(id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.ll_format;
      LinearLayout llFormat = rootView.findViewById(id);
      if (llFormat == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = rootView.findViewById(id);
      if (llSize == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is only reached after every lookup passed.
      return new HomeFragmentBinding((LinearLayout) rootView, container, imgAd, imgRepair,
          imgZoomIn, llCompress, llCrop, llFormat, llSize);
    }
    // The first null ends the checks, so with both ll_crop and ll_size missing the message names
    // ll_crop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
