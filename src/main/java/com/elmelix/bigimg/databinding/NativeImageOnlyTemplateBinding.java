/*
 * Holds typed references to the views of the native_image_only_template layout, whose root must be
 * a NativeView. The inflate overloads inflate it unattached, add it to a parent when asked, and
 * pass the root to bind. bind checks five child IDs in order and throws, naming the first absent
 * one. Otherwise it builds the binding with nativeImageOnlyView set to the root itself.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeView;
import com.elmelix.bigimg.R;

public final class NativeImageOnlyTemplateBinding implements ViewBinding {
  @NonNull
  private final NativeView rootView;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adFlag;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView imgClose;

  /**
   * Filled from the root by a cast rather than a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final NativeView nativeImageOnlyView;

  private NativeImageOnlyTemplateBinding(@NonNull NativeView rootView,
      @NonNull Button adCallToAction, @NonNull TextView adFlag, @NonNull MediaView adMedia,
      @NonNull RelativeLayout background, @NonNull ImageView imgClose,
      @NonNull NativeView nativeImageOnlyView) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.adFlag = adFlag;
    this.adMedia = adMedia;
    this.background = background;
    this.imgClose = imgClose;
    this.nativeImageOnlyView = nativeImageOnlyView;
  }

  @Override
  @NonNull
  public NativeView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeImageOnlyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeImageOnlyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given; attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.native_image_only_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeImageOnlyTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_flag;
      TextView adFlag = rootView.findViewById(id);
      if (adFlag == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.background;
      RelativeLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // Cast only after all five lookups pass, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      NativeView nativeImageOnlyView = (NativeView) rootView;

      return new NativeImageOnlyTemplateBinding((NativeView) rootView, adCallToAction, adFlag,
          adMedia, background, imgClose, nativeImageOnlyView);
    }
    // For example, if ad_media is missing, the first two lookups succeed, id is R.id.ad_media
    // here, and the message ends with a name like package:id/ad_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
