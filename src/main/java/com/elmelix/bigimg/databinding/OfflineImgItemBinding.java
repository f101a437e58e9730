/*
 * Gives typed access to the views of the offline_img_item layout, whose root is a CardView. The
 * inflate overloads build it and pass the root to bind. bind finds the image and state text by id
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class OfflineImgItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  /**
   * The root CardView itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final TextView tvState;

  private OfflineImgItemBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull CardView item, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.img = img;
    this.item = item;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, because it would then return parent instead of this
    // root; parent still supplies layout params, and it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.offline_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineImgItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // When a lookup is null, the block is left with id still naming that view, and the code below
    // builds the exception from it.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, before tv_state is looked
      // up.
      CardView item = (CardView) rootView;

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new OfflineImgItemBinding((CardView) rootView, img, item, tvState);
    }
    // getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
