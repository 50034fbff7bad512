package com.raldator.drivingtestbook.bean.answer;

/**
 * One question of the bank with the learner's answer to it. The options are lettered A, B, C, D;
 * the answer key holds the letters of the right ones ("B", "ACD"). A judgment question has the
 * options 正确 / 错误.
 */
public class AnswerBean {

    public static final int TYPE_JUDGMENT = 0;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTIPLE = 2;

    private final String id;
    private final String km;
    private final int type;
    private final String question;
    private final String[] options;
    private final String answerKey;
    private final String analysis;
    private final String image;
    /** The options picked so far. */
    private final boolean[] currentAnswer;
    /** The options submitted, once answered. */
    private boolean[] answerResult;
    private boolean answer;

    public AnswerBean(String id, String km, int type, String question, String[] options, String answerKey,
                      String analysis, String image) {
        this.id = id;
        this.km = km;
        this.type = type;
        this.question = question;
        this.options = options;
        this.answerKey = answerKey;
        this.analysis = analysis;
        this.image = image;
        this.currentAnswer = new boolean[options.length];
    }

    public String getId() {
        return id;
    }

    public String getKm() {
        return km;
    }

    public int getType() {
        return type;
    }

    public String getQuestion() {
        return question;
    }

    public String[] getOptions() {
        return options;
    }

    public String getAnswerKey() {
        return answerKey;
    }

    /** Whether option i (0 = A) is one of the right ones. */
    public boolean isRightOption(int i) {
        return answerKey.indexOf('A' + i) >= 0;
    }

    public String getAnalysis() {
        return analysis;
    }

    /** The image's asset path, "" for a text question. */
    public String getImage() {
        return image;
    }

    public boolean[] getCurrentAnswer() {
        return currentAnswer;
    }

    public boolean[] getAnswerResult() {
        return answerResult;
    }

    public void setAnswerResult(boolean[] answerResult) {
        this.answerResult = answerResult.clone();
    }

    /** True once the answer is submitted. */
    public boolean isAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }
}
