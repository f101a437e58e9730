/*
 * Binds the toolbar_include layout, whose root is itself a TitleBar, with no child lookups. bind
 * casts that root and stores it twice, as rootView and titleBar, so both fields always hold the
 * same object.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.widget.TitleBar;

public final class ToolbarIncludeBinding implements ViewBinding {
  @NonNull
  private final TitleBar rootView;

  @NonNull
  public final TitleBar titleBar;

  private ToolbarIncludeBinding(@NonNull TitleBar rootView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarIncludeBinding bind(@NonNull View rootView) {
    // There is no id lookup that could fail, so a null root is the only case checked. A root that
    // is not a TitleBar throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolbarIncludeBinding((TitleBar) rootView, (TitleBar) rootView);
  }
}
