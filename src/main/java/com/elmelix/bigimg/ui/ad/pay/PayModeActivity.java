/*
 * Shows the price of a membership plan, lets the user pick one of two payment types and, on buy,
 * opens PayActivity with the chosen type and the plan. The plan arrives in the "data" extra and is
 * passed on unchanged.
 */
package com.elmelix.bigimg.ui.ad.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.PayModeActivityBinding;
import com.elmelix.bigimg.ui.ad.entity.VipGroupEntity;
import com.elmelix.bigimg.util.LoginUtil;
import com.elmelix.bigimg.util.ScreenUtil;

import java.text.DecimalFormat;

public class PayModeActivity extends BaseActivity {
    PayModeActivityBinding binding;

    @Override
    protected void initView() {

    }

    @Override
    protected View getLayoutRes() {
        binding = PayModeActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewClicked() {
        // Each tap sets payType, 0 or 1 as PayActivity expects, marks the tapped row with the
        // right_red icon at its end and clears the other row's mark, so after a tap only the
        // chosen row shows the mark.
        binding.tvAli.setOnClickListener(v -> {
            payType = 0;
            binding.tvAli.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.alipay, 0, R.mipmap.right_red, 0);
            binding.tvWx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wxpay, 0, 0, 0);
        });
        binding.tvWx.setOnClickListener(v -> {
            payType = 1;
            binding.tvAli.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.alipay, 0, 0, 0);
            binding.tvWx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wxpay, 0, R.mipmap.right_red, 0);
        });
        binding.tvBuy.setOnClickListener(v -> {
            // Nothing opens here when LoginUtil.isLogin returns false. mData may be null, in which
            // case PayActivity loads nothing.
            if (LoginUtil.isLogin(this)) {
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("type", payType);
                intent.putExtra("data", mData);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("支付订单");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

        //下面是业务代码
        DecimalFormat formater = new DecimalFormat("0.##");
        mData = (VipGroupEntity.VipBean) getIntent().getSerializableExtra("data");
        if (mData != null) {
            // The 0.## pattern drops trailing zeros and keeps at most two decimals: 30.0 shows as
            // ¥30, 29.5 as ¥29.5 and 19.999 as ¥20.
            binding.tvPrice.setText("¥" + formater.format(mData.getJiage()));
        }
    }

    //默认支付宝支付
    private int payType = 0;
    /**
     * Read in initHeaderView and sent on by the buy button; null when the intent carries no plan.
     */
    private VipGroupEntity.VipBean mData;

    @Override
    protected void loadData() {

    }

    @Override
    protected void setData() {

    }

}
