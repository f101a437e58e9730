/*
 * Binds a RelativeLayout-rooted progress layout and exposes its ProgressBar and its progress text
 * as final fields. inflate builds the tree and optionally attaches it to the given parent. bind
 * then looks up iv_loading_progress and progressTextView and fails fast if either is absent.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

/**
 * A view binding for the view_progress layout file.
 */
public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ivLoadingProgress;

  @NonNull
  public final TextView progressTextView;

  private ViewProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ivLoadingProgress, @NonNull TextView progressTextView) {
    this.rootView = rootView;
    this.ivLoadingProgress = ivLoadingProgress;
    this.progressTextView = progressTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    // Skipped when attachToParent is false, which is the only workable choice when parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The ProgressBar is checked before the text, so when both ids are absent the exception
      // names iv_loading_progress.
      id = R.id.iv_loading_progress;
      ProgressBar ivLoadingProgress = rootView.findViewById(id);
      if (ivLoadingProgress == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = rootView.findViewById(id);
      if (progressTextView == null) {
        break missingId;
      }

      // Both fields are final and set once here, so the holder keeps these references after
      // binding.
      return new ViewProgressBinding((RelativeLayout) rootView, ivLoadingProgress,
          progressTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
