// Stand-in for MagicIndicator's IPagerTitleView: a tab title told how much it is the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** 1 = this tab is selected, 0 = it is not; values between while the pager scrolls. */
    void onEnter(float enterPercent);
}
