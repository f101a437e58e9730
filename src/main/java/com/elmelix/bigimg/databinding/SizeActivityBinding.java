/*
 * Wraps the size_activity layout in typed references. The inflate methods build the view tree from
 * the layout, and bind resolves each required child by id and passes them all to the private
 * constructor. The root must be a LinearLayout and every listed view must be present, or bind
 * throws before any binding exists. Callers install the view returned by getRoot and use the
 * public fields afterwards. The fields are final, so one binding stays tied to the tree it was
 * built from.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class SizeActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchViewAll;

  @NonNull
  public final SwitchCompat switchViewWH;

  @NonNull
  public final TextView tvEditAll;

  @NonNull
  public final TextView tvSure;

  private SizeActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull EditText etHeight, @NonNull EditText etWidth, @NonNull FrameLayout flTitle,
      @NonNull ImageView imgBack, @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat switchViewAll, @NonNull SwitchCompat switchViewWH,
      @NonNull TextView tvEditAll, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.container = container;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.flTitle = flTitle;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.switchViewAll = switchViewAll;
    this.switchViewWH = switchViewWH;
    this.tvEditAll = tvEditAll;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is kept out of inflate and done by addView below, so the returned root is the layout's own
    // root and never the parent. With attachToParent true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.size_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup leaves this labeled block at once, with id still set to the id that
    // failed. The return inside is reached only when all ten lookups succeed.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_width;
      EditText etWidth = rootView.findViewById(id);
      if (etWidth == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_view_all;
      SwitchCompat switchViewAll = rootView.findViewById(id);
      if (switchViewAll == null) {
        break missingId;
      }

      id = R.id.switch_view_w_h;
      SwitchCompat switchViewWH = rootView.findViewById(id);
      if (switchViewWH == null) {
        break missingId;
      }

      id = R.id.tv_edit_all;
      TextView tvEditAll = rootView.findViewById(id);
      if (tvEditAll == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SizeActivityBinding((LinearLayout) rootView, container, etHeight, etWidth, flTitle,
          imgBack, recyclerView, switchViewAll, switchViewWH, tvEditAll, tvSure);
    }
    // Lookups run in the order above, so only the first missing view is reported. For example, if
    // container and et_height resolve but et_width does not, id still holds R.id.et_width and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
