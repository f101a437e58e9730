/*
 * Binds the size_image_item layout, whose FrameLayout root holds two ImageViews that are looked up
 * by id. inflate builds the tree and defers to bind, which throws with the name of the first image
 * view it cannot find. The item field is the root itself, so item and getRoot() return the same
 * FrameLayout.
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

import com.elmelix.bigimg.R;

public final class SizeImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgChose;

  @NonNull
  public final FrameLayout item;

  private SizeImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgChose, @NonNull FrameLayout item) {
    this.rootView = rootView;
    this.img = img;
    this.imgChose = imgChose;
    this.item = item;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the returned root is the item's FrameLayout. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.size_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeImageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_chose;
      ImageView imgChose = rootView.findViewById(id);
      if (imgChose == null) {
        break missingId;
      }

      // item needs no lookup because it is the root. A root that is not a FrameLayout throws
      // ClassCastException here, after both image lookups have passed.
      FrameLayout item = (FrameLayout) rootView;

      return new SizeImageItemBinding((FrameLayout) rootView, img, imgChose, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
