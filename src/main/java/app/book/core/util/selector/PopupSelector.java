/*
 * Finds the current grid by matching the saved car type and subject against HomeUiBean. It then
 * walks that grid round-robin from an index stored in preferences. The index persists between
 * calls, so each call with advance moves the offer on to the next locked module.
 */
package app.book.core.util.selector;

import com.raldator.drivingtestbook.bean.HomeUiBean;
import com.raldator.drivingtestbook.util.PrefKeys;
import com.raldator.drivingtestbook.util.topic.ZxlxHelper;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.util.List;

/**
 * Picks the module the home screen's active popup offers: in turn, the next module of the current
 * car type and subject's grid that is still locked today. With ads off nothing is locked.
 */
public class PopupSelector {

    /**
     * advance = start after the module offered last (kept as "activePopupIndex"), otherwise from
     * it; none is the answer when no module is locked (the wrong-answer book "17" never is).
     */
    public static String nextId(boolean advance, String none) {
        // Stays null when the home data is missing or no car type and subject match. If several
        // subjects match, the last one wins.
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
        if (modules == null || !PrefKeys.isAdOpen()) {
            return none;
        }
        // Holds -1 on first use, so the walk starts at index 0.
        int last = PreferenceUtil.getInt("activePopupIndex", -1);
        // Stepping back one makes the first probe land on the last offered module, so that module
        // is offered again if it is still locked. Example: last 3 becomes 2, and the first probe
        // is (2+1)=3. The last >= 0 guard keeps -1 from becoming -2.
        if (!advance && last >= 0) {
            last--;
        }
        // i runs from 1 to size, so each module is visited once and the walk ends at last itself.
        // Example: with 5 modules and last 3, the indices are 4, 0, 1, 2, 3.
        for (int i = 1; i <= modules.size(); i++) {
            int at = (last + i) % modules.size();
            String id = modules.get(at).getMkId();
            if (!id.equals("17") && !ZxlxHelper.getTypeName(id).isEmpty() && !PrefKeys.isUnlocked(PrefKeys.getKey(id))) {
                // Stored only when a module is found, so a walk that finds nothing leaves the
                // index as it was.
                PreferenceUtil.put("activePopupIndex", at);
                return id;
            }
        }
        return none;
    }
}
