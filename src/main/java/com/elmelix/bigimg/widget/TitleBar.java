/*
 * A configurable title bar with a centre title, a left area and a right area, each holding text
 * and an image, and a back image on the left. The constructor inflates the layout into this view
 * and sets default colours and images. initAttrs then overrides those defaults from XML
 * attributes, and initView pushes the resulting fields into the child views. After construction,
 * callers change the bar only through the public setters, which act on the child views directly
 * rather than on the fields.
 */
package com.elmelix.bigimg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmelix.bigimg.R;

/**
 *
 * @description 通用的TitleBar
 */
public class TitleBar extends RelativeLayout {


    /**
     * Clickable containers for each area. Click listeners and enabled state are set on these, so
     * the whole container is the tap target rather than just its text or image.
     */
    public FrameLayout mTitleLayout;
    public FrameLayout mLeftLayout;
    public FrameLayout mRightLayout;


    private ImageView mTitleImage;
    private ImageView mLeftImage;
    private ImageView mRightImage;
    private ImageView mBackImage;

    private TextView mLeftText;
    private TextView mRightText;

    private TextView mTitleText;

    /**
     * Text read from XML. It stays null when the attribute is absent.
     */
    private String leftText;
    private String  	rightText;
    private String titleText;

    // 字体颜色
    private int leftTextColor;
    private int rightTextColor;
    private int titleTextColor ;

    //字体大小
    private int leftTextSize = 13;
    private int rightTextSize = 13;
    private int titleTextSize = 17;

    private int leftImageResource;
    private int rightImageResource;
    private int backImageResource;

    private  int titleImageResource;

    /**
     * Visibility defaults used when the XML gives no value. By default only the title text is
     * shown.
     */
    private boolean
            isTitleTextShow=true,
            isTitleImageShow=false,
            isRightTextShow=false,
            isRightImageShow=false,
            isLeftImageShow=false,
            isLeftTextShow=false,
            isBackImageShow=false;


    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: the layout must be inflated before initView looks up children, defaults
     * must be set before initAttrs so attributes can override them, and initAttrs must run before
     * initView so the views get the final values.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);

        View.inflate(context, R.layout.view_titlebar, this);

        // Opaque white (ARGB) for all three text colours unless attributes set them.
        leftTextColor=titleTextColor= rightTextColor=0xFFFFFFFF;
        leftImageResource=R.mipmap.arrow_left_white;
        rightImageResource=R.mipmap.arrow_right_grey;
        backImageResource=R.mipmap.arrow_left_white;
        titleImageResource=R.mipmap.arrow_right_grey;

        initAttrs(context, attrs);
        initView();
    }
    /**
     * Reads the TitleBar styleable. Each getter receives the current field as its fallback, so any
     * attribute left out keeps the default assigned in the constructor.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Converts the sp defaults to pixels using the display metrics, truncating the fractional
        // part. For example, at a scaled density of 3, 13sp becomes 39px and 17sp becomes 51px.
        // This is needed because getDimensionPixelSize returns pixels and the size setters apply
        // COMPLEX_UNIT_PX.
        leftTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, leftTextSize, dm);
        rightTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, rightTextSize, dm);
        titleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, titleTextSize, dm);
        // The TypedArray must be recycled once reading is done, which happens at the end of this
        // method.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        isTitleTextShow = a.getBoolean(R.styleable.TitleBar_isTitleTextShow, isTitleTextShow);
        isTitleImageShow = a.getBoolean(R.styleable.TitleBar_isTitleImageShow, isTitleImageShow);
        isLeftTextShow = a.getBoolean(R.styleable.TitleBar_isLeftTextShow, isLeftTextShow);
        isLeftImageShow = a.getBoolean(R.styleable.TitleBar_isLeftImageShow, isLeftImageShow);
        isBackImageShow = a.getBoolean(R.styleable.TitleBar_isBackImageShow, isBackImageShow);
        isRightTextShow = a.getBoolean(R.styleable.TitleBar_isRightTextShow, isRightTextShow);
        isRightImageShow = a.getBoolean(R.styleable.TitleBar_isRightImageShow, isRightImageShow);

        leftTextSize=a.getDimensionPixelSize(R.styleable.TitleBar_leftTextSize,leftTextSize);
        rightTextSize=a.getDimensionPixelSize(R.styleable.TitleBar_rightTextSize,rightTextSize);
        titleTextSize=a.getDimensionPixelSize(R.styleable.TitleBar_titleTextSize,titleTextSize);

        leftTextColor=a.getColor(R.styleable.TitleBar_leftTextColor,leftTextColor);
        rightTextColor=a.getColor(R.styleable.TitleBar_rightTextColor,rightTextColor);
        titleTextColor=a.getColor(R.styleable.TitleBar_titleTextColor,titleTextColor);
        // 左标题
        leftText = (String) a.getText(R.styleable.TitleBar_leftText);

        // 右标题
        rightText = (String) a.getText(R.styleable.TitleBar_rightText);

        // 标题
        titleText = (String) a.getText(R.styleable.TitleBar_titleText);

        //左侧图标
        leftImageResource =a.getResourceId(R.styleable.TitleBar_leftImageResource,leftImageResource);
        // 右侧图标
        rightImageResource=a.getResourceId(R.styleable.TitleBar_rightImageResource,rightImageResource);
        // 后退图标
        backImageResource=a.getResourceId(R.styleable.TitleBar_backImageResource,backImageResource);
        //标题图标
        titleImageResource=a.getResourceId(R.styleable.TitleBar_titleImageResource,titleImageResource);

        //回收资源
        a.recycle();
    }

    /**
     * Looks up each child by id and applies visibility, size, colour, text and image from the
     * fields. Images are assigned even when hidden, so a later isShow… call with true displays the
     * configured drawable.
     */
    private void initView(){

        mTitleLayout=(FrameLayout)findViewById(R.id.fl_title);
        mTitleText = (TextView) findViewById(R.id.tv_bar_title);
        isShowTitleTextView(isTitleTextShow);
        setTitleTextSize(titleTextSize);
        setTitleTextColor(titleTextColor);
        setTitleText(titleText);
        mTitleImage=(ImageView)findViewById(R.id.img_bar_title);
        isShowTitleImageView(isTitleImageShow);
        setTitleDrawable(titleImageResource);
        mLeftLayout=(FrameLayout)findViewById(R.id.fl_left);
        mBackImage=(ImageView)findViewById(R.id.img_bar_back);
        isShowBackImageView(isBackImageShow);
        setBackDrawable(backImageResource);
        mLeftText = (TextView) findViewById(R.id.tv_bar_left);
        isShowLeftTextView(isLeftTextShow);
        setLeftTextSize(leftTextSize);
        setLeftTextColor(leftTextColor);
        setLeftText(leftText);
        mLeftImage=(ImageView)findViewById(R.id.img_bar_left);
        isShowLeftImageView(isLeftImageShow);
        setLeftDrawable(leftImageResource);

        mRightLayout=(FrameLayout)findViewById(R.id.fl_right);
        mRightText = (TextView) findViewById(R.id.tv_bar_right);
        isShowRightTextView(isRightTextShow);
        setRightTextSize(rightTextSize);
        setRightTextColor(rightTextColor);
        setRightText(rightText);
        mRightImage=(ImageView)findViewById(R.id.img_bar_right);
        isShowRightImageView(isRightImageShow);
        setRightDrawable(rightImageResource);
    }

    /**
     * 控制Title是否引动TextView
     *
     * @param visibility
     *            false 隐藏，true 显示
     */
    public void isShowTitleTextView(Boolean visibility) {
        // The parameter is a boxed Boolean, so passing null throws on unboxing. GONE also removes
        // the view from layout, unlike INVISIBLE.
        mTitleText.setVisibility(visibility ? VISIBLE : GONE);
    }


    /**
     * 控制Title是否引动ImageView
     *
     * @param visibility
     *            false 隐藏，true 显示
     */
    public void isShowTitleImageView(Boolean visibility) {
        mTitleImage.setVisibility(visibility ? VISIBLE : GONE);
    }


    /**
     * 控制Leftittle是否引动TextView
     *
     * @param visibility
     *            false 隐藏，true 显示
     */
    public void isShowLeftTextView(Boolean visibility) {
        mLeftText.setVisibility(visibility ? VISIBLE : GONE);
    }
    /**
     * 控制Leftittle是否引动ImageView
     *
     * @param visibility
     *            false 隐藏，true 显示
     */
    public void isShowLeftImageView(Boolean visibility) {
        mLeftImage.setVisibility(visibility ? VISIBLE : GONE);
    }
    /**
     * 控制BackImage是否引动ImageView
     * 一般用于隐藏和显示默认的 后退的ImageView
     * @param visibility
     *            false 隐藏，true 显示
     */
    public void isShowBackImageView(Boolean visibility) {
        mBackImage.setVisibility(visibility ? VISIBLE : GONE);
    }


    /**
     * Unlike the other visibility toggles, this one takes a primitive boolean, so null cannot be
     * passed.
     */
    public void isShowRightTextView(boolean visibility) {
        mRightText.setVisibility(visibility ? VISIBLE : GONE);
    }
    /**
     * 控制右侧是否引动ImageView
     *
     * @param visibility
     *            false 隐藏，true 显示
     */
    public void isShowRightImageView(Boolean visibility) {
        mRightImage.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * resId must be a drawable resource. The value replaces whatever image the view held before.
     */
    public void setTitleDrawable(int resId) {
        mTitleImage.setImageResource(resId);
    }

    public void setLeftDrawable(int resId) {
        mLeftImage.setImageResource(resId);
    }

    public void setRightDrawable(int resId) {
        mRightImage.setImageResource(resId);
    }
    public void setBackDrawable(int resId) {
        mBackImage.setImageResource(resId);
    }

    /**
     * 设置标题字体的大小
     *
     * @param size
     */
    public void setTitleTextSize(int size) {
        // The size is interpreted as pixels, not sp. A caller holding an sp value must convert it
        // first, as initAttrs does.
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 设置左边字体的大小
     *
     * @param size
     */
    public void setLeftTextSize(int size) {
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 设置右边字体的大小
     *
     * @param size
     */
    public void setRightTextSize(int size) {
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 设置标题文字的字体颜色
     *
     * @param color
     */
    public void setTitleTextColor(int color) {
        mTitleText.setTextColor(color);
    }


    /**
     * 设置左标题文字的字体颜色
     *
     * @param color
     */
    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }


    /**
     * 设置右标题文字的字体颜色
     *
     * @param color
     */
    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }



    /**
     * These setters update only the view. The leftText, rightText and titleText fields keep their
     * XML values.
     */
    public void setTitleText(String text) {
        mTitleText.setText(text);
    }

    /**
     * An overload so a StringBuilder can be passed without calling toString first.
     */
    public void setTitleText(StringBuilder text) {
        mTitleText.setText(text);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }


    /**
     * 设置Title点击监听
     *
     * @param listener
     */
    public void setOnTitleClickListener(OnClickListener listener) {
        // The listener is attached to the whole title container, so taps on the title text or
        // title image both reach it.
        mTitleLayout.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        mRightLayout.setOnClickListener(listener);
    }

    /**
     * 设置左侧点击监听
     *
     * @param listener
     */
    public void setOnLeftClickListener(OnClickListener listener) {
        mLeftLayout.setOnClickListener(listener);
    }


    /**
     * Toggles the enabled state of the right container. A disabled view does not deliver clicks to
     * its OnClickListener.
     */
    public void setOnRightEnable(boolean enable) {
        mRightLayout.setEnabled(enable);
    }

    public void setOnLeftEnable(boolean enable) {
        mLeftLayout.setEnabled(enable);
    }

    public void setTitleEnable(boolean enable) {
        mTitleLayout.setEnabled(enable);
    }


}
