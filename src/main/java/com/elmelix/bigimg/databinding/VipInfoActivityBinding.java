/*
 * Holds typed references to the nineteen id-bearing views of the vip_info_activity layout, whose
 * root is a FrameLayout. Both inflate overloads build the view tree from that layout and then call
 * bind. bind looks up each id in a fixed order. It either passes every found view to the private
 * constructor or throws on the first one that is absent. The references are final and set once, so
 * callers read the public fields instead of calling findViewById themselves, and an instance keeps
 * pointing at the same views.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VipInfoActivityBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It is private and reached only through getRoot, which returns it
   * with the narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgBg1;

  @NonNull
  public final ImageView imgBg2;

  @NonNull
  public final ImageView imgBgTitle;

  /**
   * Typed as CircleImageView, so the element with id img_user_head must be that class or a
   * subclass. Otherwise the assignment of findViewById's result in bind throws ClassCastException
   * before any null check runs.
   */
  @NonNull
  public final CircleImageView imgUserHead;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView imgVipContext;

  @NonNull
  public final LinearLayout llVipContext;

  @NonNull
  public final LinearLayout llVipInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipContext;

  @NonNull
  public final TextView tvVipLeave;

  @NonNull
  public final TextView tvWx;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * This constructor just stores them and does no further validation.
   */
  private VipInfoActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull ImageView imgBg1, @NonNull ImageView imgBg2, @NonNull ImageView imgBgTitle,
      @NonNull CircleImageView imgUserHead, @NonNull ImageView imgVip,
      @NonNull ImageView imgVipContext, @NonNull LinearLayout llVipContext,
      @NonNull LinearLayout llVipInfo, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlUser, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvBack, @NonNull TextView tvBuy, @NonNull TextView tvFeedback,
      @NonNull TextView tvName, @NonNull TextView tvVipContext, @NonNull TextView tvVipLeave,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.imgBg1 = imgBg1;
    this.imgBg2 = imgBg2;
    this.imgBgTitle = imgBgTitle;
    this.imgUserHead = imgUserHead;
    this.imgVip = imgVip;
    this.imgVipContext = imgVipContext;
    this.llVipContext = llVipContext;
    this.llVipInfo = llVipInfo;
    this.recyclerView = recyclerView;
    this.rlUser = rlUser;
    this.scrollView = scrollView;
    this.tvBack = tvBack;
    this.tvBuy = tvBuy;
    this.tvFeedback = tvFeedback;
    this.tvName = tvName;
    this.tvVipContext = tvVipContext;
    this.tvVipLeave = tvVipLeave;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching. With a null parent the inflater does not turn the
   * root's layout_ attributes into layout params, and the caller must add the returned root
   * somewhere itself.
   */
  @NonNull
  public static VipInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build matching layout params, with its own
   * attach flag false. Attaching happens afterwards through addView. attachToParent true with a
   * null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static VipInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If an id is missing, the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static VipInfoActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id holds exactly the
    // view that failed. Because the order is fixed, the first gap wins: with both tv_buy and tv_wx
    // absent, the error names tv_buy.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.img_bg_1;
      ImageView imgBg1 = rootView.findViewById(id);
      if (imgBg1 == null) {
        break missingId;
      }

      id = R.id.img_bg_2;
      ImageView imgBg2 = rootView.findViewById(id);
      if (imgBg2 == null) {
        break missingId;
      }

      id = R.id.img_bg_title;
      ImageView imgBgTitle = rootView.findViewById(id);
      if (imgBgTitle == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      CircleImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.img_vip_context;
      ImageView imgVipContext = rootView.findViewById(id);
      if (imgVipContext == null) {
        break missingId;
      }

      id = R.id.ll_vip_context;
      LinearLayout llVipContext = rootView.findViewById(id);
      if (llVipContext == null) {
        break missingId;
      }

      id = R.id.ll_vip_info;
      LinearLayout llVipInfo = rootView.findViewById(id);
      if (llVipInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vip_context;
      TextView tvVipContext = rootView.findViewById(id);
      if (tvVipContext == null) {
        break missingId;
      }

      id = R.id.tv_vip_leave;
      TextView tvVipLeave = rootView.findViewById(id);
      if (tvVipLeave == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the root to be a
      // FrameLayout; any other root type throws ClassCastException here rather than the
      // missing-view error.
      return new VipInfoActivityBinding((FrameLayout) rootView, flTitle, imgBg1, imgBg2,
          imgBgTitle, imgUserHead, imgVip, imgVipContext, llVipContext, llVipInfo, recyclerView,
          rlUser, scrollView, tvBack, tvBuy, tvFeedback, tvName, tvVipContext, tvVipLeave, tvWx);
    }
    // getResourceName turns the numeric id into its full resource name in package:id/entry form,
    // so a missing tv_wx gives a message ending in id/tv_wx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
