/*
 * Checks training courses: paging a category, opening a course's HTML content, earning credit once
 * per course, the real-name gate for a shipper, and searching. Course content is read from the
 * HTML the details screen hands to its WebView.
 */
package com.cybevo.youcar.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.auth.SelectActivity;
import com.cybevo.youcar.ui.education.EducationDetailsActivity;
import com.cybevo.youcar.ui.education.EducationSearchActivity;
import com.cybevo.youcar.ui.education.ScoreActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import host.Device;

public class CourseTest extends TrainingTest {

    /**
     * Waits until the WebView has been given HTML through loadDataWithBaseURL, then returns that
     * HTML as the shadow recorded it.
     */
    private static String content(EducationDetailsActivity details) {
        WebView web = details.findViewById(R.id.article_details_wv);
        Device.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void coursesPageByCategoryAndOpenWithTheirContent() {
        loginAs("13800000001");
        RecyclerView list = courses(educationTab(), 1);
        // Category 1 starts with 10 courses. One load-more brings 11, and the state must return to
        // None before the next load-more can be asked for. That next load-more then yields the
        // no-more toast.
        assertEquals(10, count(list));
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        refresh.autoLoadMore();
        until(() -> count(list) == 11 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        until(() -> "没有更多内容了".equals(toast()));

        tapRow(list, 2);
        EducationDetailsActivity details = next(EducationDetailsActivity.class);
        assertTrue(content(details).contains("<h3>疲劳驾驶的危害与预防</h3>"));
    }

    @Test
    public void aCourseEarnsItsCreditOnlyTheFirstTimeItIsOpened() {
        loginAs("13800000001");
        // Opens course 3 twice, waiting each time for its content. The seed that shows 19 total
        // and 2 today elsewhere moves to 21 and 4, so the course's 2 credits count once.
        for (int i = 0; i < 2; i++) {
            content(open(new Intent(Device.app(), EducationDetailsActivity.class).putExtra("id", 3)));
        }
        ScoreActivity score = open(ScoreActivity.class);
        Device.await(() -> count(score.findViewById(R.id.score_rv)) > 0);
        assertEquals("21", text(score, R.id.score_total));
        assertEquals("4", text(score, R.id.score_total_day));
    }

    @Test
    public void aShipperIsAskedForRealNameBeforeACourse() {
        loginAs("13800000002");
        MainActivity main = educationTab();
        RecyclerView list = courses(main, 1);
        // Both the row itself and the row's image lead a shipper to the real-name dialog, and
        // confirming opens the identity selection screen.
        tapRow(list, 0);
        confirm(dialog("请先完成实名认证"));
        next(SelectActivity.class);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_edu_iv));
        confirm(dialog("请先完成实名认证"));
        next(SelectActivity.class);
    }

    @Test
    public void searchFindsCoursesByTheirWords() {
        // No login is made here; searching the word finds exactly two courses.
        EducationSearchActivity search = open(EducationSearchActivity.class);
        ((SearchView) search.findViewById(R.id.article_searchview)).setQuery("熄火", true);
        RecyclerView list = search.findViewById(R.id.article_search_rv);
        Device.await(() -> count(list) > 0);
        String texts = Device.texts(search);
        assertEquals(2, count(list));
        assertTrue(texts, texts.contains("危险货物运输应急处置") && texts.contains("危险货物装卸作业规范"));
    }
}
