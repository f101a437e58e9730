/*
 * Popup dialog where the user types one target width and height to apply to every image. The
 * entity passed in only supplies the source ratio used while the lock is on, and the popup keeps
 * its own lock flag, starting locked whatever the entity says. Confirm checks both numbers,
 * reports them with the lock through OnClose.sure and dismisses, and every dismiss also hides the
 * keyboard.
 */
package com.elmelix.bigimg.ui.size;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BasePop;
import com.elmelix.bigimg.databinding.SizePopBinding;
import com.elmelix.bigimg.util.ScreenUtil;

public class SizePop extends BasePop {
    SizePopBinding binding;

    public SizePop(Context context, SizeEntity entity) {
        super(context);
        this.entity = entity;
        // Focus flags mark which field the user is typing in, so a watcher rewrites the other
        // field only for real typing, not for text it set itself.
        binding.etWidth.setOnFocusChangeListener((view, b) -> {
            widthInput = b;
        });
        binding.etHeight.setOnFocusChangeListener((view, b) -> {
            heightInput = b;
        });
        binding.etWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Locked: width 1000 on a 4000x3000 source sets height 1000*3000/4000 = 750, and
                // bad or empty input clears the height; nothing is stored on the entity.
                if (lock && widthInput) {
                    try {
                        int outWidth = Integer.parseInt(editable.toString().trim());
                        int outHeight = outWidth * entity.getHeightIn() / entity.getWidthIn();
                        binding.etHeight.setText("" + outHeight);
                    } catch (NumberFormatException e) {
                        binding.etHeight.setText("");
                    }
                }

            }
        });
        binding.etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule from the other side: height 750 gives width 750*4000/3000 = 1000.
                if (lock && heightInput) {
                    try {
                        int outHeight = Integer.parseInt(editable.toString().trim());
                        int outWidth = outHeight * entity.getWidthIn() / entity.getHeightIn();
                        binding.etWidth.setText("" + outWidth);
                    } catch (NumberFormatException e) {
                        binding.etWidth.setText("");
                    }
                }

            }
        });
    }

    @Override
    public void onViewCreated(View contentView) {
        // The constructor uses binding right after super, so it must already be set by then.
        binding = SizePopBinding.bind(getContentView());
    }

    private SizeEntity entity;

    /**
     * Popup-local lock, toggled by imgLock and passed back through OnClose.sure.
     */
    private boolean lock = true;
    boolean widthInput = false;
    boolean heightInput = false;

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.size_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centered, content-high and 72% of the screen width, such as 777px on a 1080px screen,
        // since the cast truncates 777.6.
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.72));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.imgClose.setOnClickListener(view -> {
            dismiss();
        });
        // Toggles the lock and swaps the icon to match; values already typed stay as they are.
        binding.imgLock.setOnClickListener(view -> {
            if (lock) {
                lock = false;
                binding.imgLock.setImageResource(R.mipmap.unlock);

            } else {
                lock = true;
                binding.imgLock.setImageResource(R.mipmap.lock);
            }
        });
        binding.tvSure.setOnClickListener(view -> {
            // Both start at 0 so a parse failure, such as an empty field, falls through to the
            // matching toast; if width parses and height does not, only the height message shows.
            int width = 0, height = 0;
            try {
                width = Integer.parseInt(binding.etWidth.getText().toString());
                height = Integer.parseInt(binding.etHeight.getText().toString());
            } catch (NumberFormatException e) {
            }
            if (width <= 0) {
                showShortToast("请输入目标图片宽度");
                return;
            }
            if (height <= 0) {
                showShortToast("请输入目标图片高度");
                return;
            }
            // Without a listener the popup just closes.
            if (onClose != null) {
                onClose.sure(width, height, lock);
            }
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the keyboard from whichever field last had focus; if neither had focus nothing is
        // hidden.
        InputMethodManager method = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (method.isActive()) {
            if (widthInput) {
                method.hideSoftInputFromWindow(binding.etWidth.getWindowToken(), 0); //隐藏键盘
            }else if (heightInput){
                method.hideSoftInputFromWindow(binding.etHeight.getWindowToken(), 0); //隐藏键盘

            }
        }
    }

    public OnClose onClose;

    /**
     * Receives the confirmed width and height, both above zero, and the popup's lock state.
     */
    public interface OnClose {
        void sure(int width, int height, boolean isLock);
    }

    public void setOnClose(OnClose onClose) {
        this.onClose = onClose;
    }
}
