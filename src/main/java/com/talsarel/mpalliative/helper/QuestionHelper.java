/*
 * Builds the fixed ten-question questionnaire from string resources. Each Question gets an id,
 * text, optional advice HTML and a list of AnswerOptions. Questions three and four are two-level:
 * each top-level option is given its own list of sub-answers. Every string is read through a
 * static Context that the constructor stores, so an instance must be created before the static
 * buildQuestions is called, and later calls use the most recently passed context.
 */
package com.talsarel.mpalliative.helper;

import android.content.Context;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.database.entity.AnswerOptions;
import com.talsarel.mpalliative.database.entity.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionHelper {

    /**
     * This field is shared by all instances and static methods, and each constructor call replaces
     * it. While it is null, every resource lookup throws a NullPointerException.
     */
    private static Context context;

    public QuestionHelper(Context context) {
        QuestionHelper.context = context;
    }

    /**
     * Each call returns a new list of ten questions in a fixed order. Index 0 has four answers,
     * indexes 1 and 4 to 9 have six each, index 2 has nine rows and index 3 has three rows with
     * sub-answers.
     */
    public static List<Question> buildQuestions() {
        List<Question> questions = new ArrayList<>();

        /*First question*/
        Question question1 = buildQuestion(R.string.question0_title, R.string.question0, 0);
        // The question above was built with advice 0, so it gets no advice HTML.
        List<AnswerOptions> options1 = new ArrayList<>();
        options1.add(buildAnswer(R.string.question0_answer1));
        options1.add(buildAnswer(R.string.question0_answer2));
        options1.add(buildAnswer(R.string.question0_answer3));
        options1.add(buildAnswer(R.string.question0_answer4));
        // Options keep the order they were added in, so answer1 sits at index 0.
        question1.setOptions(options1);
        questions.add(question1);

        /*Second question*/
        Question question2 = buildQuestion(R.string.question1_title, R.string.question1, R.string.question1_advice);
        List<AnswerOptions> options2 = new ArrayList<>();
        options2.add(buildAnswer(R.string.question1_answer1));
        options2.add(buildAnswer(R.string.question1_answer2));
        options2.add(buildAnswer(R.string.question1_answer3));
        options2.add(buildAnswer(R.string.question1_answer4));
        options2.add(buildAnswer(R.string.question1_answer5));
        options2.add(buildAnswer(R.string.question1_answer6));
        question2.setOptions(options2);
        questions.add(question2);

        /*Third question*/
        Question question3 = buildQuestion(R.string.question2a_title, R.string.question2a, R.string.question2a_advice);
        // This list holds the sub-answers for every row of this question: a leading "-----" entry
        // followed by seven resource answers, eight entries in all.
        List<AnswerOptions> options3 = new ArrayList<>();
        AnswerOptions options3_0 = new AnswerOptions();
        // The literal is set directly rather than read from resources, so it is the same in every
        // language and sits at index 0 ahead of the real answers.
        options3_0.setOption("-----");
        options3.add(options3_0);

        AnswerOptions options3_1 = new AnswerOptions();
        // This is built inline instead of through buildAnswer, with the same result: one
        // AnswerOptions holding the resolved string.
        options3_1.setOption(context.getResources().getString(R.string.question2a_answer1));
        options3.add(options3_1);
        AnswerOptions options3_2 = new AnswerOptions();
        options3_2.setOption(context.getResources().getString(R.string.question2a_answer2));
        options3.add(options3_2);
        AnswerOptions options3_3 = new AnswerOptions();
        options3_3.setOption(context.getResources().getString(R.string.question2a_answer3));
        options3.add(options3_3);
        AnswerOptions options3_4 = new AnswerOptions();
        options3_4.setOption(context.getResources().getString(R.string.question2a_answer4));
        options3.add(options3_4);
        AnswerOptions options3_5 = new AnswerOptions();
        options3_5.setOption(context.getResources().getString(R.string.question2a_answer5));
        options3.add(options3_5);
        AnswerOptions options3_6 = new AnswerOptions();
        options3_6.setOption(context.getResources().getString(R.string.question2a_answer6));
        options3.add(options3_6);
        AnswerOptions options3_7 = new AnswerOptions();
        options3_7.setOption(context.getResources().getString(R.string.question2a_answer7));
        options3.add(options3_7);

        // Nine rows, one for each resource from question2a1 to question2a9.
        List<AnswerOptions> options3_a = new ArrayList<>();
        options3_a.add(buildAnswer(R.string.question2a1));
        // get(n) works because each add is followed at once by its setOptionsList, so index n is
        // always the row just added. Every row is passed the same options3 list.
        options3_a.get(0).setOptionsList(options3);
        options3_a.add(buildAnswer(R.string.question2a2));
        options3_a.get(1).setOptionsList(options3);
        options3_a.add(buildAnswer(R.string.question2a3));
        options3_a.get(2).setOptionsList(options3);
        options3_a.add(buildAnswer(R.string.question2a4));
        options3_a.get(3).setOptionsList(options3);
        options3_a.add(buildAnswer(R.string.question2a5));
        options3_a.get(4).setOptionsList(options3);
        options3_a.add(buildAnswer(R.string.question2a6));
        options3_a.get(5).setOptionsList(options3);
        options3_a.add(buildAnswer(R.string.question2a7));
        options3_a.get(6).setOptionsList(options3);
        options3_a.add(buildAnswer(R.string.question2a8));
        options3_a.get(7).setOptionsList(options3);
        options3_a.add(buildAnswer(R.string.question2a9));
        options3_a.get(8).setOptionsList(options3);

        // The nine rows become the question's options, each with its sub-answer list attached.
        question3.setOptions(options3_a);
        questions.add(question3);

        /*Fourth question*/
        Question question4 = buildQuestion(R.string.question2b_title, R.string.question2b, R.string.question2b_advice);
        // Unlike options3, this list has no leading "-----" entry, so it holds seven answers and
        // index 0 is a real answer.
        List<AnswerOptions> options4 = new ArrayList<>();
        AnswerOptions options4_1 = new AnswerOptions();
        options4_1.setOption(context.getResources().getString(R.string.question2b_answer1));
        options4.add(options4_1);
        AnswerOptions options4_2 = new AnswerOptions();
        options4_2.setOption(context.getResources().getString(R.string.question2b_answer2));
        options4.add(options4_2);
        AnswerOptions options4_3 = new AnswerOptions();
        options4_3.setOption(context.getResources().getString(R.string.question2b_answer3));
        options4.add(options4_3);
        AnswerOptions options4_4 = new AnswerOptions();
        options4_4.setOption(context.getResources().getString(R.string.question2b_answer4));
        options4.add(options4_4);
        AnswerOptions options4_5 = new AnswerOptions();
        options4_5.setOption(context.getResources().getString(R.string.question2b_answer5));
        options4.add(options4_5);
        AnswerOptions options4_6 = new AnswerOptions();
        options4_6.setOption(context.getResources().getString(R.string.question2b_answer6));
        options4.add(options4_6);
        AnswerOptions options4_7 = new AnswerOptions();
        options4_7.setOption(context.getResources().getString(R.string.question2b_answer7));
        options4.add(options4_7);

        // Three rows, each passed the same seven-entry options4 list; get(n) again names the row
        // added just before.
        List<AnswerOptions> options4_a = new ArrayList<>();
        options4_a.add(buildAnswer(R.string.question2b1));
        options4_a.get(0).setOptionsList(options4);
        options4_a.add(buildAnswer(R.string.question2b2));
        options4_a.get(1).setOptionsList(options4);
        options4_a.add(buildAnswer(R.string.question2b3));
        options4_a.get(2).setOptionsList(options4);

        // Example: question four yields 3 rows with 7 sub-answers each, 21 row and answer pairs.
        question4.setOptions(options4_a);
        questions.add(question4);

        /*Fifth question*/
        Question question5 = buildQuestion(R.string.question3_title, R.string.question3, R.string.question3_advice);
        // From here on every question is single-level, with six answers built through buildAnswer
        // and advice HTML from its own advice resource.
        List<AnswerOptions> options5 = new ArrayList<>();
        options5.add(buildAnswer(R.string.question3_answer1));
        options5.add(buildAnswer(R.string.question3_answer2));
        options5.add(buildAnswer(R.string.question3_answer3));
        options5.add(buildAnswer(R.string.question3_answer4));
        options5.add(buildAnswer(R.string.question3_answer5));
        options5.add(buildAnswer(R.string.question3_answer6));
        question5.setOptions(options5);
        questions.add(question5);

        /*Sixth question*/
        Question question6 = buildQuestion(R.string.question4_title, R.string.question4, R.string.question4_advice);
        List<AnswerOptions> options6 = new ArrayList<>();
        options6.add(buildAnswer(R.string.question4_answer1));
        options6.add(buildAnswer(R.string.question4_answer2));
        options6.add(buildAnswer(R.string.question4_answer3));
        options6.add(buildAnswer(R.string.question4_answer4));
        options6.add(buildAnswer(R.string.question4_answer5));
        options6.add(buildAnswer(R.string.question4_answer6));
        question6.setOptions(options6);
        questions.add(question6);

        /*Seventh question*/
        Question question7 = buildQuestion(R.string.question5_title, R.string.question5, R.string.question5_advice);
        List<AnswerOptions> options7 = new ArrayList<>();
        options7.add(buildAnswer(R.string.question5_answer1));
        options7.add(buildAnswer(R.string.question5_answer2));
        options7.add(buildAnswer(R.string.question5_answer3));
        options7.add(buildAnswer(R.string.question5_answer4));
        options7.add(buildAnswer(R.string.question5_answer5));
        options7.add(buildAnswer(R.string.question5_answer6));
        question7.setOptions(options7);
        questions.add(question7);

        /*Eighth question*/
        Question question8 = buildQuestion(R.string.question6_title, R.string.question6, R.string.question6_advice);
        List<AnswerOptions> options8 = new ArrayList<>();
        options8.add(buildAnswer(R.string.question6_answer1));
        options8.add(buildAnswer(R.string.question6_answer2));
        options8.add(buildAnswer(R.string.question6_answer3));
        options8.add(buildAnswer(R.string.question6_answer4));
        options8.add(buildAnswer(R.string.question6_answer5));
        options8.add(buildAnswer(R.string.question6_answer6));
        question8.setOptions(options8);
        questions.add(question8);

        /*Ninth question*/
        Question question9 = buildQuestion(R.string.question7_title, R.string.question7, R.string.question7_advice);
        List<AnswerOptions> options9 = new ArrayList<>();
        options9.add(buildAnswer(R.string.question7_answer1));
        options9.add(buildAnswer(R.string.question7_answer2));
        options9.add(buildAnswer(R.string.question7_answer3));
        options9.add(buildAnswer(R.string.question7_answer4));
        options9.add(buildAnswer(R.string.question7_answer5));
        options9.add(buildAnswer(R.string.question7_answer6));
        question9.setOptions(options9);
        questions.add(question9);

        /*Tenth question*/
        Question question10 = buildQuestion(R.string.question8_title, R.string.question8, R.string.question8_advice);
        List<AnswerOptions> options10 = new ArrayList<>();
        options10.add(buildAnswer(R.string.question8_answer1));
        options10.add(buildAnswer(R.string.question8_answer2));
        options10.add(buildAnswer(R.string.question8_answer3));
        options10.add(buildAnswer(R.string.question8_answer4));
        options10.add(buildAnswer(R.string.question8_answer5));
        options10.add(buildAnswer(R.string.question8_answer6));
        question10.setOptions(options10);
        questions.add(question10);

        // Question ids come from the title resources, so they follow whatever those strings
        // resolve to under the context's current configuration.
        return questions;
    }

    /**
     * The first argument is resolved and stored as the id, and the second as the question text. An
     * advice value of 0 means no advice and leaves the HTML unset. Any other value is looked up
     * and stored as HTML, and getString throws Resources.NotFoundException for an id that does not
     * exist.
     */
    private static Question buildQuestion(int id, int question, int advice) {
        Question question1 = new Question();
        question1.setId(context.getResources().getString(id));
        question1.setQuestion(context.getResources().getString(question));
        if (advice != 0) {
            question1.setHtml(context.getResources().getString(advice));
        }
        return question1;
    }

    /**
     * Wraps one resolved string in a new AnswerOptions with nothing else set; a missing resource
     * id makes getString throw.
     */
    private static AnswerOptions buildAnswer(int answer) {
        AnswerOptions options1_1 = new AnswerOptions();
        options1_1.setOption(context.getResources().getString(answer));
        return options1_1;
    }
}
