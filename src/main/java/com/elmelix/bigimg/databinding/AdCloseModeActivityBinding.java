/*
 * Binds the ad_close_mode_activity layout, exposing three FrameLayouts, an image, a row container,
 * the included toolbar and ten text views as final fields. Either inflate overload builds the tree
 * and passes its root to bind. bind checks sixteen IDs one after another, converts the include
 * into a nested ToolbarIncludeBinding, and calls the private constructor only when all are
 * present. The result therefore never holds a null field, and its references stay fixed to the
 * views found at bind time.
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
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class AdCloseModeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final FrameLayout flPay;

  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final ImageView imgVipContext;

  /**
   * Holds a nested binding instead of a view; the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final LinearLayout llVipContext;

  @NonNull
  public final TextView tvCommentInfo;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSignInfo;

  @NonNull
  public final TextView tvSignNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipContext;

  @NonNull
  public final TextView tvWx;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found. The
   * parameter order must match the argument order in bind's return statement, because most
   * parameters share the TextView type and a swap would still compile.
   */
  private AdCloseModeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flComment, @NonNull FrameLayout flPay, @NonNull FrameLayout flSign,
      @NonNull ImageView imgVipContext, @NonNull ToolbarIncludeBinding includeToolbar,
      @NonNull LinearLayout llVipContext, @NonNull TextView tvCommentInfo,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvFeedback, @NonNull TextView tvInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvSignInfo, @NonNull TextView tvSignNum,
      @NonNull TextView tvTitle, @NonNull TextView tvVipContext, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.flComment = flComment;
    this.flPay = flPay;
    this.flSign = flSign;
    this.imgVipContext = imgVipContext;
    this.includeToolbar = includeToolbar;
    this.llVipContext = llVipContext;
    this.tvCommentInfo = tvCommentInfo;
    this.tvCommentTitle = tvCommentTitle;
    this.tvFeedback = tvFeedback;
    this.tvInfo = tvInfo;
    this.tvPrice = tvPrice;
    this.tvSignInfo = tvSignInfo;
    this.tvSignNum = tvSignNum;
    this.tvTitle = tvTitle;
    this.tvVipContext = tvVipContext;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCloseModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdCloseModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done separately below, so the return
    // value is the layout root either way.
    View root = inflater.inflate(R.layout.ad_close_mode_activity, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdCloseModeActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below names its ID.
    int id;
    // The order of lookups decides which ID is reported when several are absent: only the first
    // missing one in this sequence ever reaches the message.
    missingId: {
      id = R.id.fl_comment;
      FrameLayout flComment = rootView.findViewById(id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.fl_pay;
      FrameLayout flPay = rootView.findViewById(id);
      if (flPay == null) {
        break missingId;
      }

      id = R.id.fl_sign;
      FrameLayout flSign = rootView.findViewById(id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.img_vip_context;
      ImageView imgVipContext = rootView.findViewById(id);
      if (imgVipContext == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Only its presence is checked here as a plain View; the typed lookups for its children
      // happen in ToolbarIncludeBinding.bind on the next line.
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.ll_vip_context;
      LinearLayout llVipContext = rootView.findViewById(id);
      if (llVipContext == null) {
        break missingId;
      }

      id = R.id.tv_comment_info;
      TextView tvCommentInfo = rootView.findViewById(id);
      if (tvCommentInfo == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sign_info;
      TextView tvSignInfo = rootView.findViewById(id);
      if (tvSignInfo == null) {
        break missingId;
      }

      id = R.id.tv_sign_num;
      TextView tvSignNum = rootView.findViewById(id);
      if (tvSignNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_context;
      TextView tvVipContext = rootView.findViewById(id);
      if (tvVipContext == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException even
      // with all sixteen children present.
      return new AdCloseModeActivityBinding((LinearLayout) rootView, flComment, flPay, flSign,
          imgVipContext, binding_includeToolbar, llVipContext, tvCommentInfo, tvCommentTitle,
          tvFeedback, tvInfo, tvPrice, tvSignInfo, tvSignNum, tvTitle, tvVipContext, tvWx);
    }
    // Resolves the numeric ID stored at the point of the break into its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
