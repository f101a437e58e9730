/* Replacement for the aboomy Banner view (com.to.aboomy.banner), which no registry serves: called members only. A ViewPager
 * whose pages are the views that the holder creator makes for each item. */

package com.to.aboomy.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class Banner extends RelativeLayout {
    private final ViewPager pager;
    private HolderCreator holderCreator;
    private final List<Object> items = new ArrayList<>();
    private boolean autoPlay = true;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setClipToPadding(false);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
        return this;
    }

    /**
     * The flag is only stored and nothing here reads it, so in this stub the pages never turn on
     * their own. The aboomy Banner, by contrast, turns them on a timer while auto play is on.
     */
    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Shows the neighbouring pages: sides is the padding left and right, gap the space between pages. */
    public Banner setPageMargin(int sides, int gap) {
        pager.setPadding(sides, 0, sides, 0);
        pager.setPageMargin(gap);
        return this;
    }

    public void setPages(List<?> pages) {
        items.clear();
        if (pages != null) items.addAll(pages);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = holderCreator.createView(getContext(), position, items.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public interface HolderCreator {
        View createView(Context context, int index, Object item);
    }
}
