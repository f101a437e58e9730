/*
 * Binds a LinearLayout-rooted popup layout containing an agree text, a cancel text and a content
 * text. inflate produces the view tree and passes it to bind, which finds tv_agree, tv_cancel and
 * tv_vip_context in that order. The holder exists only when all three resolve; otherwise a
 * NullPointerException names the first missing id.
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

/**
 * A view binding for the vip_context_pop layout file.
 */
public final class VipContextPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVipContext;

  private VipContextPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvCancel, @NonNull TextView tvVipContext) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvVipContext = tvVipContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipContextPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, and the caller decides where to show getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipContextPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_context_pop, parent, false);
    // addView is called directly on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipContextPopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_vip_context;
      TextView tvVipContext = rootView.findViewById(id);
      if (tvVipContext == null) {
        break missingId;
      }

      // All three views were found; the cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new VipContextPopBinding((LinearLayout) rootView, tvAgree, tvCancel, tvVipContext);
    }
    // For example, a layout with tv_agree but no tv_cancel ends here with id equal to
    // R.id.tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
