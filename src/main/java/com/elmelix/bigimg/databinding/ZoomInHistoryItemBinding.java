/*
 * Binds the zoom_in_history_item layout, a LinearLayout root with eleven id-bearing views. These
 * are a FrameLayout, two ImageViews, a LinearLayout, a ProgressBar and six TextViews. Each inflate
 * call produces a fresh tree and a fresh binding, so repeated inflation gives independent view
 * references every time. bind checks the ids in a fixed order and throws naming the first one
 * absent.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class ZoomInHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImg;

  /**
   * Separate from imgProgress and progress; bind requires all three ids to exist.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ZoomInHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImg,
      @NonNull ImageView img, @NonNull ImageView imgProgress, @NonNull LinearLayout llBtn,
      @NonNull ProgressBar progress, @NonNull TextView tvAgain, @NonNull TextView tvDel,
      @NonNull TextView tvInfo, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    // Only stores references that bind has already found non-null; no lookups happen here.
    this.rootView = rootView;
    this.flImg = flImg;
    this.img = img;
    this.imgProgress = imgProgress;
    this.llBtn = llBtn;
    this.progress = progress;
    this.tvAgain = tvAgain;
    this.tvDel = tvDel;
    this.tvInfo = tvInfo;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout bind received; the view to place in a container.
    return rootView;
  }

  @NonNull
  public static ZoomInHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params. The
    // three-argument form with a container and attachToParent false keeps them without adding the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomInHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. Adding is done by addView below,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.zoom_in_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomInHistoryItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so on a break it names the missing view. The order decides
    // which one is reported: with both img and tv_type absent, the error names img.
    missingId: {
      id = R.id.fl_img;
      FrameLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ImageView imgProgress = rootView.findViewById(id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only if all eleven lookups succeeded. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ZoomInHistoryItemBinding((LinearLayout) rootView, flImg, img, imgProgress, llBtn,
          progress, tvAgain, tvDel, tvInfo, tvState, tvTime, tvType);
    }
    // getResourceName gives the package:id/entry form, so a missing tv_del is reported as
    // id/tv_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
