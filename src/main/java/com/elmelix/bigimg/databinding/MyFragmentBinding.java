/*
 * Holds typed references to the views of the my_fragment layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate that layout without attaching it, add it to the
 * parent themselves only when asked, and hand the root to bind. bind looks up twenty-one required
 * child IDs in a fixed order. It either builds the binding through the private constructor or
 * throws, naming the first ID it could not find. Every field is final and set once, so a binding
 * stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyFragmentBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed only through getRoot; bind gets it by casting
   * the view it was given, not by an ID lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgMsg;

  /**
   * Declared as CircleImageView, so the layout element with ID img_user_head must be of that
   * class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUserHead;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llNoAd;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVipImg;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRepairNum;

  @NonNull
  public final TextView tvRepairType;

  @NonNull
  public final TextView tvVipCenter;

  @NonNull
  public final TextView tvVipLeave;

  @NonNull
  public final TextView tvVipTime;

  private MyFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imgMsg, @NonNull CircleImageView imgUserHead, @NonNull View line,
      @NonNull LinearLayout llNoAd, @NonNull LinearLayout llOpenVip,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llVip,
      @NonNull LinearLayout llVipImg, @NonNull RelativeLayout rlLogin,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAbout,
      @NonNull TextView tvFeedback, @NonNull TextView tvImage, @NonNull TextView tvLogin,
      @NonNull TextView tvName, @NonNull TextView tvRepairNum, @NonNull TextView tvRepairType,
      @NonNull TextView tvVipCenter, @NonNull TextView tvVipLeave, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.container = container;
    this.imgMsg = imgMsg;
    this.imgUserHead = imgUserHead;
    this.line = line;
    this.llNoAd = llNoAd;
    this.llOpenVip = llOpenVip;
    this.llUserInfo = llUserInfo;
    this.llVip = llVip;
    this.llVipImg = llVipImg;
    this.rlLogin = rlLogin;
    this.scrollView = scrollView;
    this.tvAbout = tvAbout;
    this.tvFeedback = tvFeedback;
    this.tvImage = tvImage;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvRepairNum = tvRepairNum;
    this.tvRepairType = tvRepairType;
    this.tvVipCenter = tvVipCenter;
    this.tvVipLeave = tvVipLeave;
    this.tvVipTime = tvVipTime;
  }

  /**
   * Returns the root that bind received, the view whose subtree all public fields were found in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attaching, so the root's layout_
   * XML attributes are not turned into layout params.
   */
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit the
    // parent while leaving the view detached; any attaching is done by hand just below.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup fails, the break leaves it at that ID, which the
    // code after the block turns into the error message.
    int id;
    // A labeled block used as a single exit: every failed lookup breaks out to the throw below,
    // and only a full success path returns from inside it.
    missingId: {
      id = R.id.container;
      // findViewById searches rootView and its descendants, and the assignment casts the result to
      // the declared type, so a view with the right ID but the wrong class throws
      // ClassCastException instead of breaking out.
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      CircleImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_no_ad;
      LinearLayout llNoAd = rootView.findViewById(id);
      if (llNoAd == null) {
        break missingId;
      }

      id = R.id.ll_open_vip;
      LinearLayout llOpenVip = rootView.findViewById(id);
      if (llOpenVip == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_img;
      LinearLayout llVipImg = rootView.findViewById(id);
      if (llVipImg == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = rootView.findViewById(id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_repair_num;
      TextView tvRepairNum = rootView.findViewById(id);
      if (tvRepairNum == null) {
        break missingId;
      }

      id = R.id.tv_repair_type;
      TextView tvRepairType = rootView.findViewById(id);
      if (tvRepairType == null) {
        break missingId;
      }

      id = R.id.tv_vip_center;
      TextView tvVipCenter = rootView.findViewById(id);
      if (tvVipCenter == null) {
        break missingId;
      }

      id = R.id.tv_vip_leave;
      TextView tvVipLeave = rootView.findViewById(id);
      if (tvVipLeave == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = rootView.findViewById(id);
      if (tvVipTime == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that isn't a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new MyFragmentBinding((LinearLayout) rootView, container, imgMsg, imgUserHead, line,
          llNoAd, llOpenVip, llUserInfo, llVip, llVipImg, rlLogin, scrollView, tvAbout, tvFeedback,
          tvImage, tvLogin, tvName, tvRepairNum, tvRepairType, tvVipCenter, tvVipLeave, tvVipTime);
    }
    // For example, if everything up to scroll_view is found but tv_about is not, id still equals
    // R.id.tv_about, and getResourceName yields a name of the form package:id/tv_about for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
