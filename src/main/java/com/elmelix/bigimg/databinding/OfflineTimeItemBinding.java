/*
 * Gives typed access to the offline_time_item layout, whose LinearLayout root holds a message row,
 * a nested RecyclerView and four text views. The inflate overloads create the layout and pass its
 * root to bind. bind resolves the six children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise the private constructor
 * stores them all, and the public fields never change afterwards.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class OfflineTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMsg;

  /**
   * A list nested inside this item; the binding only holds the reference, and setting up the list
   * is left to whoever uses it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  private OfflineTimeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMsg,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDel, @NonNull TextView tvMsg,
      @NonNull TextView tvSave, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llMsg = llMsg;
    this.recyclerView = recyclerView;
    this.tvDel = tvDel;
    this.tvMsg = tvMsg;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, because it would then return parent instead of this
    // root; parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.offline_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineTimeItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The six lookups run in order and any null one breaks out with id unchanged; if tv_msg is
    // missing, for example, tv_save and tv_time are never searched.
    missingId: {
      id = R.id.ll_msg;
      // The generic findViewById result is cast on assignment, so an ll_msg of another type throws
      // ClassCastException instead of being reported as missing.
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after all six children have
      // been found.
      return new OfflineTimeItemBinding((LinearLayout) rootView, llMsg, recyclerView, tvDel, tvMsg,
          tvSave, tvTime);
    }
    // Only a break reaches this point; the id left in id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
