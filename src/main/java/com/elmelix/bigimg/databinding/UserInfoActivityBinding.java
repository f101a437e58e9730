/*
 * Binds the user_info_activity layout: a RelativeLayout root with a round head image, three
 * LinearLayout rows, seven TextViews and an included toolbar. bind looks the views up by id in
 * field order and stops at the first missing one with a NullPointerException naming it. The
 * include is found as a plain View and passed to ToolbarIncludeBinding.bind, so its view is
 * reached through includeToolbar.titleBar. rlContent needs no lookup because it is the root
 * itself.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserInfoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgUserHead;

  /**
   * Nested binding for the included toolbar. Its root and titleBar are the same TitleBar found at
   * include_toolbar.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llSex;

  /**
   * Same object as the private root, so getRoot() and rlContent can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvSex;

  private UserInfoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgUserHead, @NonNull ToolbarIncludeBinding includeToolbar,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llNickname, @NonNull LinearLayout llSex,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCancel, @NonNull TextView tvId,
      @NonNull TextView tvLogout, @NonNull TextView tvName, @NonNull TextView tvNickname,
      @NonNull TextView tvPwd, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.imgUserHead = imgUserHead;
    this.includeToolbar = includeToolbar;
    this.llHead = llHead;
    this.llNickname = llNickname;
    this.llSex = llSex;
    this.rlContent = rlContent;
    this.tvCancel = tvCancel;
    this.tvId = tvId;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvPwd = tvPwd;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The return is reached only when all twelve id lookups succeed. Any null exits the block with
    // id set to the failing id.
    missingId: {
      id = R.id.img_user_head;
      CircleImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Found as a plain View, because the include's root type is checked only inside
      // ToolbarIncludeBinding.bind.
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups. An include whose root is not a TitleBar therefore
      // throws ClassCastException even when later views such as ll_head are also missing.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a RelativeLayout
      // throws ClassCastException before tv_cancel is checked.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = rootView.findViewById(id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      return new UserInfoActivityBinding((RelativeLayout) rootView, imgUserHead,
          binding_includeToolbar, llHead, llNickname, llSex, rlContent, tvCancel, tvId, tvLogout,
          tvName, tvNickname, tvPwd, tvSex);
    }
    // Example: if tv_pwd is absent but every view before it resolves, id is R.id.tv_pwd and the
    // message ends with its resource name. tv_sex is never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
