/*
 * Popup that collects a custom output width and height for one image and returns them through
 * OnClose. While the lock is on, typing in one field fills the other to keep the original aspect
 * ratio. Focus flags make only the field being edited drive the other, so the echoed setText does
 * not bounce back. Confirm checks that both values lie between 1 and the original size, then calls
 * sure and dismisses. Dismissing also hides the keyboard.
 */
package com.elmelix.bigimg.ui.compress;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BasePop;
import com.elmelix.bigimg.databinding.CompressPopBinding;
import com.elmelix.bigimg.util.ScreenUtil;

public class CompressPop extends BasePop {

    CompressPopBinding binding;
    public OnClose onClose;
    /**
     * Aspect-ratio link, toggled by imgLock and on by default.
     */
    private boolean lock = true;
    /**
     * These track which field has focus; the watchers and dismiss read them.
     */
    boolean widthInput = false;
    boolean heightInput = false;
    private CompressEntity entity;

    public CompressPop(Context context, CompressEntity choseEntity) {
        super(context);
        this.entity = choseEntity;

        // The constructor body reads binding, so onViewCreated must already have assigned it
        // during super(context).
        binding.tvSize.setText("原尺寸为：" + entity.getWidthIn() + "*" + entity.getHeightIn());

        binding.etWidth.setOnFocusChangeListener((v, hasFocus) -> {
            widthInput = hasFocus;
        });


        binding.etHeight.setOnFocusChangeListener((v, hasFocus) -> {
            heightInput = hasFocus;
        });

        binding.etWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For an original of 4000×3000, typing 2000 sets the height to 2000 × 3000 / 4000
                // = 1500, with integer division truncating. Text that does not parse, such as an
                // empty field, clears the height.
                if (lock && widthInput) {
                    try {
                        int width = Integer.parseInt(s.toString().trim());
                        binding.etHeight.setText(width * entity.getHeightIn() / entity.getWidthIn() + "");
                    } catch (NumberFormatException e) {
                        binding.etHeight.setText("");
                    }
                }
            }
        });

        binding.etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the width watcher, so a height of 1500 on a 4000×3000 original gives a
                // width of 2000.
                if (lock && heightInput) {
                    try {
                        int height = Integer.parseInt(s.toString().trim());
                        binding.etWidth.setText(height * entity.getWidthIn() / entity.getHeightIn() + "");
                    } catch (NumberFormatException e) {
                        binding.etWidth.setText("");
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(View contentView) {

        binding = CompressPopBinding.bind(getContentView());

    }


    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.compress_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 72% of screen width, truncated, so 1080 px gives 777.
        setWidth((int) ((double) ScreenUtil.getScreenWidth(context) * 0.72));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {

        binding.imgClose.setOnClickListener(v -> {
            dismiss();
        });

        // Toggling only changes whether the watchers link the fields; values already typed stay.
        binding.imgLock.setOnClickListener(v -> {
            if (lock) {
                lock = false;
                binding.imgLock.setImageResource(R.mipmap.unlock);
            } else {
                lock = true;
                binding.imgLock.setImageResource(R.mipmap.lock);
            }
        });

        binding.tvSure.setOnClickListener(v -> {
            int width = 0;
            int height = 0;
            // A parse failure leaves that value at 0, and if width fails, height is never parsed,
            // so the checks below report it as missing.
            try {
                width = Integer.parseInt(binding.etWidth.getText().toString());
                height = Integer.parseInt(binding.etHeight.getText().toString());
            } catch (NumberFormatException e) {

            }

            if (width <= 0) {
                showShortToast("请输入压缩后的图片宽度");
                return;
            }

            if (width > entity.getWidthIn()) {
                showShortToast("压缩后的图片宽度不得大于原图宽度");
                return;
            }

            if (height <= 0) {
                showShortToast("请输入压缩后的图片高度");
                return;
            }

            if (height > entity.getHeightIn()) {
                showShortToast("压缩后的图片高度不得大于原图高度");
                return;
            }


            // isChecked tells the activity to apply the size to every image.
            if (onClose != null) {
                onClose.sure(width, height, binding.cbSize.isChecked());
            }
            dismiss();
        });


    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the keyboard from the field that had focus, checking width first.
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (widthInput) {
                imm.hideSoftInputFromWindow(binding.etWidth.getWindowToken(), 0);
            } else if (heightInput) {
                imm.hideSoftInputFromWindow(binding.etHeight.getWindowToken(), 0);
            }
        }
    }

    public interface OnClose {
        void sure(int width, int height, boolean isChecked);

    }

    public void setOnClose(OnClose onClose) {
        this.onClose = onClose;
    }

}
