/*
 * Resolves the fourteen child views of the private_pop layout under a LinearLayout root: an
 * ImageView, a RecyclerView, a NestedScrollView, ten TextViews and a ViewFlipper. inflate builds
 * the tree and passes its root to bind, which looks each view up in alphabetical order of its id
 * and stops at the first null. Only when every view is found does bind call the private
 * constructor, so no field of a returned binding is null. The fields are final and public, and the
 * binding holds no other state.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class PrivatePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the androidx NestedScrollView; any view under this id that is not a NestedScrollView
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvChildren;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  /**
   * A separate view from tvDisagree, with its own id tv_disagree_in; bind checks the two one after
   * the other.
   */
  @NonNull
  public final TextView tvDisagreeIn;

  @NonNull
  public final TextView tvPermissions;

  @NonNull
  public final TextView tvPrivateAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * The last view checked, so a layout missing only this one still runs all thirteen earlier
   * lookups before failing.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind, which is the only
   * caller.
   */
  private PrivatePopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAgree, @NonNull TextView tvChildren, @NonNull TextView tvContent,
      @NonNull TextView tvDisagree, @NonNull TextView tvDisagreeIn,
      @NonNull TextView tvPermissions, @NonNull TextView tvPrivateAgreement,
      @NonNull TextView tvTitle, @NonNull TextView tvTop, @NonNull TextView tvUserAgreement,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvAgree = tvAgree;
    this.tvChildren = tvChildren;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvDisagreeIn = tvDisagreeIn;
    this.tvPermissions = tvPermissions;
    this.tvPrivateAgreement = tvPrivateAgreement;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvUserAgreement = tvUserAgreement;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivatePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the new root rather than parent,
    // which is what bind needs. Attaching is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.private_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivatePopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // recycler_view and tv_content are ids shared with other layouts, but each lookup searches
      // only this root's subtree.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_children;
      TextView tvChildren = rootView.findViewById(id);
      if (tvChildren == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_disagree_in;
      TextView tvDisagreeIn = rootView.findViewById(id);
      if (tvDisagreeIn == null) {
        break missingId;
      }

      id = R.id.tv_permissions;
      TextView tvPermissions = rootView.findViewById(id);
      if (tvPermissions == null) {
        break missingId;
      }

      id = R.id.tv_private_agreement;
      TextView tvPrivateAgreement = rootView.findViewById(id);
      if (tvPrivateAgreement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_top follows tv_title because ids are checked alphabetically, so a layout missing both
      // reports tv_title.
      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new PrivatePopBinding((LinearLayout) rootView, imgBack, recyclerView, scrollView,
          tvAgree, tvChildren, tvContent, tvDisagree, tvDisagreeIn, tvPermissions,
          tvPrivateAgreement, tvTitle, tvTop, tvUserAgreement, viewFlipper);
    }
    // id holds whichever lookup broke out, and getResourceName resolves it to package:type/name;
    // the message ends in id/view_flipper, for example, when only the flipper is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
