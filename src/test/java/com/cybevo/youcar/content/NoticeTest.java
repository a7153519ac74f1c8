/*
 * Tests of the notice screens: the two-tab message centre with its read marks for each user, a
 * marquee notice's details, and the company notices with paging and their "studied" mark. Each tab
 * is a SysNoticeFragment found by its "type" argument. Opening a message or page records it as
 * read, so a freshly opened screen shows the first rows read and the second still unread. Another
 * user sees only their own messages, none read.
 */
package com.cybevo.youcar.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.CusWebViewActivity;
import com.cybevo.youcar.ui.article.BusinessNoticeActivity;
import com.cybevo.youcar.ui.article.NoticeActivity;
import com.cybevo.youcar.ui.article.NoticeDetailsActivity;
import com.cybevo.youcar.ui.article.SysNoticeDetailsActivity;
import com.cybevo.youcar.ui.article.SysNoticeFragment;

import org.junit.Test;
import org.robolectric.Shadows;

import host.Device;

public class NoticeTest extends ContentTest {

    /** The list of one tab of the notice screen (2 system messages, 1 emergency reports). */
    private static RecyclerView tab(NoticeActivity a, int type) {
        // Same pattern as the other tab lookups: it polls until the fragment with this "type"
        // exists, has a view and its list has rows, storing the match in the one-slot array.
        Fragment[] f = new Fragment[1];
        Device.await(() -> (f[0] = a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof SysNoticeFragment && x.requireArguments().getInt("type") == type)
                .findFirst().orElse(null)) != null && f[0].getView() != null
                && rows(f[0].getView(), R.id.business_noticerv) > 0);
        return f[0].getView().findViewById(R.id.business_noticerv);
    }

    /**
     * A visible read_status badge on a row means unread. The test first waits until that row's
     * view is laid out.
     */
    private static boolean unread(RecyclerView list, int row) {
        Device.await(() -> list.getChildCount() > row);
        return list.getChildAt(row).findViewById(R.id.read_status).getVisibility() == View.VISIBLE;
    }

    @Test
    public void openedMessagesStayReadForTheirUser() throws Exception {
        loginAs("13800000001");
        NoticeActivity a = open(NoticeActivity.class);
        RecyclerView sys = tab(a, 2);
        assertTrue(shows(a, "系统消息 | 突发上报").contains("账号安全提醒 | 未读 | 账号安全提醒：请登录后在个人中心查看详情。 | 2025-12-26 09:00"));
        // The system tab's first page holds 10 rows.
        assertEquals(10, sys.getAdapter().getItemCount());
        tap(sys, 0);
        SysNoticeDetailsActivity details = Device.next();
        assertTrue(shows(details, "账号安全提醒").contains("2025-12-26 09:00 | 账号安全提醒：请登录后在个人中心查看详情。"));
        RecyclerView emergency = tab(a, 1);
        assertEquals(5, emergency.getAdapter().getItemCount());
        tap(emergency, 0);
        CusWebViewActivity page = Device.next();
        // browse() fetches the URL the WebView was given, since Robolectric's WebView loads
        // nothing.
        assertTrue(browse(page.findViewById(R.id.cus_webview_wv)).contains("<h3>京港澳高速保定段事故</h3>"));

        // The new screen loads its lists again, so its marks show what opening row 0 of each tab
        // recorded.
        NoticeActivity again = open(NoticeActivity.class);
        assertTrue(!unread(tab(again, 2), 0) && unread(tab(again, 2), 1));
        assertTrue(!unread(tab(again, 1), 0) && unread(tab(again, 1), 1));
        // another user: own messages only, none read
        loginAs("13800000002");
        NoticeActivity shipper = open(NoticeActivity.class);
        // The second user has 8 system messages of their own.
        assertEquals(8, tab(shipper, 2).getAdapter().getItemCount());
        assertTrue(unread(tab(shipper, 1), 0));
    }

    @Test
    public void marqueeNoticeShowsItsContentOrTheServersRefusal() {
        loginAs("13800000001");
        NoticeDetailsActivity a = open(new Intent(Device.app(), NoticeDetailsActivity.class).putExtra("id", 2));
        WebView wv = a.findViewById(R.id.article_details_wv);
        Device.await(() -> Shadows.shadowOf(wv).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf(wv).getLastLoadDataWithBaseURL().data.contains("如实填写货物重量"));
        // No notice has id 99, and the server's refusal appears as a toast.
        open(new Intent(Device.app(), NoticeDetailsActivity.class).putExtra("id", 99));
        Device.await(() -> "公告不存在".equals(toast()));
    }

    @Test
    public void companyNoticesPageAndMarkWhatWasStudied() throws Exception {
        loginAs("13800000001");
        BusinessNoticeActivity a = open(BusinessNoticeActivity.class);
        RecyclerView list = a.findViewById(R.id.business_noticerv);
        String texts = shows(a, "本周安全例会纪要");
        assertTrue(texts.contains("本周安全例会纪要 | 2025-12-28 10:00 | 查看详情 | 冬季行车安全学习材料 | 已学习 | 2025-12-26 10:00"));
        assertEquals(10, list.getAdapter().getItemCount());
        pull(a.findViewById(R.id.refresh), true);
        // The second page adds 4 notices, 10 + 4 = 14.
        assertEquals(14, list.getAdapter().getItemCount());
        pull(a.findViewById(R.id.refresh), true);
        assertEquals("没有更多内容了", toast());

        // A fresh screen puts the first notice back at child 0 after the paging above.
        BusinessNoticeActivity fresh = open(BusinessNoticeActivity.class);
        shows(fresh, "本周安全例会纪要");
        // The tap goes to the row's details button, not to the row itself.
        tap(((RecyclerView) fresh.findViewById(R.id.business_noticerv)).getChildAt(0).findViewById(R.id.item_business_notice_details));
        CusWebViewActivity page = Device.next();
        assertEquals("企业通知详情", text(page, R.id.titlebar_title));
        assertTrue(browse(page.findViewById(R.id.cus_webview_wv)).contains("<h3>本周安全例会纪要</h3>"));
        // Once the page has been viewed, a reopened list marks that notice studied. The length
        // check only makes the test wait for that text.
        assertTrue(shows(open(BusinessNoticeActivity.class), "本周安全例会纪要 | 已学习").length() > 0);
    }
}
