/*
 * Declares the getter and setter pair for each of the fourteen TopicResult fields: nine String
 * fields, four int and one boolean. g0 implements it by reading and writing each field in its own
 * column through b.e(), under the key held in a_4.
 */
package g.b;

public interface h0 {
    String realmGet$analysis();
    String realmGet$answer();
    int realmGet$answerCount();
    int realmGet$answerState();
    int realmGet$answerWrongCount();
    String realmGet$grade();
    boolean realmGet$isAnswerTopic();
    String realmGet$number();
    String realmGet$options_1();
    String realmGet$options_2();
    String realmGet$options_3();
    String realmGet$options_4();
    String realmGet$title();
    int realmGet$type();
    void realmSet$analysis(String value);
    void realmSet$answer(String value);
    void realmSet$answerCount(int value);
    void realmSet$answerState(int value);
    void realmSet$answerWrongCount(int value);
    void realmSet$grade(String value);
    void realmSet$isAnswerTopic(boolean value);
    void realmSet$number(String value);
    void realmSet$options_1(String value);
    void realmSet$options_2(String value);
    void realmSet$options_3(String value);
    void realmSet$options_4(String value);
    void realmSet$title(String value);
    void realmSet$type(int value);
}
