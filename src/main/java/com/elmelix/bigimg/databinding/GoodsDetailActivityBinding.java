/*
 * Gives typed access to the fourteen required views of the goods_detail_activity layout under a
 * LinearLayout root: a Banner, two ImageViews, a FrameLayout, nine TextViews and a TBSWebView.
 * Callers get an instance through either inflate overload or by calling bind on a tree they
 * already have. Every path ends in bind, which checks the views in a fixed order and builds the
 * holder only when none is missing. The fields never change after construction.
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
import androidx.viewbinding.ViewBinding;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.widget.TBSWebView;
import com.to.aboomy.banner.Banner;

public final class GoodsDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imgFrom;

  @NonNull
  public final ImageView imgFromShop;

  /**
   * bind assigns the lookup result to this FrameLayout type, so the view at ll_get_coupon must be
   * a FrameLayout or subclass, else bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llGetCoupon;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGetCoupon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvPriceOriginalInfo;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSold;

  @NonNull
  public final TBSWebView webView;

  /**
   * Only bind calls this, and only once all fourteen lookups are non-null, so the NonNull marks on
   * the fields hold.
   */
  private GoodsDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imgFrom, @NonNull ImageView imgFromShop,
      @NonNull FrameLayout llGetCoupon, @NonNull TextView tvCoupon,
      @NonNull TextView tvGetCoupon, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceInfo, @NonNull TextView tvPriceOriginal,
      @NonNull TextView tvPriceOriginalInfo, @NonNull TextView tvShopName,
      @NonNull TextView tvSold, @NonNull TBSWebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgFrom = imgFrom;
    this.imgFromShop = imgFromShop;
    this.llGetCoupon = llGetCoupon;
    this.tvCoupon = tvCoupon;
    this.tvGetCoupon = tvGetCoupon;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceInfo = tvPriceInfo;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvPriceOriginalInfo = tvPriceOriginalInfo;
    this.tvShopName = tvShopName;
    this.tvSold = tvSold;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root receive layout params suited to it, while attaching is left to
    // the explicit step below.
    View root = inflater.inflate(R.layout.goods_detail_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // id is declared before the label so its last assigned value survives the break and can be
    // turned into a name below.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.img_from;
      ImageView imgFrom = rootView.findViewById(id);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.img_from_shop;
      ImageView imgFromShop = rootView.findViewById(id);
      if (imgFromShop == null) {
        break missingId;
      }

      id = R.id.ll_get_coupon;
      FrameLayout llGetCoupon = rootView.findViewById(id);
      if (llGetCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_get_coupon;
      TextView tvGetCoupon = rootView.findViewById(id);
      if (tvGetCoupon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_info;
      TextView tvPriceInfo = rootView.findViewById(id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_price_original;
      TextView tvPriceOriginal = rootView.findViewById(id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_price_original_info;
      TextView tvPriceOriginalInfo = rootView.findViewById(id);
      if (tvPriceOriginalInfo == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_sold;
      TextView tvSold = rootView.findViewById(id);
      if (tvSold == null) {
        break missingId;
      }

      // web_view is checked last, so when several views are missing the message names whichever
      // comes first in this sequence; with both tv_sold and web_view absent it names tv_sold.
      id = R.id.web_view;
      TBSWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup passed, so a wrong root type surfaces
      // as ClassCastException rather than the missing-view message.
      return new GoodsDetailActivityBinding((LinearLayout) rootView, banner, imgFrom, imgFromShop,
          llGetCoupon, tvCoupon, tvGetCoupon, tvName, tvPrice, tvPriceInfo, tvPriceOriginal,
          tvPriceOriginalInfo, tvShopName, tvSold, webView);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_price gives a message
    // ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
