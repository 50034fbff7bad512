package app.book.core.util.selector;

import com.raldator.drivingtestbook.bean.HomeUiBean;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.util.List;

/**
 * Picks the module the home screen's active popup offers: the modules of the current car type and
 * subject's grid in turn.
 */
public class PopupSelector {

    /**
     * advance = move on from the module offered last (kept as "activePopupIndex"), otherwise offer
     * it again; none is the answer when the home config has no module for this car type and
     * subject.
     */
    public static String nextId(boolean advance, String none) {
        List<HomeUiBean.HomeJZBean.HomeKMBean.MKBarBean> modules = null;
        if (HomeUiBean.getInstance() != null) {
            for (HomeUiBean.HomeJZBean jz : HomeUiBean.getInstance().getJiazhao()) {
                if (jz.getType().equals(PreferenceUtil.getString("driveType", "xc"))) {
                    for (HomeUiBean.HomeJZBean.HomeKMBean km : jz.getKm()) {
                        if (km.getKmType().equals(PreferenceUtil.getString("practiceKmType", "km1"))) {
                            modules = km.getMkBar();
                        }
                    }
                }
            }
        }
        if (modules == null || modules.isEmpty()) {
            return none;
        }
        int index = PreferenceUtil.getInt("activePopupIndex", -1);
        if (advance || index < 0) {
            index = (index + 1) % modules.size();
            PreferenceUtil.put("activePopupIndex", index);
        }
        return modules.get(index % modules.size()).getMkId();
    }
}
