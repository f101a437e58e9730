/*
 * Binds the img_item layout, a FrameLayout root with a single ImageView. inflate builds the tree,
 * and bind looks up R.id.img, throwing a NullPointerException with the id's resource name if it is
 * absent.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class ImgItemBinding implements ViewBinding
{
	/**
	 * Typed as FrameLayout, so getRoot returns it without a cast, and bind requires the layout
	 * root to be one.
	 */
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final ImageView img;

	private ImgItemBinding(@NonNull
	FrameLayout rootView, @NonNull
	ImageView img)
	{
		this.rootView = rootView;
		this.img = img;
	}

	@Override
	@NonNull
	public FrameLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static ImgItemBinding inflate(@NonNull
	LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ImgItemBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup parent, boolean attachToParent)
	{
		// The parent only supplies layout params. attachToParent decides whether addView runs, and
		// then parent must be non-null.
		View root = inflater.inflate(R.layout.img_item, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImgItemBinding bind(@NonNull
	View rootView)
	{
		// On the first missing view, break out with its id so it can be reported by name.
		int id;
		missingId: {
			id = R.id.img;
			ImageView img = rootView.findViewById(id);
			if (img == null)
			{
				break missingId;
			}

			return new ImgItemBinding((FrameLayout) rootView, img);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
