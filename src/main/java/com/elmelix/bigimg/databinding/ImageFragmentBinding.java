/*
 * Wraps the views of the image_fragment layout in one object. The inflate overloads build the view
 * tree from the layout and hand its root to bind. bind looks up seven child views by id and keeps
 * them in final fields that callers read directly. bind is public, so it can also be run on a tree
 * inflated elsewhere, with the same checks. The first id not found under the root ends the lookup
 * and becomes an exception naming that id, so a returned binding always has every field set.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class ImageFragmentBinding implements ViewBinding
{
	/**
	 * Root of the inflated tree. bind casts it to LinearLayout, so a layout whose root is another
	 * type fails with a ClassCastException once all lookups have passed.
	 */
	@NonNull
	private final LinearLayout	rootView;

	@NonNull
	public final FrameLayout	container;

	@NonNull
	public final ImageView	imgProgress;

	@NonNull
	public final LinearLayout	llOfflineHistory;

	@NonNull
	public final LinearLayout	llZoomInHistory;

	@NonNull
	public final RecyclerView	recyclerView;

	@NonNull
	public final RecyclerView	recyclerViewOffline;

	@NonNull
	public final TextView	tvTitle;

	private ImageFragmentBinding(@NonNull
	LinearLayout rootView, @NonNull
	FrameLayout container, @NonNull
	ImageView imgProgress, @NonNull
	LinearLayout llOfflineHistory, @NonNull
	LinearLayout llZoomInHistory, @NonNull
	RecyclerView recyclerView, @NonNull
	RecyclerView recyclerViewOffline, @NonNull
	TextView tvTitle)
	{
		this.rootView = rootView;
		this.container = container;
		this.imgProgress = imgProgress;
		this.llOfflineHistory = llOfflineHistory;
		this.llZoomInHistory = llZoomInHistory;
		this.recyclerView = recyclerView;
		this.recyclerViewOffline = recyclerViewOffline;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static ImageFragmentBinding inflate(@NonNull
	LayoutInflater inflater)
	{
		// Inflates with no parent, so the root gets no layout params derived from a parent and is
		// left unattached for the caller to place.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ImageFragmentBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup parent, boolean attachToParent)
	{
		// Inflation never attaches by itself. The parent is passed only so the root gets layout
		// params for it, and attachToParent decides separately whether addView runs. With
		// attachToParent true, parent must be non-null or addView throws.
		View root = inflater.inflate(R.layout.image_fragment, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImageFragmentBinding bind(@NonNull
	View rootView)
	{
		// On the first missing view, break out with its id so it can be reported by name.
		int id;
		missingId: {
			id = R.id.container;
			FrameLayout container = rootView.findViewById(id);
			if (container == null)
			{
				break missingId;
			}

			id = R.id.img_progress;
			ImageView imgProgress = rootView.findViewById(id);
			if (imgProgress == null)
			{
				break missingId;
			}

			id = R.id.ll_offline_history;
			LinearLayout llOfflineHistory = rootView.findViewById(id);
			if (llOfflineHistory == null)
			{
				break missingId;
			}

			id = R.id.ll_zoom_in_history;
			LinearLayout llZoomInHistory = rootView.findViewById(id);
			if (llZoomInHistory == null)
			{
				break missingId;
			}

			id = R.id.recycler_view;
			RecyclerView recyclerView = rootView.findViewById(id);
			if (recyclerView == null)
			{
				break missingId;
			}

			id = R.id.recycler_view_offline;
			RecyclerView recyclerViewOffline = rootView.findViewById(id);
			if (recyclerViewOffline == null)
			{
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = rootView.findViewById(id);
			if (tvTitle == null)
			{
				break missingId;
			}

			return new ImageFragmentBinding((LinearLayout) rootView, container, imgProgress,
					llOfflineHistory, llZoomInHistory, recyclerView, recyclerViewOffline, tvTitle
			);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
