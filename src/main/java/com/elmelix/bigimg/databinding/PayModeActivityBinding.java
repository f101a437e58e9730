/*
 * Binds the pay_mode_activity layout to typed fields: the toolbar include plus four TextViews.
 * inflate builds the view tree and hands its root to bind, and bind can also be called on its own
 * with a view already inflated from this layout. Lookups run in a fixed order, and the first one
 * that returns null stops the rest.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class PayModeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWx;

  private PayModeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarIncludeBinding includeToolbar, @NonNull TextView tvAli,
      @NonNull TextView tvBuy, @NonNull TextView tvPrice, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.tvAli = tvAli;
    this.tvBuy = tvBuy;
    this.tvPrice = tvPrice;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are built for the root from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayModeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      View includeToolbar;
      id = R.id.include_toolbar;
      includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the later lookups, so it is created even when one of
      // the TextViews turns out to be missing.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.tv_ali;
      TextView tvAli = rootView.findViewById(id);
      if (tvAli == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new PayModeActivityBinding((LinearLayout) rootView, binding_includeToolbar, tvAli,
          tvBuy, tvPrice, tvWx);
    }
    // getResourceName turns the int id into its package:type/name form; for example, a layout that
    // has tv_ali but lacks tv_buy yields a message ending in id/tv_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
