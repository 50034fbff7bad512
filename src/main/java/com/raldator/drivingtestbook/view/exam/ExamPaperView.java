/*
 * Builds a two-tab subject switcher: a tab strip above a pager that holds one fragment per
 * subject. init is the entry point. It stores the optional parent fragment, then builds the strip,
 * then the pager. The chosen tab is kept in preferences under "practiceKmType" as "km1" or "km4".
 * That value is read to pick the starting page and written on each later page change. Fragments
 * live in the parent fragment's child manager, or in the activity's manager when there is no
 * parent.
 */
package com.raldator.drivingtestbook.view.exam;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.drivingtestbook.base.BaseConstraintLayout;
import com.raldator.drivingtestbook.fragment.KMFourFragment;
import com.raldator.drivingtestbook.fragment.KMOneFragment;
import com.raldator.drivingtestbook.view.MyLineIndicator;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.main.core.adapter.FragmentAdapter;
import app.shared.core.base.BaseFragment;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ExamPaperView extends BaseConstraintLayout {
    @BindView(R.id.view_tab)
    public MagicIndicator view_tab;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    /**
     * List order is page order: index 0 holds kmOneFragment and index 1 holds kmFourFragment,
     * matching the tab titles.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public KMOneFragment kmOneFragment = new KMOneFragment();
    public KMFourFragment kmFourFragment = new KMFourFragment();
    /**
     * This is chosen in setupPager according to whether parentFragment is set.
     */
    public FragmentManager fragmentManager;

    /**
     * Null means the fragments are hosted by the activity instead.
     */
    public BaseFragment parentFragment;

    public ExamPaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 导航栏
     */
    public final void setupIndicator() {
        // The binding forwards the pager's scroll and selection events to the strip, so the
        // indicator follows swipes.
        ViewPagerHelper.bind(view_tab, mViewPager);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tabs evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {//导航栏数量
                // The count is fixed at 2, matching the two fragments added in setupPager.
                return 2;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {//指示器
                MyLineIndicator indicator = new MyLineIndicator(context);
                // Sizes are given in dp and converted to pixels, so the line scales with screen
                // density.
                indicator.setLineWidth(SizeUtils.dp2px(44.0F));
                indicator.setLineHeight(SizeUtils.dp2px(8.0F));
                indicator.setMode(2);
                // The two colours are opaque ARGB values handed straight to the indicator.
                indicator.setColors(0xFFFF0000, 0xFF0000FF);
                indicator.setYOffset(10);
                indicator.setRoundRadius(SizeUtils.dp2px(4.0F));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {//标题
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_view_paper_n));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_view_paper_s));
                // Index 0 gets the first subject's title, and any other index falls through to the
                // second.
                switch (index) {
                    case 0:
                        colorTransitionPagerTitleView.setText(("科一"));
                        break;
                    case 1:
                    default:
                        colorTransitionPagerTitleView.setText(("科四"));
                        break;
                }
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                // A tap moves the pager; the binding then updates the indicator, and the page
                // listener saves the subject.
                colorTransitionPagerTitleView.setOnClickListener(v -> selectTitle(index, v));
                return colorTransitionPagerTitleView;
            }

            private void selectTitle(int index, View view) {
                mViewPager.setCurrentItem(index);

            }
        });
        view_tab.setNavigator(commonNavigator);
    }

    /**
     * viewPager
     */
    public final void setupPager() {
        fragments.add(kmOneFragment);
        fragments.add(kmFourFragment);
        // With no parent fragment, the context must be a BaseActivity, or this cast throws.
        if (parentFragment == null) {
            fragmentManager = ((BaseActivity) mContext).getSupportFragmentManager();
        } else {
            fragmentManager = parentFragment.getChildFragmentManager();
        }
        mViewPager.setAdapter(new FragmentAdapter(fragmentManager, fragments));
        // A limit of 1 keeps one page on each side alive, so with two pages both fragments stay
        // created.
        mViewPager.setOffscreenPageLimit(1);//设置其他位置最多可以缓存的页面数
        //设置默认选项卡 0是科一 , 1是科四
        if (PreferenceUtil.getString("practiceKmType", "").equals("")) {
            // On first run "km1" is saved, so the read below never sees an empty value.
            PreferenceUtil.put("practiceKmType", "km1");
        }
        // A stored "km4" opens page 1 and anything else opens page 0. The listener is registered
        // after this call, so this first jump is not written back. Each later change saves "km1"
        // for page 0 and "km4" for any other page.
        mViewPager.setCurrentItem(PreferenceUtil.getString("practiceKmType", "").equals("km4") ? 1 : 0);
        //页面状态监听
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 当前滚动是状态（闲置，拖动，固定）
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // 页面滚动偏移量
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // 主要看这个，当前显示页面
            @Override
            public void onPageSelected(int position) {
                //保存当前科目
                PreferenceUtil.put("practiceKmType", position == 0 ? "km1" : "km4");
            }
        });
    }

    /**
     * This goes through the same page listener, so the chosen subject is saved.
     */
    public void selectPage(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public int getLayout() {
        return R.layout.view_exam_paper;
    }

    /**
     * parentFragment must be set before setupPager, which reads it to choose the fragment manager.
     */
    public void init(BaseFragment parentFragment) {
        this.parentFragment = parentFragment;
        setupIndicator();
        setupPager();
    }


}
