/*
 * Holds typed references to the views of the about_activity layout so callers reach them as
 * fields. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each required ID in turn, wraps the included toolbar in its own ToolbarIncludeBinding, and only
 * then calls the private constructor. Because construction follows only a full set of successful
 * lookups, every public field is non-null, and the references stay fixed to the views found at
 * bind time.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class AboutActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires; it is the same view
   * object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding built from the included toolbar's root, so the toolbar's own views are
   * reached one level deeper through it.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final TextView tvChildren;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPermissions;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvThirdInfo;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVersion;

  private AboutActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ToolbarIncludeBinding includeToolbar, @NonNull LinearLayout llNo,
      @NonNull TextView tvChildren, @NonNull TextView tvFeedback, @NonNull TextView tvNo,
      @NonNull TextView tvPermissions, @NonNull TextView tvPersonInfo, @NonNull TextView tvPrivate,
      @NonNull TextView tvReport, @NonNull TextView tvThirdInfo, @NonNull TextView tvUser,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.container = container;
    this.includeToolbar = includeToolbar;
    this.llNo = llNo;
    this.tvChildren = tvChildren;
    this.tvFeedback = tvFeedback;
    this.tvNo = tvNo;
    this.tvPermissions = tvPermissions;
    this.tvPersonInfo = tvPersonInfo;
    this.tvPrivate = tvPrivate;
    this.tvReport = tvReport;
    this.tvThirdInfo = tvThirdInfo;
    this.tvUser = tvUser;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left false here and done by hand below, so the returned root is always the layout's own
    // root.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below names its ID.
    int id;
    // Example: a layout without tv_feedback passes container, include_toolbar, ll_no and
    // tv_children, then leaves the block with id set to R.id.tv_feedback, so only that ID is
    // reported even if later ones are missing too.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar's own lookups run at this point, before ll_no and the rest are checked.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.ll_no;
      LinearLayout llNo = rootView.findViewById(id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.tv_children;
      TextView tvChildren = rootView.findViewById(id);
      if (tvChildren == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_permissions;
      TextView tvPermissions = rootView.findViewById(id);
      if (tvPermissions == null) {
        break missingId;
      }

      id = R.id.tv_person_info;
      TextView tvPersonInfo = rootView.findViewById(id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_third_info;
      TextView tvThirdInfo = rootView.findViewById(id);
      if (tvThirdInfo == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new AboutActivityBinding((LinearLayout) rootView, container, binding_includeToolbar,
          llNo, tvChildren, tvFeedback, tvNo, tvPermissions, tvPersonInfo, tvPrivate, tvReport,
          tvThirdInfo, tvUser, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
