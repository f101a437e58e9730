/*
 * Maps the permission_activity layout to typed fields: a FrameLayout container, the toolbar
 * include and four LinearLayout rows. inflate creates the tree and passes it to bind, which
 * fetches each view by id in alphabetical order of the ids and builds the binding only after all
 * of them are found. The first absent id in that order is named in a NullPointerException. Nothing
 * is cached, so each bind call repeats every lookup.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class PermissionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only FrameLayout child; it is fetched before the toolbar, so a layout missing both reports
   * container.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  /**
   * Each of the four rows is typed LinearLayout, so a view of another type under one of these ids
   * fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llExternalStorage;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llReadPhoneState;

  private PermissionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ToolbarIncludeBinding includeToolbar,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llExternalStorage,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llReadPhoneState) {
    this.rootView = rootView;
    this.container = container;
    this.includeToolbar = includeToolbar;
    this.llCamera = llCamera;
    this.llExternalStorage = llExternalStorage;
    this.llLocation = llLocation;
    this.llReadPhoneState = llReadPhoneState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView below rather than by the inflater, whose third
    // argument is always false here.
    View root = inflater.inflate(R.layout.permission_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar;
      includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include view itself is not kept; only the binding built from it is stored.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.ll_camera;
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_external_storage;
      LinearLayout llExternalStorage = rootView.findViewById(id);
      if (llExternalStorage == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_read_phone_state;
      LinearLayout llReadPhoneState = rootView.findViewById(id);
      if (llReadPhoneState == null) {
        break missingId;
      }

      return new PermissionActivityBinding((LinearLayout) rootView, container,
          binding_includeToolbar, llCamera, llExternalStorage, llLocation,
          llReadPhoneState);
    }
    // Reached only through a break, with id still holding the lookup that returned null; for
    // example, if ll_location is missing after the first four lookups succeed, the message ends in
    // id/ll_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
