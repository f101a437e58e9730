/*
 * Gives typed access to nine required views of the image_activity layout under a LinearLayout
 * root. The inflate overloads build the tree and pass it to bind, and bind also serves trees
 * inflated elsewhere. bind checks the ids in a fixed order and throws a NullPointerException
 * naming the first missing one. When all are present it hands them to the private constructor,
 * which stores them in final fields.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class ImageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgShare;

  /**
   * Typed LinearLayout, so the view at ll_bottom must be one, or bind throws ClassCastException
   * when assigning it.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind reaches this, once every lookup has returned a non-null view.
   */
  private ImageActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull ImageView imgBack, @NonNull ImageView imgDel, @NonNull ImageView imgShare,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerView, @NonNull TextView tvAll,
      @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.imgBack = imgBack;
    this.imgDel = imgDel;
    this.imgShare = imgShare;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.tvAll = tvAll;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit it; false leaves
    // attaching to the explicit step below.
    View root = inflater.inflate(R.layout.image_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // id sits outside the labeled block so its last value, the failed lookup's id, is still
    // readable after the break.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // tv_title is the last of nine checks, so the message names it only when the other eight are
      // present.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed; another root type throws
      // ClassCastException here.
      return new ImageActivityBinding((LinearLayout) rootView, flTitle, imgBack, imgDel, imgShare,
          llBottom, recyclerView, tvAll, tvEdit, tvTitle);
    }
    // For example, with img_del missing, fl_title and img_back pass and the message ends in
    // id/img_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
