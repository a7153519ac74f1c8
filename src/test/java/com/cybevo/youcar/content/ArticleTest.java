/*
 * Robolectric tests of the article screens against the stub server: the policy tab of the article
 * list, an article's body and share dialog, and title search. Each test logs a driver in, opens an
 * activity, waits through Device until the answer is on screen, then taps and pulls with the
 * ContentTest helpers. It checks row counts, started intents and toasts. The paged lists show ten
 * rows at first, the first pull for more adds the rest, and the next pull ends in the "no more"
 * toast with the count unchanged.
 */
package com.cybevo.youcar.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.article.ArticleDetailsActivity;
import com.cybevo.youcar.ui.article.ArticleListActivity;
import com.cybevo.youcar.ui.article.ArticleSearchActivity;
import com.cybevo.youcar.ui.fragment.FragmentHomeNews;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import host.Device;
import stubserver.StubServer;

public class ArticleTest extends ContentTest {

    @Test
    public void policyTabPagesThroughItsArticles() {
        loginAs("13800000001");
        // Flag 2 picks the policy tab, so the pager must stand on index 2, the third of the four
        // titles.
        ArticleListActivity a = open(new Intent(Device.app(), ArticleListActivity.class).putExtra("flag", 2));
        shows(a, "道路货物运输驾驶员从业资格管理办法要点");
        assertTrue(Device.texts(a).contains("热门推荐 | 热点资讯 | 政策法规 | 行业动态"));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.article_vp)).getCurrentItem());
        View page = policyPage(a).getView();
        assertEquals(10, rows(page, R.id.recyler));
        tap(page.findViewById(R.id.recyler), 0);
        // The first policy row in the stub's data carries id 13, and the tap passes it to the
        // details screen as the "id" extra.
        assertEquals(13, Device.<ArticleDetailsActivity>next().getIntent().getIntExtra("id", 0));
        pull(page.findViewById(R.id.fg_news_smart_refresh), true);
        // The second page adds the last 2 policy articles, 10 + 2 = 12.
        assertEquals(12, rows(page, R.id.recyler));
        pull(page.findViewById(R.id.fg_news_smart_refresh), true);
        assertEquals("没有更多内容了", toast());
        assertEquals(12, rows(page, R.id.recyler));
    }

    /**
     * The pager attaches its fragments on its own schedule, so this polls until the
     * FragmentHomeNews whose "cid" argument is 2 exists. The one-slot array lets the lambda keep
     * the match it found.
     */
    private static Fragment policyPage(ArticleListActivity a) {
        Fragment[] page = new Fragment[1];
        Device.await(() -> (page[0] = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentHomeNews && f.requireArguments().getInt("cid") == 2)
                .findFirst().orElse(null)) != null);
        return page[0];
    }

    @Test
    public void articleShowsItsBodyAndSharesToWeChat() {
        loginAs("13800000001");
        ArticleDetailsActivity a = open(new Intent(Device.app(), ArticleDetailsActivity.class).putExtra("id", 3));
        WebView wv = a.findViewById(R.id.article_details_wv);
        // The body comes from an asynchronous answer, and ShadowWebView records only the last
        // loadDataWithBaseURL call, so the test waits for it before reading it.
        Device.await(() -> Shadows.shadowOf(wv).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf(wv).getLastLoadDataWithBaseURL().data.startsWith("<h3>柴油价格本周小幅下调</h3>"));
        // the share link arrives in its own answer
        Device.await(() -> org.robolectric.util.ReflectionHelpers.getField(a, "shareModel") != null);
        tap(a.findViewById(R.id.titlebar_right_img));
        // The share sheet opened by the title bar's right image is the latest dialog shown.
        Dialog share = ShadowDialog.getLatestDialog();
        tap(share.findViewById(R.id.share_wechat));
        // the real OpenSDK finds no WeChat on this device
        assertEquals("您的设备未安装微信客户端", toast());
    }

    @Test
    public void withoutItsShareLinkSharingDoesNothing() {
        // This route now fails with the given message, which the screen shows as a toast, so no
        // share link is ever stored.
        server.open("/api/share/getShare", r -> {
            throw new StubServer.Fail("分享内容不存在");
        });
        loginAs("13800000001");
        ArticleDetailsActivity a = open(new Intent(Device.app(), ArticleDetailsActivity.class).putExtra("id", 3));
        Device.await(() -> "分享内容不存在".equals(toast()));
        tap(a.findViewById(R.id.titlebar_right_img));
        Dialog share = ShadowDialog.getLatestDialog();
        tap(share.findViewById(R.id.share_wechat));
        // With no share link, the test checks only that tapping WeChat still closes the dialog.
        assertFalse(share.isShowing());
    }

    @Test
    public void searchFindsTitlesPageByPage() {
        loginAs("13800000001");
        ArticleSearchActivity a = open(ArticleSearchActivity.class);
        SearchView search = a.findViewById(R.id.article_searchview);
        // Passing true submits the query, which starts the first page of the search.
        search.setQuery("货", true);
        shows(a, "高速公路货车夜间通行新规解读");
        assertEquals(10, rows(a.getWindow().getDecorView(), R.id.article_search_rv));
        pull(a.findViewById(R.id.article_search_refresh), true);
        // Ten matches on the first page and three on the second make 13.
        assertEquals(13, rows(a.getWindow().getDecorView(), R.id.article_search_rv));
        pull(a.findViewById(R.id.article_search_refresh), true);
        assertEquals("没有更多内容了", toast());
        search.setQuery("无此内容", true);
        // The reload after a query with no hits is asynchronous, so the test waits for the list to
        // empty.
        Device.await(() -> rows(a.getWindow().getDecorView(), R.id.article_search_rv) == 0);
    }
}
