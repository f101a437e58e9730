/*
 * Binds the msg_avtivity layout, a LinearLayout root whose only bound child is an included
 * toolbar. inflate builds the tree and calls bind, which finds include_toolbar, wraps it in a
 * ToolbarIncludeBinding and returns. If the id is absent, a NullPointerException names it.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class MsgAvtivityBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout	rootView;

	@NonNull
	public final ToolbarIncludeBinding	includeToolbar;

	private MsgAvtivityBinding(@NonNull
	LinearLayout rootView, @NonNull
	ToolbarIncludeBinding includeToolbar)
	{
		this.rootView = rootView;
		this.includeToolbar = includeToolbar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static MsgAvtivityBinding inflate(@NonNull
	LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MsgAvtivityBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup parent, boolean attachToParent)
	{
		View root = inflater.inflate(R.layout.msg_avtivity, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MsgAvtivityBinding bind(@NonNull
	View rootView)
	{
		// On the first missing view, break out with its id so it can be reported by name.
		int id;
		// With a single lookup, the labeled block has one exit: on a missing include, id is still
		// R.id.include_toolbar, so that is the name reported.
		missingId: {
			id = R.id.include_toolbar;
			View includeToolbar = rootView.findViewById(id);
			if (includeToolbar == null)
			{
				break missingId;
			}
			// The include is bound here, before the root is cast, so any failure inside
			// ToolbarIncludeBinding.bind surfaces first.
			ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

			return new MsgAvtivityBinding((LinearLayout) rootView, binding_includeToolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
