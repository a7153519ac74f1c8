/*
 * Covers the education tab's header, reminder dialogs and gates: login first, then driver
 * certification, then induction training. It also covers what opens after the induction exam is
 * passed through the answer endpoint. The test user's state is set by editing the stub server's
 * store before logging in.
 */
package com.cybevo.youcar.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DaTiModel;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.TrainActivity;
import com.cybevo.youcar.ui.auth.DriverActivity;
import com.cybevo.youcar.ui.education.KaoHeDaTiWebView;
import com.cybevo.youcar.ui.login.LoginByCodeActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import host.Device;

public class EducationTabTest extends TrainingTest {

    @Test
    public void driverSeesHisTrainingAndItsReminders() {
        loginAs("13800000001");
        MainActivity main = educationTab();
        String texts = Device.texts(main);
        // The driver's header shows the seeded 19 credits, followed by the button labels in order.
        assertTrue(texts, texts.contains("张师傅，您已累计获得19学分 | 在线考核 | 介质培训 | 错题查看 | 学分日志 | 案例警示 | 安全驾驶 | 法律法规 | 危险货物"));
        // The compulsory-course reminder comes first. The monthly exam dialog follows, and
        // confirming it opens the exam page for paper 1.
        dialog("您还有3门必修课程未学习");
        confirm(dialog("本月在线考核尚未完成"));
        KaoHeDaTiWebView exam = next(KaoHeDaTiWebView.class);
        assertEquals("在线考核", text(exam, R.id.titlebar_title));
        assertTrue(url(exam).contains("/h5/exam?id=1&token="));
    }

    @Test
    public void gatesLeadToLoginThenDriverCheckThenTraining() {
        // Logged out, tapping the header text sends the user to login.
        MainActivity loggedOut = educationTab();
        tap(loggedOut.findViewById(R.id.fg_edu_tv));
        next(LoginByCodeActivity.class);

        loginAs("13800000002");
        tapRow(educationTab().findViewById(R.id.fg_education_rv), 0);
        confirm(dialog("请进行司机认证后进行此操作"));
        next(DriverActivity.class);

        // Setting user 3's realname_status to "20" passes the driver check, so the next gate
        // reached is induction training on paper 2.
        server.store.byMobile("13800000003").realname_status = "20";
        loginAs("13800000003");
        tapRow(educationTab().findViewById(R.id.fg_education_rv), 0);
        confirm(dialog("请先完成入职培训"));
        TrainActivity training = next(TrainActivity.class);
        assertEquals("入职培训", text(training, R.id.titlebar_title));
        assertTrue(url(training).contains("/h5/exam?id=2&token="));
    }

    @Test
    public void passingTheInductionExamOpensTheButtonsAndTheMediumCourseIsAskedFor() {
        server.store.byMobile("13800000003").realname_status = "20";
        loginAs("13800000003");
        Map<String, Object> paper = new HashMap<>();
        paper.put("id", 2);
        // Answers are keyed by question id, with multiple-choice keys comma-joined. This paper
        // scores 80.
        paper.put("answer", "{\"201\":\"C,B,A\",\"202\":\"A\",\"203\":\"B\",\"204\":\"A\",\"205\":\"A\"}");
        DaTiModel[] result = new DaTiModel[1];
        new MyLoader().submitDaTi(paper).subscribe(m -> result[0] = m);
        Device.await(() -> result[0] != null);
        assertEquals("80", result[0].getData().getScore());

        MainActivity main = educationTab();
        RecyclerView buttons = main.findViewById(R.id.fg_education_rv);
        // After passing, button 4 only answers with a coming-soon toast, and the tab then asks for
        // the medium course, paper 3.
        tapRow(buttons, 4);
        assertEquals("案例警示栏目即将上线，敬请期待", toast());
        confirm(dialog("您的介质培训尚未结业"));
        KaoHeDaTiWebView course = next(KaoHeDaTiWebView.class);
        assertEquals("介质培训", text(course, R.id.titlebar_title));
        assertTrue(url(course).contains("/h5/exam?id=3&token="));
    }
}
