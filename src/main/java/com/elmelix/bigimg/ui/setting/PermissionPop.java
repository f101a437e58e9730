/*
 * Shows a full-width popup at the top of the screen listing permission explanations in a vertical
 * RecyclerView backed by PermissionAdapter.
 */
package com.elmelix.bigimg.ui.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BasePop;
import com.elmelix.bigimg.databinding.PermissionPopBinding;
import com.elmelix.bigimg.util.ScreenUtil;

import java.util.List;

public class PermissionPop extends BasePop {
    private PermissionPopBinding binding;

    public PermissionPop(Context context, List<PermissionEntity> list) {
        super(context);
        // binding is usable here only because onViewCreated has assigned it during super(context).
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        PermissionAdapter adapter = new PermissionAdapter(R.layout.permission_item,list);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PermissionPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.permission_pop));

        setPopupGravity(Gravity.TOP);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height wraps its content but is capped at 90% of the screen, e.g. a 2000 px screen gives
        // at most 1800.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context)*.9));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background leaves the screen under the popup undimmed.
        setBackground(R.color.transparent);
    }

    @Override
    protected void initView() {

    }

}
