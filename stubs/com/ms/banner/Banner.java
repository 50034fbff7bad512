// Stand-in for the banner view com.ms.banner.Banner, written from this app's calls: a pager whose
// pages a HolderCreator builds, and that can turn them by itself. start builds the pages and turns
// them every 3 s once startAutoPlay has switched auto-play on; stopAutoPlay stops turning.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.HolderCreator;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends FrameLayout {

    private static final long TURN_DELAY = 3000;

    private final ViewPager pager;
    private List pages = new ArrayList();
    private HolderCreator creator;
    private int startPage;
    private boolean autoPlay;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            }
            postDelayed(this, TURN_DELAY);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <T> Banner setPages(List<T> pages, HolderCreator<T> creator) {
        this.pages = pages;
        this.creator = creator;
        return this;
    }

    public Banner setCurrentPage(int page) {
        startPage = page;
        return this;
    }

    public Banner setOffscreenPageLimit(int pagesEachSide) {
        pager.setOffscreenPageLimit(Math.max(1, pagesEachSide));
        return this;
    }

    public Banner startAutoPlay() {
        autoPlay = true;
        return this;
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(turn);
    }

    public void start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = creator.createView(getContext(), position, pages.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (startPage < pages.size()) {
            pager.setCurrentItem(startPage, false);
        }
        restartTurning();
    }

    private void restartTurning() {
        removeCallbacks(turn);
        if (autoPlay) {
            postDelayed(turn, TURN_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(turn);
    }
}
