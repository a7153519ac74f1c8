/*
 * Takes the monthly online exam through its question screen and checks scoring, pass and fail, the
 * make-up prompt and the wrong-answer page. Each question is worth 20 points of 100, and 60
 * passes. In the full-mark run the answers are B, A+B, A, B, B.
 */
package com.cybevo.youcar.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.CusWebViewWithMarginActivity;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.education.DaTiResActivity;
import com.cybevo.youcar.ui.education.KaoHeActivity;
import com.cybevo.youcar.ui.education.KaoHeDaTiWebView;

import org.junit.Test;

import host.Device;

public class ExamTest extends TrainingTest {

    /** Ticks the options of each question whose keys are given ("A,B"; "" leaves it blank), then hands in. */
    private static DaTiResActivity answer(KaoHeActivity exam, String confirmText, String... keys) {
        for (String k : keys) {
            LinearLayout options = exam.findViewById(R.id.kaohe_options);
            // The options are rebuilt for each question, so the helper waits for them before
            // reading.
            Device.await(() -> options.getChildCount() > 0);
            for (int i = 0; i < options.getChildCount(); i++) {
                CheckBox box = (CheckBox) options.getChildAt(i);
                // Compares an option's first character, its letter (for "A. 2小时" that is "A"),
                // against the keys. An empty key matches no letter and leaves the question blank.
                if (k.contains(box.getText().subSequence(0, 1))) {
                    box.performClick();
                }
            }
            click(exam, R.id.kaohe_next);
        }
        // The hand-in dialog's text differs: a plain confirmation when everything is answered, or
        // a count of unanswered questions.
        confirm(dialog(confirmText));
        return next(DaTiResActivity.class);
    }

    @Test
    public void onlineExamIsScoredAndItsWrongAnswersOpen() {
        loginAs("13800000001");
        MainActivity main = educationTab();
        tapRow(main.findViewById(R.id.fg_education_rv), 0);
        confirm(dialog("快去在线考核验证一下自己吧"));
        KaoHeActivity exam = next(KaoHeActivity.class);
        assertTrue(Device.texts(exam), Device.texts(exam).startsWith("月度在线考核 | 第1/5题  单选题（20分） | 连续驾驶货车超过多长时间应停车休息？ | A. 2小时"));
        // Answering A instead of B on question 4 is the one miss: 4 × 20 = 80, which passes.
        DaTiResActivity result = answer(exam, "确定交卷吗", "B", "B,A", "A", "A", "B");
        assertEquals("答题结果 | 80分 | 恭喜您，考核合格！ | 合格分数：60分 | 正确4题 | 错误1题 | 关闭 | 再答一次 |", Device.texts(result));
        tap(result.findViewById(R.id.dati_res_error));
        CusWebViewWithMarginActivity page = next(CusWebViewWithMarginActivity.class);
        assertEquals("错题记录", text(page, R.id.titlebar_title));
        assertTrue(url(page).contains("/h5/error?id="));
    }

    @Test
    public void aPartMultipleChoiceCountsWrongAndAFailedExamEarnsNothingButAMakeUp() {
        loginAs("13800000001");
        // Only question 1 is right. "A" alone on the A+B question counts wrong, and the three
        // blanks are wrong too, so 20 points and 4 errors.
        DaTiResActivity result = answer(open(KaoHeActivity.class), "还有3题未作答", "B", "A", "", "", "");
        assertEquals("20分", text(result, R.id.dati_res_score));
        assertEquals("很遗憾，考核不合格，请继续努力", text(result, R.id.dati_res_res));
        assertEquals("错误4题", text(result, R.id.dati_res_error));

        MainActivity main = educationTab();
        // A failed exam adds nothing, so the header still shows the seeded 19 credits, and a
        // make-up on paper 1 is asked for.
        assertEquals("张师傅，您已累计获得19学分", text(main, R.id.fg_edu_tv));
        confirm(dialog("您本月的在线考核未合格，请参加补考"));
        KaoHeDaTiWebView makeUp = next(KaoHeDaTiWebView.class);
        assertEquals("在线补考", text(makeUp, R.id.titlebar_title));
        assertTrue(url(makeUp).contains("/h5/exam?id=1&token="));
    }

    @Test
    public void aFullMarkHasNoWrongAnswersToShow() {
        loginAs("13800000001");
        DaTiResActivity result = answer(open(KaoHeActivity.class), "确定交卷吗", "B", "A,B", "A", "B", "B");
        assertEquals("100分", text(result, R.id.dati_res_score));
        tap(result.findViewById(R.id.dati_res_error));
        // With no mistakes, the wrong-answer button gives a toast instead of opening a page.
        assertEquals("暂无错题可查看哦", toast());
    }
}
