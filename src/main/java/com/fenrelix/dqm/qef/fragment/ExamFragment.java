/*
 * Shows the exam tab: a pass-rate forecast as text and as a CircleProgress, plus a button that
 * reports an event and opens SimulateActivity. initData builds two RealmQuery<TopicResult> results
 * and keeps them on fields: one on answerState 1 and one on isAnswerTopic true. onResume divides
 * their sizes, so initData must have run before onResume reads them.
 */
package com.fenrelix.dqm.qef.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrelix.dqm.qef.MainActivity;
import com.fenrelix.dqm.qef.R;
import com.fenrelix.dqm.qef.SimulateActivity;
import com.fenrelix.dqm.qef.TopicActivity;
import com.fenrelix.dqm.qef.bean.TopicResult;
import com.fenrelix.dqm.qef.view.CircleProgress;

import f.b.a.a.a;
import app.common.base.BaseFragment;

import app.topic.db.p;
import app.topic.db.z;

import io.realm.RealmQuery;

import java.text.DecimalFormat;

public class ExamFragment extends BaseFragment {

    @BindView(R.id.tvExamType)
    public TextView tvExamType;
    @BindView(R.id.tvForecastPassRate)
    public TextView tvForecastPassRate;
    @BindView(R.id.circleProgress)
    public CircleProgress circleProgress;
    /**
     * The pattern "##0.0" always gives one fraction digit, so 66.666 becomes "66.7" and 75 becomes
     * "75.0".
     */
    public DecimalFormat percentFormat;
    public z<TopicResult> correctTopics; //正确的题
    public z<TopicResult> answeredTopics; //已作答的题
    /** Opened in initData for this view, closed when the view is destroyed. */
    public p realm;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        percentFormat = new DecimalFormat("##0.0");
        realm = p.w0(((MainActivity) requireActivity()).getRealmConfig());
        RealmQuery<TopicResult> correctTopicQuery = realm.B0(TopicResult.class);
        correctTopicQuery.f("answerState", 1);
        correctTopics = correctTopicQuery.l();

        RealmQuery<TopicResult> answeredTopicQuery = realm.B0(TopicResult.class);
        answeredTopicQuery.e("isAnswerTopic", true);
        answeredTopics = answeredTopicQuery.l();
    }

    /**
     * 开始考试的页面
     */
    public void openTopicActivity() {
        // Returns without starting anything when the object that a.a() gives is already a
        // TopicActivity. Otherwise pageValue 2 is the value this tab sends.
        if (a.a() instanceof TopicActivity) return;
        Intent intent = new Intent(requireContext(), TopicActivity.class);
        intent.putExtra("pageValue", 2);
        startActivity(intent);
    }

    @OnClick({R.id.tvBeginExam})
    public void onClick() {
        ((MainActivity) requireActivity()).reportEvent("006_1.0.0_ad5");
        startActivity(new Intent(requireContext(), SimulateActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is float division, so 2 correct of 3 answered gives 0.6667. With none answered it
        // is NaN or Infinity, which the size checks below replace with 0.
        float correctRate = (float) correctTopics.size() / answeredTopics.size();
        tvForecastPassRate.setText(String.valueOf(answeredTopics.size() == 0 ? 0 : percentFormat.format(correctRate * 100)));
        // The int cast truncates, so 66.67 shows as progress 66 while the text shows "66.7".
        circleProgress.setCurrentProgress(answeredTopics.size() == 0 ? 0 : ((int) (correctRate * 100)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }
}
