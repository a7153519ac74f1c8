/*
 * Shows a paged, filterable score log with today, month and overall totals. initViews sets up the
 * refresh layout and list, then asks the presenter for page 1 using one shared parameter map.
 * Pull-to-refresh, load-more, the type picker and the month picker each change that same map and
 * request again, so a chosen filter stays in every later request. The presenter answers through
 * loadScoreRecored, which fills the totals, rebuilds the type options, and either replaces or
 * appends list rows depending on curPage.
 */
package com.cybevo.youcar.ui.education;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivityForNoStatusBar;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.model.ScoreModel;
import com.cybevo.youcar.presenter.ScorePresenter;
import com.cybevo.youcar.presenter.contract.ScoreContract;
import com.cybevo.youcar.ui.CusWebViewContentActivity;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.TagTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreActivity extends BaseActivityForNoStatusBar<ScorePresenter> implements ScoreContract.View {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.score_back)
    ImageView scoreBack;
    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.titlebar_right_tv)
    TextView titlebarRightTv;
    @BindView(R.id.titlelayout)
    ConstraintLayout titlelayout;
    @BindView(R.id.score_total_day)
    TextView scoreTotalDay;
    @BindView(R.id.score_total)
    TextView scoreTotal;
    @BindView(R.id.score_total_month)
    TextView scoreMonth;
    @BindView(R.id.score_record)
    TextView scoreRecord;
    @BindView(R.id.score_type)
    TextView scoreType;
    @BindView(R.id.score_date)
    TextView scoreDate;
    @BindView(R.id.score_rv)
    RecyclerView scoreRv;


    /**
     * Backing list owned by the adapter; it is cleared and appended in place so
     * notifyDataSetChanged reflects the changes.
     */
    private List<ScoreModel.DataBean.ScorelogBean.ListBean> list = new ArrayList<>();
    private int limit = 10;
    /**
     * One-based page counter: incremented before each load-more request, reset to 1 on refresh,
     * and read in loadScoreRecored to choose between replacing and appending rows.
     */
    private int curPage;

    /**
     * Query parameters for every request; keys page, limit, month and type are only ever added or
     * overwritten, never removed.
     */
    private Map<String, Object> map;
    private OptionsPickerView pvOptions;
    /**
     * Parallel to optionsIds: the title at index i belongs to the id at index i. Both stay null
     * until a response carries a type list.
     */
    private List<String> optionsItems;
    private List<Integer> optionsIds;
    /**
     * Holds the explanation content passed to the web view screen; null until the first response
     * arrives.
     */
    private String scoreExplain;
    private ScoreTypeAdapter adapter;

    @Override
    protected void createPresenter() {
        mPresenter = new ScorePresenter();
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        curPage = 1;
        initRecyc();
        map = new HashMap<>();
        // The first request goes out with page 1 and limit 10.
        map.put("page", curPage);
        map.put("limit", limit);
        mPresenter.getScoreRecord(map);
    }

    private void initRecyc() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // With this off, load-more cannot fire while the rows do not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 1 has loaded, pulling up sets page to 2 in the map and
                // the rows from that response are appended.
                curPage++;
                map.put("page", curPage);
                mPresenter.getScoreRecord(map);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh header is closed at once, before the new data arrives;
                // loadScoreRecored closes it again when the response comes.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                map.put("page", curPage);
                mPresenter.getScoreRecord(map);
            }
        });

        adapter = new ScoreTypeAdapter(R.layout.item_score, list);
        scoreRv.setLayoutManager(new LinearLayoutManager(this));
        scoreRv.setAdapter(adapter);
    }


    @OnClick({R.id.score_back, R.id.score_type, R.id.score_date, R.id.titlebar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.score_back:
                finish();
                break;
            case R.id.score_type:
                // Until a response has supplied the type list, tapping the type field does
                // nothing.
                if (optionsItems == null) return;
                showTypePickerView(optionsItems);
                break;
            case R.id.score_date:
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
                        scoreDate.setText(formatter.format(date));
                        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
                        // The label shows the year and month in Chinese form, while the request
                        // gets the four-digit year and two-digit month joined by a dash.
                        map.put("month", f.format(date));
                        // A new month starts again at page 1.
                        curPage = 1;
                        map.put("page", curPage);
                        mPresenter.getScoreRecord(map);
                    }
                })
                        //  年月日时分秒 的显示与否，只有年月是 true，true表示显示
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setLineSpacingMultiplier(2.0f);
                // A new time picker is built on every tap of the date field.
                TimePickerView pvTime = timePickerBuilder.build();
                pvTime.show();
                break;
            case R.id.titlebar_right_tv:
                startActivity(new Intent(ScoreActivity.this, CusWebViewContentActivity.class)
                        .putExtra("title", "积分说明")
                        .putExtra("content", scoreExplain));
                break;
            default:
                break;
        }
    }


    /**
     * Builds a wheel picker over the type titles with the first item preselected. On selection,
     * options1 indexes both lists: choosing the third title shows that title and sends type =
     * optionsIds.get(2), then requests page 1 again with the rest of the map unchanged.
     */
    private void showTypePickerView(List<String> list) {// 弹出选择器
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(ScoreActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (list.isEmpty()) return;
                if (list.size() > 0) {
                    String tx = list.get(options1);
                }
                scoreType.setText(list.get(options1));
                map.put("type", optionsIds.get(options1));
                // A new type starts again at page 1.
                curPage = 1;
                map.put("page", curPage);
                mPresenter.getScoreRecord(map);
            }
        }).setLineSpacingMultiplier(3)

                .setDividerColor(getResources().getColor(R.color.gray_line))//设置分割线的颜色

                .setTextColorCenter(getResources().getColor(R.color.main_tv6))//设置选中项的颜色

                .setContentTextSize(16)//设置滚轮文字大小
                .setSelectOptions(0);//默认选中项

        // pvOptions keeps only the most recently built picker, since a new one is built on each
        // tap.
        pvOptions = pickerBuilder.build();


        // 设置数据源
        pvOptions.setPicker(list);
        pvOptions.show();
    }


    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        curPage = CustomUtils.finishFailedLoad(smartRefreshLayout, curPage);
    }

    @Override
    public void showErr(ExceptionHandle.ResponeThrowable e) {
        super.showErr(e);
        curPage = CustomUtils.finishFailedLoad(smartRefreshLayout, curPage);
    }

    @Override
    public void loadScoreRecored(ScoreModel.DataBean data) {
        // Both indicators are stopped first, so every response ends the spinners even when a check
        // below returns early.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        scoreExplain = data.getScoreExplain();

        // Each null check returns and skips everything after it: a missing all-score block, for
        // instance, leaves the day and month totals, type options, date label and list untouched.
        if (data.getAllScore() == null) return;
        scoreTotal.setText(data.getAllScore().getTitle());

        if (data.getTodayScore() == null) return;
        scoreTotalDay.setText(data.getTodayScore().getValue() + "");

        if (data.getMonthScore() == null) return;
        scoreMonth.setText(data.getMonthScore().getTitle());


        if (data.getScorelogType() == null) return;
        // Both option lists are rebuilt from scratch on each response that carries a type list, so
        // they follow the latest server list and stay the same length.
        optionsItems = new ArrayList<>();
        optionsIds = new ArrayList<>();
        for (int a = 0; a < data.getScorelogType().size(); a++) {
            optionsItems.add(data.getScorelogType().get(a).getTitle());
            optionsIds.add(Integer.valueOf(data.getScorelogType().get(a).getValue()));
        }

        // Falls back to a "please choose a date" placeholder when the response has no month.
        scoreDate.setText(data.getScorelog() == null || data.getScorelog().getMonth() == null
                ? "请选择日期" : data.getScorelog().getMonth());

        // When there are rows and this is page 1, the old rows are dropped and load-more is
        // switched back on, since an earlier empty page may have turned it off; later pages just
        // append.
        if (data.getScorelog() != null && data.getScorelog().getList().size() > 0) {
            if (curPage == 1) {
                list.clear();
                adapter.notifyDataSetChanged();
                smartRefreshLayout.setEnableLoadMore(true);
            }
            list.addAll(data.getScorelog().getList());
            adapter.notifyDataSetChanged();
        } else {
            // An empty page 1 clears the list and shows the empty state. An empty later page shows
            // a "no more content" toast and turns load-more off until a page 1 with rows turns it
            // back on.
            if (curPage == 1) {
                list.clear();
                adapter.notifyDataSetChanged();
                showNoData();
            } else {
                ToastUtils.showToast("没有更多内容了");
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_score;
    }

    /**
     * Renders one score log row per item in the shared list.
     */
    private class ScoreTypeAdapter extends BaseQuickAdapter<ScoreModel.DataBean.ScorelogBean.ListBean, BaseViewHolder> {

        public ScoreTypeAdapter(int layoutResId, List<ScoreModel.DataBean.ScorelogBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ScoreModel.DataBean.ScorelogBean.ListBean item) {
            // The item's type text becomes the single tag placed before the memo text in the title
            // view.
            List<String> tags = new ArrayList<>();
            tags.add(item.getType_text());
            TagTextView tagTextView = helper.findView(R.id.item_score_title);
            tagTextView.setContentStartTag(item.getMemo(), tags);
            helper.setText(R.id.item_score_date, item.getCreatetime());
            helper.setText(R.id.item_score_score, item.getScore_text());
        }
    }


}
