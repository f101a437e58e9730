/*
 * Holds the views of the pwd_activity layout under a LinearLayout root: three CheckBoxes, three
 * EditTexts, the toolbar include and a tv_sure TextView. inflate builds the tree and bind resolves
 * every id in alphabetical order, so the CheckBoxes are checked before the EditTexts and the
 * toolbar comes seventh of eight. Any null lookup stops the process and throws a
 * NullPointerException naming that id. Otherwise the private constructor stores all references in
 * final fields.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class PwdActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three CheckBoxes and three EditTexts are independent fields; this class sets no link or
   * listener between them.
   */
  @NonNull
  public final CheckBox cbOldPwd;

  @NonNull
  public final CheckBox cbPwd;

  @NonNull
  public final CheckBox cbPwd2;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd2;

  /**
   * A binding built from the include view, not the view itself; its lookup happens only after all
   * six input views are found.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final TextView tvSure;

  private PwdActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOldPwd,
      @NonNull CheckBox cbPwd, @NonNull CheckBox cbPwd2, @NonNull EditText etOldPwd,
      @NonNull EditText etPwd, @NonNull EditText etPwd2,
      @NonNull ToolbarIncludeBinding includeToolbar, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.cbOldPwd = cbOldPwd;
    this.cbPwd = cbPwd;
    this.cbPwd2 = cbPwd2;
    this.etOldPwd = etOldPwd;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.includeToolbar = includeToolbar;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's own root for bind.
    // parent still shapes the root's layout params, and addView below requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwdActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_old_pwd;
      CheckBox cbOldPwd = rootView.findViewById(id);
      if (cbOldPwd == null) {
        break missingId;
      }

      id = R.id.cb_pwd;
      CheckBox cbPwd = rootView.findViewById(id);
      if (cbPwd == null) {
        break missingId;
      }

      id = R.id.cb_pwd_2;
      CheckBox cbPwd2 = rootView.findViewById(id);
      if (cbPwd2 == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_2;
      EditText etPwd2 = rootView.findViewById(id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar;
      includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Built before tv_sure is checked, so a layout lacking only tv_sure still creates the
      // toolbar binding before the exception.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new PwdActivityBinding((LinearLayout) rootView, cbOldPwd, cbPwd, cbPwd2, etOldPwd,
          etPwd, etPwd2, binding_includeToolbar, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
