/*
 * A header for the exam result screen that shows the score, a pass image pair and a medal with a
 * matching text colour. At construction it sets the iv_screen height to the stored "screenTopH"
 * value when that value is positive. showResult always sets the score text and changes the other
 * views only when the pass flag or the score band calls for it.
 */
package com.raldator.drivingtestbook.view.exam;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.base.BaseConstraintLayout;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public class ExamResultTopVIew extends BaseConstraintLayout {

    @BindView(R.id.iv_bg)
    public ImageView iv_bg;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_medal)
    public ImageView iv_medal;
    @BindView(R.id.tv_score)
    public TextView tv_score;
    @BindView(R.id.tv_score_f)
    public TextView tv_score_f;

    public ExamResultTopVIew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only a positive stored height is applied; with the default of 0 the layout's own height
        // stays.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParams = iv_screen.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            iv_screen.setLayoutParams(layoutParams);
        }
    }

    public void showResult(boolean isPass, int score) {
        tv_score.setText(String.valueOf(score));
        // On a fail the background and tips images are left as the layout sets them.
        if (isPass) {
            iv_bg.setImageResource(R.mipmap.icon_exam_result_bg);
            iv_tips.setImageResource(R.mipmap.icon_exam_result_tips_success);
        }

        // Scores below 80 keep the layout's medal and colours; 80–89 gives medal 2 with dark text,
        // 90–95 medal 3 with white text, and 96 or more medal 4 with white text. For example, 92
        // fails the first inner test (92 < 90 is false) and passes the second (92 < 96).
        if (score >= 80) {
            if (score < 90) {
                iv_medal.setImageResource(R.mipmap.icon_exam_result_2);
                tv_score.setTextColor(0xFF2A3C70);
                tv_score_f.setTextColor(0xFF2A3C70);
            } else if (score < 96) {
                iv_medal.setImageResource(R.mipmap.icon_exam_result_3);
                tv_score.setTextColor(0xFFFFFFFF);
                tv_score_f.setTextColor(0xFFFFFFFF);
            } else {
                iv_medal.setImageResource(R.mipmap.icon_exam_result_4);
                tv_score.setTextColor(0xFFFFFFFF);
                tv_score_f.setTextColor(0xFFFFFFFF);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.view_exam_result_top;
    }
}
