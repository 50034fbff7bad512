/*
 * Shows the practice tab: counts of wrong and unanswered questions, a wrong rate, a pass-rate
 * forecast, and buttons for answer mode, recite mode and a timed quiz dialog. initData builds
 * three RealmQuery<TopicResult> results (answerState 2, answerState 1, isAnswerTopic true) and
 * keeps them on fields. onResume reads their sizes each time the fragment resumes, so initData
 * must run before it. The two mode buttons report an event and start TopicActivity with a
 * pageValue, and the timed-quiz image opens a dialog whose callback calls MainActivity.watchAd(4).
 */
package com.fenrelix.dqm.qef.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.fenrelix.dqm.qef.MainActivity;
import com.fenrelix.dqm.qef.R;
import com.fenrelix.dqm.qef.TopicActivity;
import com.fenrelix.dqm.qef.bean.TopicResult;
import com.fenrelix.dqm.qef.view.CircleProgress;

import f.b.a.a.a;
import f.b.a.a.l_2;
import app.common.base.BaseFragment;
import app.util.PermissionUtils;

import app.topic.db.p;
import app.topic.db.z;

import io.realm.RealmQuery;

import java.text.DecimalFormat;

import m.a.a.g_2;

public class PracticeFragment extends BaseFragment {

    @BindView(R.id.tvForecastPassRate)
    public TextView tvForecastPassRate;
    @BindView(R.id.tvUnanswered)
    public TextView tvUnanswered;
    @BindView(R.id.tvWrongQuestion)
    public TextView tvWrongQuestion;
    @BindView(R.id.tvWrongRate)
    public TextView tvWrongRate;
    @BindView(R.id.ivSpeedTopic)
    public ImageView ivSpeedTopic;
    @BindView(R.id.circleProgress)
    public CircleProgress circleProgress;
    public DecimalFormat percentFormat;
    public z<TopicResult> wrongTopics; //答错的题
    public z<TopicResult> correctTopics; //正确的题
    public z<TopicResult> answeredTopics; //已作答的题
    /** Opened in initData for this view, closed when the view is destroyed. */
    public p realm;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_practice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        percentFormat = new DecimalFormat("##0.0");
        realm = p.w0(((MainActivity) requireActivity()).getRealmConfig());
        RealmQuery<TopicResult> wrongTopicQuery = realm.B0(TopicResult.class);
        wrongTopicQuery.f("answerState", 2);
        wrongTopics = wrongTopicQuery.l();

        RealmQuery<TopicResult> correctTopicQuery = realm.B0(TopicResult.class);
        correctTopicQuery.f("answerState", 1);
        correctTopics = correctTopicQuery.l();

        RealmQuery<TopicResult> answeredTopicQuery = realm.B0(TopicResult.class);
        answeredTopicQuery.e("isAnswerTopic", true);
        answeredTopics = answeredTopicQuery.l();
    }

    public void openTopicMode(int pageValue) {
        // isLimit is always false from here; onClick passes pageValue 0 for answer mode and 1 for
        // recite mode.
        openTopicWithLimit(pageValue, false);
    }

    /**
     * 开始答题的页面
     */
    public void openTopicWithLimit(int pageValue, boolean isLimit) {
        // Skips starting the activity when the object that a.a() gives is already a TopicActivity,
        // so no second intent is sent.
        if (a.a() instanceof TopicActivity)
            return;
        Intent intent = new Intent(requireContext(), TopicActivity.class);
        intent.putExtra("pageValue", pageValue);
        intent.putExtra("isLimit", isLimit);
        startActivity(intent);
    }

    public final void showSpeedTopicDialog() {
        //展示限时答卷
        g_2 builder = g_2.r(requireContext());
        builder.e(R.layout.dialog_speed_topic);
        builder.a(ContextCompat.getColor(requireContext(), R.color.cl_90000));
        // The callback ignores its dialog and view arguments and only calls watchAd with 4.
        builder.l(R.id.flWatchAd, (dialog, view) -> {
            //看视频
            ((MainActivity) requireActivity()).watchAd(4);
        });
        builder.q();
    }

    @OnClick({R.id.tvAnswerMode, R.id.ivSpeedTopic, R.id.tvReciteMode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAnswerMode:
                ((MainActivity) requireActivity()).reportEvent("002_1.0.0_ad1");
                openTopicMode(0);
                break;
            case R.id.tvReciteMode:
                ((MainActivity) requireActivity()).reportEvent("004_1.0.0_ad3");
                openTopicMode(1);
                break;
            // Unlike the two mode buttons, this case reports no event.
            case R.id.ivSpeedTopic:
                showSpeedTopicDialog();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        tvWrongQuestion.setText(String.valueOf(wrongTopics.size()));
        // The divisor is the fixed 200, not a query count: 30 wrong gives 0.15, which the %s%%
        // pattern shows as "15.0%".
        float wrongRate = (float) wrongTopics.size() / 200;
        tvWrongRate.setText(String.format("%s%%", percentFormat.format(wrongRate * 100)));

        // This is the same forecast as on the exam tab. For example, 45 correct of 60 answered
        // gives 0.75, so the text is "75.0" and the progress is 75. With 0 answered the division
        // gives NaN or Infinity, and both outputs fall back to 0.
        float correctRate = (float) correctTopics.size() / answeredTopics.size();
        tvForecastPassRate.setText(String.valueOf(answeredTopics.size() == 0 ? 0 : percentFormat.format(correctRate * 100)));
        circleProgress.setCurrentProgress(answeredTopics.size() == 0 ? 0 : ((int) (correctRate * 100)));

        int answerIndex = l_2.b().e("answerIndex", 1720); //考试题库数量
        // With 1720 as the count, an answerIndex of 300 leaves 1420, 1800 wraps to 80 and leaves
        // 1640, and any exact multiple of 1720 shows 1720.
        tvUnanswered.setText(String.valueOf(1720 - answerIndex % 1720));

        // This is rechecked on every resume. The image is hidden while review state is on or ad
        // state is off, and it becomes visible again once neither holds.
        boolean isHideTopic = PermissionUtils.isReviewState() || !BFYMethod.isShowAdState();
        ivSpeedTopic.setVisibility(isHideTopic ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }
}
