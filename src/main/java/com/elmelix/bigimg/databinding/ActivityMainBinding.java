/*
 * Wraps the activity_main layout as fields for its bottom radio group, the fl_content frame and
 * three radio buttons. inflate creates the tree and delegates to bind, which resolves each ID in
 * order and constructs the object only when all five are found, so every field is non-null
 * afterwards. The fields match those of ActivityMain2Binding, except that fl_content is typed as a
 * plain FrameLayout.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup bottomRadio;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup bottomRadio,
      @NonNull FrameLayout flContent, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2) {
    this.rootView = rootView;
    this.bottomRadio = bottomRadio;
    this.flContent = flContent;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below names its ID.
    int id;
    // Example: if radio_1 is absent, the first three lookups succeed and the block is left with id
    // equal to R.id.radio_1, which the message then names.
    missingId: {
      id = R.id.bottom_radio;
      RadioGroup bottomRadio = rootView.findViewById(id);
      if (bottomRadio == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.radio_0;
      RadioButton radio0 = rootView.findViewById(id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio_1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null; the cast needs the root handed to
      // bind to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bottomRadio, flContent, radio0,
          radio1, radio2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
