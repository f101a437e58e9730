/*
 * Wraps the register_activity layout so callers get typed, non-null references to its views
 * instead of looking each one up. Both inflate overloads end in bind. bind finds every required
 * view by id under the root, stops at the first one that is absent and reports it by resource
 * name, and otherwise hands all of them to the private constructor. The include_toolbar view is
 * wrapped in its own ToolbarIncludeBinding, so its children are reached through includeToolbar.
 * Every field is final and set once, so an instance never changes after bind returns it.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class RegisterActivityBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, so callers reach the root through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgPrivate;

  /**
   * A nested binding rather than a raw View, built by bind from the include_toolbar view.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvHidePwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvShowPwd;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so bind is the only way to build an instance, and bind passes each view only after
   * checking it is non-null.
   */
  private RegisterActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull EditText etName, @NonNull EditText etPwd, @NonNull ImageView imgPrivate,
      @NonNull ToolbarIncludeBinding includeToolbar, @NonNull View line,
      @NonNull TextView tvHidePwd, @NonNull TextView tvLogin, @NonNull TextView tvPrivate,
      @NonNull TextView tvRegister, @NonNull TextView tvShowPwd, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.container = container;
    this.etName = etName;
    this.etPwd = etPwd;
    this.imgPrivate = imgPrivate;
    this.includeToolbar = includeToolbar;
    this.line = line;
    this.tvHidePwd = tvHidePwd;
    this.tvLogin = tvLogin;
    this.tvPrivate = tvPrivate;
    this.tvRegister = tvRegister;
    this.tvShowPwd = tvShowPwd;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater itself never attaches. A given parent only supplies
    // layout params. Attaching is done below so that the returned root is the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws a NullPointerException, so true
      // must be paired with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. If both et_name and et_pwd were absent, only et_name would be
      // reported, because the first miss ends the block.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.img_private;
      ImageView imgPrivate = rootView.findViewById(id);
      if (imgPrivate == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the later ids are checked, so a missing line or text
      // view still discards it and throws below.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_hide_pwd;
      TextView tvHidePwd = rootView.findViewById(id);
      if (tvHidePwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_show_pwd;
      TextView tvShowPwd = rootView.findViewById(id);
      if (tvShowPwd == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout's root element
      // is a LinearLayout; any other root type fails here with ClassCastException.
      return new RegisterActivityBinding((LinearLayout) rootView, container, etName, etPwd,
          imgPrivate, binding_includeToolbar, line, tvHidePwd, tvLogin, tvPrivate, tvRegister,
          tvShowPwd, tvUser);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns it into its full resource name, so a missing tv_user is reported by name and not as a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
