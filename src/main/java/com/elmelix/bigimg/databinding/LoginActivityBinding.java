/*
 * Binds the login_activity layout: a container FrameLayout, two EditText fields et_name and
 * et_pwd, an image view, an included toolbar and five text views, under a LinearLayout root. The
 * inflate overloads inflate the layout, optionally add it to a parent and call bind. bind resolves
 * the ten ids in a fixed order and keeps each view in a final field, wrapping the include in a
 * ToolbarIncludeBinding as soon as it is found. The first id absent from the tree stops the search
 * and is thrown as a NullPointerException carrying its resource name.
 */
package com.elmelix.bigimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;

public final class LoginActivityBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout	rootView;

	@NonNull
	public final FrameLayout	container;

	@NonNull
	public final EditText	etName;

	@NonNull
	public final EditText	etPwd;

	@NonNull
	public final ImageView	imgPrivate;

	/**
	 * A nested binding rather than a view, built from the view found under include_toolbar.
	 */
	@NonNull
	public final ToolbarIncludeBinding	includeToolbar;

	@NonNull
	public final TextView	tvForget;

	@NonNull
	public final TextView	tvLogin;

	@NonNull
	public final TextView	tvPrivate;

	@NonNull
	public final TextView	tvRegister;

	@NonNull
	public final TextView	tvUser;

	private LoginActivityBinding(@NonNull
	LinearLayout rootView, @NonNull
	FrameLayout container, @NonNull
	EditText etName, @NonNull
	EditText etPwd, @NonNull
	ImageView imgPrivate, @NonNull
	ToolbarIncludeBinding includeToolbar, @NonNull
	TextView tvForget, @NonNull
	TextView tvLogin, @NonNull
	TextView tvPrivate, @NonNull
	TextView tvRegister, @NonNull
	TextView tvUser)
	{
		this.rootView = rootView;
		this.container = container;
		this.etName = etName;
		this.etPwd = etPwd;
		this.imgPrivate = imgPrivate;
		this.includeToolbar = includeToolbar;
		this.tvForget = tvForget;
		this.tvLogin = tvLogin;
		this.tvPrivate = tvPrivate;
		this.tvRegister = tvRegister;
		this.tvUser = tvUser;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static LoginActivityBinding inflate(@NonNull
	LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LoginActivityBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup parent, boolean attachToParent)
	{
		// attachToRoot stays false, so inflate returns the layout's own root, which bind needs.
		// Attaching, if asked for, happens with addView, and then parent must not be null.
		View root = inflater.inflate(R.layout.login_activity, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LoginActivityBinding bind(@NonNull
	View rootView)
	{
		// On the first missing view, break out with its id so it can be reported by name.
		int id;
		// Lookup order matters only for the error. If several ids are missing, the message names
		// whichever comes first in this sequence, for example container before et_name.
		missingId: {
			id = R.id.container;
			FrameLayout container = rootView.findViewById(id);
			if (container == null)
			{
				break missingId;
			}

			id = R.id.et_name;
			EditText etName = rootView.findViewById(id);
			if (etName == null)
			{
				break missingId;
			}

			id = R.id.et_pwd;
			EditText etPwd = rootView.findViewById(id);
			if (etPwd == null)
			{
				break missingId;
			}

			id = R.id.img_private;
			ImageView imgPrivate = rootView.findViewById(id);
			if (imgPrivate == null)
			{
				break missingId;
			}

			id = R.id.include_toolbar;
			View includeToolbar = rootView.findViewById(id);
			if (includeToolbar == null)
			{
				break missingId;
			}
			ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

			id = R.id.tv_forget;
			TextView tvForget = rootView.findViewById(id);
			if (tvForget == null)
			{
				break missingId;
			}

			id = R.id.tv_login;
			TextView tvLogin = rootView.findViewById(id);
			if (tvLogin == null)
			{
				break missingId;
			}

			id = R.id.tv_private;
			TextView tvPrivate = rootView.findViewById(id);
			if (tvPrivate == null)
			{
				break missingId;
			}

			id = R.id.tv_register;
			TextView tvRegister = rootView.findViewById(id);
			if (tvRegister == null)
			{
				break missingId;
			}

			id = R.id.tv_user;
			TextView tvUser = rootView.findViewById(id);
			if (tvUser == null)
			{
				break missingId;
			}

			// All ten lookups passed. The root cast to LinearLayout is the only check left, and it
			// fails with a ClassCastException for any other root type.
			return new LoginActivityBinding((LinearLayout) rootView, container, etName, etPwd,
					imgPrivate, binding_includeToolbar, tvForget, tvLogin, tvPrivate, tvRegister,
					tvUser);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
