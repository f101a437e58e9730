/*
 * Binds the image_pager_activity layout: a toolbar include, a pager of type HackyViewPager and two
 * text views, under a LinearLayout root. inflate builds the tree and delegates to bind, which
 * checks each id in turn and throws a NullPointerException naming the first absent one. The
 * included toolbar is found like any other view and then handed to ToolbarIncludeBinding.bind, so
 * this binding exposes a nested binding rather than a plain view.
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

public final class ImagePagerActivityBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout	rootView;

	@NonNull
	public final ToolbarIncludeBinding	includeToolbar;

	@NonNull
	public final HackyViewPager	pager;

	@NonNull
	public final TextView	tvDel;

	@NonNull
	public final TextView	tvShare;

	private ImagePagerActivityBinding(@NonNull
	LinearLayout rootView, @NonNull
	ToolbarIncludeBinding includeToolbar, @NonNull
	HackyViewPager pager, @NonNull
	TextView tvDel, @NonNull
	TextView tvShare)
	{
		this.rootView = rootView;
		this.includeToolbar = includeToolbar;
		this.pager = pager;
		this.tvDel = tvDel;
		this.tvShare = tvShare;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static ImagePagerActivityBinding inflate(@NonNull
	LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ImagePagerActivityBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup parent, boolean attachToParent)
	{
		View root = inflater.inflate(R.layout.image_pager_activity, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImagePagerActivityBinding bind(@NonNull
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
			// The include is bound as soon as it is found, before the remaining ids are checked.
			// Any exception from ToolbarIncludeBinding.bind therefore surfaces ahead of a missing
			// pager or text view.
			ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

			id = R.id.pager;
			HackyViewPager pager = rootView.findViewById(id);
			if (pager == null)
			{
				break missingId;
			}

			id = R.id.tv_del;
			TextView tvDel = rootView.findViewById(id);
			if (tvDel == null)
			{
				break missingId;
			}

			id = R.id.tv_share;
			TextView tvShare = rootView.findViewById(id);
			if (tvShare == null)
			{
				break missingId;
			}

			return new ImagePagerActivityBinding((LinearLayout) rootView, binding_includeToolbar,
					pager, tvDel, tvShare);
		}
		// id still holds the value set just before the failed lookup. getResourceName turns it
		// into a readable package:type/entry name, for example one ending in id/tv_share, for the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
