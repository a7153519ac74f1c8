/*
 * Shows article categories as swipeable tabs, each page a FragmentHomeNews list. initViews asks
 * the presenter for categories. loadArticleCate builds tabList with a fixed hot-recommend tab of
 * id 0 first, then initTab creates one fragment per tab, attaches the pager adapter and a
 * MagicIndicator navigator, and selects the tab named by the "flag" extra. Tabs exist only after
 * the category callback, so tabList and fragments stay null until then.
 */
package com.cybevo.youcar.ui.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.adapter.MyPagerAdapter;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.model.ArticleDetailsModel;
import com.cybevo.youcar.model.NewsBean;
import com.cybevo.youcar.model.NewsCateBean;
import com.cybevo.youcar.model.ShareDataModel;
import com.cybevo.youcar.model.TabLayoutModel;
import com.cybevo.youcar.presenter.ArticlePresenter;
import com.cybevo.youcar.presenter.contract.ArticleContract;
import com.cybevo.youcar.ui.fragment.FragmentHomeNews;
import com.cybevo.youcar.weight.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ArticleListActivity extends BaseActivity<ArticlePresenter> implements ArticleContract.View {

    @BindView(R.id.article_vp)
    ViewPager viewPager;
    @BindView(R.id.article_tab)
    MagicIndicator articleTab;

    /**
     * Starting tab index from the intent's "flag" extra, or 0 if absent; it is applied only at the
     * end of initTab.
     */
    private int flag;
    private List<Fragment> fragments;
    private MyPagerAdapter pagerAdapter;
    private List<TabLayoutModel> tabList;

    @Override
    protected void createPresenter() {
        mPresenter = new ArticlePresenter();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_article;
    }

    @Override
    protected void initViews() {
        flag = getIntent().getIntExtra("flag", 0);
        mPresenter.getArticleCate();
        // The title bar's right icon opens ArticleSearchActivity.
        myTitleBar.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ArticleListActivity.this, ArticleSearchActivity.class));
            }
        });
    }

    /**
     * 初始化指示器
     */
    private void initTab() {
        fragments = new ArrayList<>();
        // Each fragment gets flag 1 and cid set to its tab's id, so the hot-recommend tab passes
        // cid 0. fragments and tabList share one order, so page i matches title i.
        for (TabLayoutModel tabLayoutModel : tabList) {
            FragmentHomeNews fragmentHomeNews = new FragmentHomeNews();
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 1);
            bundle.putInt("cid", tabLayoutModel.getId());
            fragmentHomeNews.setArguments(bundle);
            fragments.add(fragmentHomeNews);
        }
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabList);
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while tabList is still null, so the navigator shows no titles before
                // the categories arrive.
                return null == tabList ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Tapping a title jumps the pager to that index. The text size is read with
                // getDimensionPixelOffset and passed as COMPLEX_UNIT_PX, so it is already in
                // pixels.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabList.get(index).getName());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.sp_15));
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.themeTv));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.themeTv));
                indicator.setRoundRadius(6f);
                indicator.setLineHeight(3f);
                return indicator;
            }
        });

        articleTab.setNavigator(commonNavigator);
        // Forwards pager scrolls and page changes to the indicator so the tab strip follows
        // swipes; it runs after setNavigator so the navigator already exists.
        ViewPagerHelper.bind(articleTab, viewPager);
        viewPager.setCurrentItem(flag);
    }

    @Override
    public void loadArticleCate(NewsCateBean newsCateBean) {
        // tabList is rebuilt on every call, so a repeated callback replaces all the tabs. Example:
        // categories with ids 3 and 5 from the server give three tabs, with ids 0, 3 and 5.
        tabList = new ArrayList<>();
        tabList.add(new TabLayoutModel(0, "热门推荐"));
        for (int i = 0; i < newsCateBean.getData().size(); i++) {
            tabList.add(new TabLayoutModel(newsCateBean.getData().get(i).getId(), newsCateBean.getData().get(i).getName()));
        }
        initTab();
    }

    @Override
    public void loadArticleDetails(ArticleDetailsModel.DataBean dataBean) {

    }

    @Override
    public void loadNoticeDetails(ArticleDetailsModel.DataBean dataBean) {

    }

    @Override
    public void loadArticleList(NewsBean newsBean) {

    }

    @Override
    public void loadShareData(ShareDataModel.DataBean dataBean) {

    }
}
