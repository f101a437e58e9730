/*
 * Holds typed references to the views of the format_activity layout so callers read fields instead
 * of repeating findViewById. Both inflate overloads end in bind, which looks up ten required views
 * under the root in a fixed order. If any is missing, bind throws a NullPointerException naming
 * the first one absent. Otherwise it passes the root and the ten views to the private constructor,
 * and none of the fields change after that.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class FormatActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioJpeg;

  @NonNull
  public final RadioButton radioJpg;

  @NonNull
  public final RadioButton radioPng;

  @NonNull
  public final RadioButton radioWebp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, which is what the
   * NonNull marks on the fields rely on.
   */
  private FormatActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout flTitle, @NonNull ImageView imgBack, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioJpeg, @NonNull RadioButton radioJpg,
      @NonNull RadioButton radioPng, @NonNull RadioButton radioWebp,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.container = container;
    this.flTitle = flTitle;
    this.imgBack = imgBack;
    this.radioGroup = radioGroup;
    this.radioJpeg = radioJpeg;
    this.radioJpg = radioJpg;
    this.radioPng = radioPng;
    this.radioWebp = radioWebp;
    this.recyclerView = recyclerView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false keeps
    // attaching out of inflate so it happens below, only when asked.
    View root = inflater.inflate(R.layout.format_activity, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with the one-argument overload's null parent
      // this path is never taken.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // id lives outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_jpeg;
      RadioButton radioJpeg = rootView.findViewById(id);
      if (radioJpeg == null) {
        break missingId;
      }

      id = R.id.radio_jpg;
      RadioButton radioJpg = rootView.findViewById(id);
      if (radioJpg == null) {
        break missingId;
      }

      id = R.id.radio_png;
      RadioButton radioPng = rootView.findViewById(id);
      if (radioPng == null) {
        break missingId;
      }

      id = R.id.radio_webp;
      RadioButton radioWebp = rootView.findViewById(id);
      if (radioWebp == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FormatActivityBinding((LinearLayout) rootView, container, flTitle, imgBack,
          radioGroup, radioJpeg, radioJpg, radioPng, radioWebp, recyclerView, tvSure);
    }
    // Turns the int id into its full resource name. For example, a layout lacking radio_png passes
    // the first six checks, breaks with id = R.id.radio_png, and the message ends in id/radio_png.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
