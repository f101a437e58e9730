/*
 * Binds the size_pop layout: two EditTexts, two ImageViews and a TextView under a LinearLayout
 * root. inflate creates the views and calls bind, which looks up all five by id and builds the
 * binding only when every one is found. A missing view stops bind with a NullPointerException
 * naming that id, so no partly filled binding is returned.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class SizePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final TextView tvSure;

  private SizePopBinding(@NonNull LinearLayout rootView, @NonNull EditText etHeight,
      @NonNull EditText etWidth, @NonNull ImageView imgClose, @NonNull ImageView imgLock,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.imgClose = imgClose;
    this.imgLock = imgLock;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizePopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.size_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizePopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run et_height, et_width, img_close, img_lock, tv_sure. If img_close and img_lock are
    // both missing, only img_close is named, because the block is left at the first failure.
    missingId: {
      id = R.id.et_height;
      EditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_width;
      EditText etWidth = rootView.findViewById(id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SizePopBinding((LinearLayout) rootView, etHeight, etWidth, imgClose, imgLock,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
