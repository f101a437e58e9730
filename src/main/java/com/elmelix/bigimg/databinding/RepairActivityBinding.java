/*
 * Wraps the repair_activity layout, whose views include a Banner from the com.to.aboomy.banner
 * library, a nested toolbar binding, two FrameLayouts besides the container, and seven text views.
 * Callers either inflate the layout or pass an already inflated root to bind. bind resolves each
 * id in a fixed order and either returns a fully populated instance or throws naming the first
 * missing view. The fields are final and public, and each is checked non-null before the private
 * constructor runs.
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
import com.to.aboomy.banner.Banner;

public final class RepairActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's Banner. Because findViewById is generic, the view found under
   * R.id.banner is cast on assignment in bind, and a view of another class there throws
   * ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flHigh;

  @NonNull
  public final FrameLayout flMiddle;

  /**
   * Holds the toolbar's own binding, so its inner views are reached through it rather than through
   * this class.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvSizeNew;

  @NonNull
  public final TextView tvSizeOld;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, so no instance exists with a null field.
   */
  private RepairActivityBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout container, @NonNull FrameLayout flHigh, @NonNull FrameLayout flMiddle,
      @NonNull ToolbarIncludeBinding includeToolbar, @NonNull TextView tvFast,
      @NonNull TextView tvHigh, @NonNull TextView tvLow, @NonNull TextView tvMiddle,
      @NonNull TextView tvSizeNew, @NonNull TextView tvSizeOld, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.flHigh = flHigh;
    this.flMiddle = flMiddle;
    this.includeToolbar = includeToolbar;
    this.tvFast = tvFast;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvMiddle = tvMiddle;
    this.tvSizeNew = tvSizeNew;
    this.tvSizeOld = tvSizeOld;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. The parent, if any, only supplies layout params, and
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.repair_activity, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The banner is checked first, so a layout missing both banner and container reports only
      // banner.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_high;
      FrameLayout flHigh = rootView.findViewById(id);
      if (flHigh == null) {
        break missingId;
      }

      id = R.id.fl_middle;
      FrameLayout flMiddle = rootView.findViewById(id);
      if (flMiddle == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Built before tv_fast through tv_sure are checked, so if any of them is missing this
      // binding is discarded when the method throws.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.tv_fast;
      TextView tvFast = rootView.findViewById(id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = rootView.findViewById(id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = rootView.findViewById(id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = rootView.findViewById(id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_size_new;
      TextView tvSizeNew = rootView.findViewById(id);
      if (tvSizeNew == null) {
        break missingId;
      }

      id = R.id.tv_size_old;
      TextView tvSizeOld = rootView.findViewById(id);
      if (tvSizeOld == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the repair_activity root element to be a LinearLayout, or it throws
      // ClassCastException.
      return new RepairActivityBinding((LinearLayout) rootView, banner, container, flHigh, flMiddle,
          binding_includeToolbar, tvFast, tvHigh, tvLow, tvMiddle, tvSizeNew, tvSizeOld, tvSure);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
