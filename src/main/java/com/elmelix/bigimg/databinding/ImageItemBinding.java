/*
 * Holds the four child views of the image_item layout, whose root is a LinearLayout. The inflate
 * overloads build the tree and pass its root to bind, which finds fl_add, recycler_view, tv_all
 * and tv_name in that order. The first id that cannot be found stops the lookup and is rethrown as
 * a NullPointerException carrying the id's resource name, so a half-filled binding is never
 * returned.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class ImageItemBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout	rootView;

	@NonNull
	public final FrameLayout	flAdd;

	@NonNull
	public final RecyclerView	recyclerView;

	@NonNull
	public final TextView	tvAll;

	@NonNull
	public final TextView	tvName;

	private ImageItemBinding(@NonNull
	LinearLayout rootView, @NonNull
	FrameLayout flAdd, @NonNull
	RecyclerView recyclerView, @NonNull
	TextView tvAll, @NonNull
	TextView tvName)
	{
		this.rootView = rootView;
		this.flAdd = flAdd;
		this.recyclerView = recyclerView;
		this.tvAll = tvAll;
		this.tvName = tvName;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static ImageItemBinding inflate(@NonNull
	LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ImageItemBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup parent, boolean attachToParent)
	{
		// attachToRoot is always false here. When attachToParent is true, the root is added
		// afterwards with addView, which needs a non-null parent.
		View root = inflater.inflate(R.layout.image_item, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImageItemBinding bind(@NonNull
	View rootView)
	{
		// On the first missing view, break out with its id so it can be reported by name.
		int id;
		missingId: {
			id = R.id.fl_add;
			FrameLayout flAdd = rootView.findViewById(id);
			if (flAdd == null)
			{
				break missingId;
			}

			// recycler_view is also an id in other layouts. The lookup searches only under this
			// root, so each inflated item's binding gets its own list view.
			id = R.id.recycler_view;
			RecyclerView recyclerView = rootView.findViewById(id);
			if (recyclerView == null)
			{
				break missingId;
			}

			id = R.id.tv_all;
			TextView tvAll = rootView.findViewById(id);
			if (tvAll == null)
			{
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = rootView.findViewById(id);
			if (tvName == null)
			{
				break missingId;
			}

			return new ImageItemBinding((LinearLayout) rootView, flAdd, recyclerView, tvAll,
					tvName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
