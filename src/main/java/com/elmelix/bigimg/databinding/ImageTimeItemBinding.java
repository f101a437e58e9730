/*
 * Binds the image_time_item layout, a LinearLayout holding a recycler view and a tv_time text
 * view. inflate creates the tree and passes its root to bind. bind looks up recycler_view first
 * and tv_time second, and the first one absent aborts with a NullPointerException that names its
 * id.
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

public final class ImageTimeItemBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout	rootView;

	@NonNull
	public final RecyclerView	recyclerView;

	@NonNull
	public final TextView	tvTime;

	private ImageTimeItemBinding(@NonNull
	LinearLayout rootView, @NonNull
	RecyclerView recyclerView, @NonNull
	TextView tvTime)
	{
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.tvTime = tvTime;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static ImageTimeItemBinding inflate(@NonNull
	LayoutInflater inflater)
	{
		// Inflating without a parent leaves the root detached and without parent-derived layout
		// params, so whoever adds it later supplies them.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ImageTimeItemBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup parent, boolean attachToParent)
	{
		View root = inflater.inflate(R.layout.image_time_item, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImageTimeItemBinding bind(@NonNull
	View rootView)
	{
		// On the first missing view, break out with its id so it can be reported by name.
		int id;
		missingId: {
			id = R.id.recycler_view;
			RecyclerView recyclerView = rootView.findViewById(id);
			if (recyclerView == null)
			{
				break missingId;
			}

			id = R.id.tv_time;
			TextView tvTime = rootView.findViewById(id);
			if (tvTime == null)
			{
				break missingId;
			}

			// Reached only when both lookups returned views. The cast requires the layout root to
			// be a LinearLayout; otherwise a ClassCastException is thrown here rather than the
			// missing-id exception.
			return new ImageTimeItemBinding((LinearLayout) rootView, recyclerView, tvTime);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
