/*
 * Gives typed access to the views of the native_small_template layout, whose root is a NativeView
 * from the ads library. The inflate overloads create the layout and hand its root to bind. bind
 * fetches each required child by id, one after another, and throws a NullPointerException naming
 * the first id it cannot find. When all are present, the private constructor sets every public
 * field, which stays fixed afterwards.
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

public final class NativeSmallTemplateBinding implements ViewBinding {
  /**
   * Holds the same NativeView as nativeSmallView, since both come from casting the root in bind.
   */
  @NonNull
  private final NativeView rootView;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adFlag;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adSource;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final RelativeLayout centerView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Not a child lookup: this is the inflated root cast to NativeView.
   */
  @NonNull
  public final NativeView nativeSmallView;

  private NativeSmallTemplateBinding(@NonNull NativeView rootView, @NonNull Button adCallToAction,
      @NonNull TextView adFlag, @NonNull MediaView adMedia, @NonNull TextView adSource,
      @NonNull TextView adTitle, @NonNull RelativeLayout background,
      @NonNull RelativeLayout centerView, @NonNull ImageView imgClose,
      @NonNull NativeView nativeSmallView) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.adFlag = adFlag;
    this.adMedia = adMedia;
    this.adSource = adSource;
    this.adTitle = adTitle;
    this.background = background;
    this.centerView = centerView;
    this.imgClose = imgClose;
    this.nativeSmallView = nativeSmallView;
  }

  @Override
  @NonNull
  public NativeView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root gets no container layout params.
   */
  @NonNull
  public static NativeSmallTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSmallTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: the inflater would then return parent, not the layout
    // root that bind must receive.
    View root = inflater.inflate(R.layout.native_small_template, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSmallTemplateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is overwritten before each lookup, so when a check breaks out, id names the view that was
    // missing; views after it are not searched.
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

      id = R.id.ad_source;
      TextView adSource = rootView.findViewById(id);
      if (adSource == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.background;
      RelativeLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.center_view;
      RelativeLayout centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NativeView, after all eight child lookups
      // have succeeded.
      NativeView nativeSmallView = (NativeView) rootView;

      return new NativeSmallTemplateBinding((NativeView) rootView, adCallToAction, adFlag, adMedia,
          adSource, adTitle, background, centerView, imgClose, nativeSmallView);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
