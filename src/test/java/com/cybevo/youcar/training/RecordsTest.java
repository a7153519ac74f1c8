/*
 * Checks the wrong-answer lists per exam type, the full error record and the credit log's sums and
 * filters. The credit test pages the log to its end before each filter, so a filter must reload
 * from page one to show rows. Dates are computed from today, so the expectations follow the clock.
 */
package com.cybevo.youcar.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.CusWebViewContentActivity;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.education.ErrorRecordActivity;
import com.cybevo.youcar.ui.education.ErrorTestActivity;
import com.cybevo.youcar.ui.education.KaoHeDaTiWebView;
import com.cybevo.youcar.ui.education.ScoreActivity;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import host.Device;

public class RecordsTest extends TrainingTest {

    /** The list of the error-test tab at the position, shown and loaded. */
    private static RecyclerView tab(ErrorTestActivity a, int position) {
        // The pager is moved first so the tab's fragment gets shown and loads its list.
        ViewPager pager = a.findViewById(R.id.error_test_vp);
        pager.setCurrentItem(position);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        Device.await(() -> f.getView() != null);
        RecyclerView list = f.getView().findViewById(R.id.recyler);
        // A tab may legitimately be empty, so the wait ends on either the empty view or loaded
        // rows.
        Device.await(() -> f.getView().findViewById(R.id.rl_empty_data).isShown() || count(list) > 0);
        return list;
    }

    @Test
    public void wrongAnswersAreListedByExamTypeAndOpenTheirPage() {
        loginAs("13800000001");
        MainActivity main = educationTab();
        tapRow(main.findViewById(R.id.fg_education_rv), 2);
        ErrorTestActivity errors = next(ErrorTestActivity.class);
        // Tab 0 and tab 1 hold one wrong-answer entry each, and tab 2 holds none.
        assertEquals(1, count(tab(errors, 0)));
        assertEquals(0, count(tab(errors, 2)));
        RecyclerView medium = tab(errors, 1);
        assertEquals(1, count(medium));
        // The medium-training entry is dated 35 days before today.
        assertTrue(Device.texts(errors).contains("介质培训考试 | " + LocalDate.now().minusDays(35)));
        tapRow(medium, 0);
        KaoHeDaTiWebView page = next(KaoHeDaTiWebView.class);
        assertEquals("介质培训考试", text(page, R.id.titlebar_title));
        assertTrue(url(page).contains("/h5/error?id="));

        ErrorRecordActivity records = open(ErrorRecordActivity.class);
        RecyclerView all = records.findViewById(R.id.error_record_rv);
        // The combined record lists both entries, and its second row opens the induction exam.
        Device.await(() -> count(all) == 2);
        tapRow(all, 1);
        assertEquals("入职考试", text(next(KaoHeDaTiWebView.class), R.id.titlebar_title));
    }

    @Test
    public void creditLogSumsTheDayMonthAndAllAndFiltersByTypeAndMonthFromPageOne() {
        loginAs("13800000001");
        tapRow(educationTab().findViewById(R.id.fg_education_rv), 3);
        ScoreActivity score = next(ScoreActivity.class);
        RecyclerView log = score.findViewById(R.id.score_rv);
        // The log's first page shows 4 rows. The sums read 2 today, 19 in all and 2 this month.
        Device.await(() -> count(log) == 4);
        assertEquals("2 | 今日学分 | 19 | 累计学分 | 2 | 本月学分", Device.texts(score).split(" \\| 学分记录")[0].split("积分说明 \\| ")[1]);

        pullUp(score);
        tap(score.findViewById(R.id.score_type));
        // Filtering by the induction type leaves its single 80-point entry, and picking the first
        // type brings back all 4 rows.
        pick(2);
        Device.await(() -> count(log) == 1);
        assertTrue(Device.texts(score).contains("入职考试 | 请选择日期 | 入职考试《入职考试》80分，合格"));
        tap(score.findViewById(R.id.score_type));
        pick(0);
        Device.await(() -> count(log) == 4);
        pullUp(score);
        tap(score.findViewById(R.id.score_date));
        // After the date pick, the field shows the current month and one course entry remains.
        pick(-1);
        Device.await(() -> count(log) == 1);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(score, R.id.score_date));
        assertTrue(Device.texts(score).contains("学习课程《防御性驾驶要点》"));

        // The title bar's right text asks for the explanation page, passing its title and HTML
        // content as extras.
        tap(score.findViewById(R.id.titlebar_right_tv));
        Intent explain = org.robolectric.Shadows.shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(CusWebViewContentActivity.class.getName(), explain.getComponent().getClassName());
        assertEquals("积分说明", explain.getStringExtra("title"));
        assertTrue(explain.getStringExtra("content").contains("学分说明"));
    }

    /** Pulls the credit log up (its load-more listener, as the layout calls it) to a page past its rows. */
    private static void pullUp(ScoreActivity score) {
        // Clears earlier toasts so the awaited no-more toast is the one this pull produces.
        ShadowToast.reset();
        loadMore(score.findViewById(R.id.smart_refresh));
        Device.await(() -> "没有更多内容了".equals(toast()));
    }
}
