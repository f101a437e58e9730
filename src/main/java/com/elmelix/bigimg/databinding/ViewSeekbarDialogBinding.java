/*
 * Binds a seekbar dialog layout whose root is a CardView and exposes its background LinearLayout,
 * SeekBar and two text views. bind resolves ll_bg, seekBar, tv_progress and tv_size in that order
 * and reuses the root itself as sLayoutContent. The holder is built only if every lookup succeeds;
 * otherwise a NullPointerException names the first missing id.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

/**
 * A view binding for the view_seekbar_dialog layout file.
 */
public final class ViewSeekbarDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llBg;

  /**
   * Same object as the root returned by getRoot(), assigned from the root in bind rather than
   * found by id.
   */
  @NonNull
  public final CardView sLayoutContent;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSize;

  private ViewSeekbarDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout llBg,
      @NonNull CardView sLayoutContent, @NonNull SeekBar seekBar, @NonNull TextView tvProgress,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.sLayoutContent = sLayoutContent;
    this.seekBar = seekBar;
    this.tvProgress = tvProgress;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeekbarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeekbarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false because with true the inflater would return the parent rather than the
    // layout root, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.view_seekbar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeekbarDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      // Reached after ll_bg is found; if the root is not a CardView this cast throws
      // ClassCastException before the seekBar lookup.
      CardView sLayoutContent = (CardView) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      return new ViewSeekbarDialogBinding((CardView) rootView, llBg, sLayoutContent, seekBar,
          tvProgress, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
