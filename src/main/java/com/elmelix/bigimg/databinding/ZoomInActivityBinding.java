/*
 * Binds the zoom_in_activity layout, whose root is a LinearLayout, to twenty-four typed fields:
 * twenty-three plain views plus a binding for the included toolbar. inflate builds the tree from
 * the layout and always ends in bind. bind checks each id in a fixed sequence and wraps the
 * include_toolbar view in its own binding along the way. It calls the private constructor only
 * after every lookup has succeeded. The fields are final and set once, so a held instance keeps
 * pointing at the same views for its whole life.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class ZoomInActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed CheckBox, so the element with id cb_size must be a CheckBox or a subclass. Otherwise
   * bind fails with ClassCastException at that lookup instead of the missing-view message.
   */
  @NonNull
  public final CheckBox cbSize;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout fl16;

  @NonNull
  public final FrameLayout fl8;

  @NonNull
  public final FrameLayout flTime;

  /**
   * A binding rather than a view, so toolbar children are reached through this field and not
   * looked up from the root here.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvSizeNew;

  @NonNull
  public final TextView tvSizeOld;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUrgent;

  /**
   * Private, so the only way to get an instance is through bind, which passes non-null references
   * only. Argument order must match the call in bind, since many parameters share the TextView
   * type and a swap would still compile.
   */
  private ZoomInActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSize,
      @NonNull FrameLayout container, @NonNull FrameLayout fl16, @NonNull FrameLayout fl8,
      @NonNull FrameLayout flTime, @NonNull ToolbarIncludeBinding includeToolbar,
      @NonNull LinearLayout llOffline, @NonNull LinearLayout llTime,
      @NonNull RecyclerView recyclerView, @NonNull TextView tv16, @NonNull TextView tv2,
      @NonNull TextView tv4, @NonNull TextView tv8, @NonNull TextView tvHigh,
      @NonNull TextView tvInfo, @NonNull TextView tvLow, @NonNull TextView tvMiddle,
      @NonNull TextView tvNormal, @NonNull TextView tvOffline, @NonNull TextView tvOriginal,
      @NonNull TextView tvSizeNew, @NonNull TextView tvSizeOld, @NonNull TextView tvSure,
      @NonNull TextView tvUrgent) {
    this.rootView = rootView;
    this.cbSize = cbSize;
    this.container = container;
    this.fl16 = fl16;
    this.fl8 = fl8;
    this.flTime = flTime;
    this.includeToolbar = includeToolbar;
    this.llOffline = llOffline;
    this.llTime = llTime;
    this.recyclerView = recyclerView;
    this.tv16 = tv16;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv8 = tv8;
    this.tvHigh = tvHigh;
    this.tvInfo = tvInfo;
    this.tvLow = tvLow;
    this.tvMiddle = tvMiddle;
    this.tvNormal = tvNormal;
    this.tvOffline = tvOffline;
    this.tvOriginal = tvOriginal;
    this.tvSizeNew = tvSizeNew;
    this.tvSizeOld = tvSizeOld;
    this.tvSure = tvSure;
    this.tvUrgent = tvUrgent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the view to display or place in a container.
    return rootView;
  }

  @NonNull
  public static ZoomInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes are not applied until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the inflater's attach flag is always
    // false. Real attaching is done just below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.zoom_in_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows addView, so a missing id throws after the root has already joined parent.
    return bind(root);
  }

  @NonNull
  public static ZoomInActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Because id is set before each search, it names the failing view when a break exits the
    // block. Checks run top to bottom, so with both fl_16 and tv_16 absent the message names
    // fl_16.
    missingId: {
      id = R.id.cb_size;
      CheckBox cbSize = rootView.findViewById(id);
      if (cbSize == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_16;
      FrameLayout fl16 = rootView.findViewById(id);
      if (fl16 == null) {
        break missingId;
      }

      id = R.id.fl_8;
      FrameLayout fl8 = rootView.findViewById(id);
      if (fl8 == null) {
        break missingId;
      }

      id = R.id.fl_time;
      FrameLayout flTime = rootView.findViewById(id);
      if (flTime == null) {
        break missingId;
      }

      // Only the include's root view is fetched here, as a plain View. It is then passed to
      // ToolbarIncludeBinding.bind.
      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // If this nested bind throws, its exception leaves this method unchanged and skips the
      // missing-id message below. The later checks from ll_offline on are not reached.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.ll_offline;
      LinearLayout llOffline = rootView.findViewById(id);
      if (llOffline == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_16;
      TextView tv16 = rootView.findViewById(id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = rootView.findViewById(id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = rootView.findViewById(id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = rootView.findViewById(id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = rootView.findViewById(id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_size_new;
      TextView tvSizeNew = rootView.findViewById(id);
      if (tvSizeNew == null) {
        break missingId;
      }

      id = R.id.tv_size_old;
      TextView tvSizeOld = rootView.findViewById(id);
      if (tvSizeOld == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_urgent;
      TextView tvUrgent = rootView.findViewById(id);
      if (tvUrgent == null) {
        break missingId;
      }

      // Reached only with all twenty-three views found and the toolbar bound. The cast requires a
      // LinearLayout root, or it throws ClassCastException.
      return new ZoomInActivityBinding((LinearLayout) rootView, cbSize, container, fl16, fl8,
          flTime, binding_includeToolbar, llOffline, llTime, recyclerView, tv16, tv2, tv4, tv8,
          tvHigh, tvInfo, tvLow, tvMiddle, tvNormal, tvOffline, tvOriginal, tvSizeNew, tvSizeOld,
          tvSure, tvUrgent);
    }
    // Converts the numeric id to its package:id/entry name, so a missing tv_urgent yields a
    // message ending in id/tv_urgent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
