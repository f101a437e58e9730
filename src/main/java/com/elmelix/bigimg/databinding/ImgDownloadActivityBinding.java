/*
 * Binds the img_download_activity layout: an included toolbar, a HackyViewPager and a tv_save text
 * view under a LinearLayout root. The inflate overloads inflate the layout, optionally add it to a
 * parent, and call bind. bind resolves include_toolbar, pager and tv_save in that order and wraps
 * the include view with ToolbarIncludeBinding.bind. The first id missing from the tree ends the
 * lookup with a NullPointerException naming it.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.widget.HackyViewPager;

public final class ImgDownloadActivityBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout	rootView;

	@NonNull
	public final ToolbarIncludeBinding	includeToolbar;

	@NonNull
	public final HackyViewPager	pager;

	@NonNull
	public final TextView	tvSave;

	private ImgDownloadActivityBinding(@NonNull
	LinearLayout rootView, @NonNull
	ToolbarIncludeBinding includeToolbar, @NonNull
	HackyViewPager pager, @NonNull
	TextView tvSave)
	{
		this.rootView = rootView;
		this.includeToolbar = includeToolbar;
		this.pager = pager;
		this.tvSave = tvSave;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static ImgDownloadActivityBinding inflate(@NonNull
	LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ImgDownloadActivityBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup parent, boolean attachToParent)
	{
		// Passing false to inflate and then calling addView keeps bind working on the layout's own
		// root. With attachToRoot true, inflate would return the parent instead, and bind would
		// search and cast the wrong view.
		View root = inflater.inflate(R.layout.img_download_activity, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImgDownloadActivityBinding bind(@NonNull
	View rootView)
	{
		// On the first missing view, break out with its id so it can be reported by name.
		int id;
		missingId: {
			id = R.id.include_toolbar;
			View includeToolbar = rootView.findViewById(id);
			if (includeToolbar == null)
			{
				break missingId;
			}
			ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

			id = R.id.pager;
			HackyViewPager pager = rootView.findViewById(id);
			if (pager == null)
			{
				break missingId;
			}

			id = R.id.tv_save;
			TextView tvSave = rootView.findViewById(id);
			if (tvSave == null)
			{
				break missingId;
			}

			// Casting the root is the last step. A layout whose root is not a LinearLayout
			// therefore passes every id check and only then fails with a ClassCastException.
			return new ImgDownloadActivityBinding((LinearLayout) rootView, binding_includeToolbar,
					pager, tvSave);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
