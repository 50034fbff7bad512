// Stand-in for MagicIndicator's ViewPagerHelper (net.lucode.hackware.magicindicator): makes the
// indicator follow a ViewPager, while it scrolls and when a page is picked.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset);
            }

            // Sent as a zero-offset scroll, unlike MagicIndicator's helper, which forwards
            // onPageSelected and scroll-state changes.
            @Override
            public void onPageSelected(int position) {
                indicator.onPageScrolled(position, 0f);
            }
        });
    }
}
