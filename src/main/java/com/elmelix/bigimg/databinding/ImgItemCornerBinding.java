/*
 * Binds the img_item_corner layout, whose root is a CardView holding two ImageViews, img and
 * img_chose. inflate builds the tree and calls bind, which finds both image views by id and throws
 * a NullPointerException naming the first one absent. It then exposes the root a second time as
 * item.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class ImgItemCornerBinding implements ViewBinding
{
	@NonNull
	private final CardView rootView;

	@NonNull
	public final ImageView img;

	@NonNull
	public final ImageView imgChose;

	/**
	 * Same object as rootView, published as a public field so callers can reach the card root
	 * directly; getRoot returns the identical instance.
	 */
	@SuppressWarnings("NullableProblems")
	@NonNull
	public final CardView item;

	private ImgItemCornerBinding(@NonNull
	CardView rootView, @NonNull
	ImageView img, @NonNull
	ImageView imgChose, @SuppressWarnings("NullableProblems")
	@NonNull
	CardView item)
	{
		this.rootView = rootView;
		this.img = img;
		this.imgChose = imgChose;
		this.item = item;
	}

	@Override
	@NonNull
	public CardView getRoot()
	{
		return rootView;
	}

	@NonNull
	public static ImgItemCornerBinding inflate(@NonNull
	LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ImgItemCornerBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup parent, boolean attachToParent)
	{
		View root = inflater.inflate(R.layout.img_item_corner, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImgItemCornerBinding bind(@NonNull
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

			id = R.id.img_chose;
			ImageView imgChose = rootView.findViewById(id);
			if (imgChose == null)
			{
				break missingId;
			}

			// No lookup is made for item: it is the root cast to CardView, so it can never be
			// missing and needs no break.
			CardView item = (CardView) rootView;

			return new ImgItemCornerBinding((CardView) rootView, img, imgChose, item);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
