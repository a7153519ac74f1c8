/*
 * Runs the education home screen. It shows a header with an avatar and message, a five-column grid
 * of server-defined buttons, and one news tab per server category in a ViewPager. Each onResume
 * asks the presenter for category data and separately checks reminders. loadEducationsCate stores
 * step and msg, refills the shared button list, builds the tabs once, then asks for a tip check
 * that loadJieZhiTips answers. A grid tap passes a fast-click check, a login check, a real-status
 * check and the static step check before jumpToActivity picks a screen from the button's click
 * type and title.
 */
package com.cybevo.youcar.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.R;
import com.cybevo.youcar.adapter.MyPagerAdapter;
import com.cybevo.youcar.base.BaseFragment;
import com.cybevo.youcar.callback.MsgEvent;
import com.cybevo.youcar.callback.RxBus;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.model.EducationCateModel;
import com.cybevo.youcar.model.EducationDetailsModel;
import com.cybevo.youcar.model.EducationModel;
import com.cybevo.youcar.model.RemindModel;
import com.cybevo.youcar.model.ShareDataModel;
import com.cybevo.youcar.model.TabLayoutModel;
import com.cybevo.youcar.presenter.EducationPresenter;
import com.cybevo.youcar.presenter.contract.EducationContract;
import com.cybevo.youcar.ui.TrainActivity;
import com.cybevo.youcar.ui.VipActivity;
import com.cybevo.youcar.ui.auth.DriverActivity;
import com.cybevo.youcar.ui.auth.SelectActivity;
import com.cybevo.youcar.ui.education.EducationSearchActivity;
import com.cybevo.youcar.ui.education.ErrorTestActivity;
import com.cybevo.youcar.ui.education.FragmentEducationNews;
import com.cybevo.youcar.ui.education.KaoHeActivity;
import com.cybevo.youcar.ui.education.KaoHeDaTiWebView;
import com.cybevo.youcar.ui.education.ScoreActivity;
import com.cybevo.youcar.ui.login.LoginByCodeActivity;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.cybevo.youcar.weight.EducationDialog;
import com.cybevo.youcar.weight.EducationDialog1;
import com.cybevo.youcar.weight.MyTitleBar;
import com.cybevo.youcar.weight.ScaleTransitionPagerTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 教育培训主页
 */
public class EducationFragment extends BaseFragment<EducationPresenter> implements EducationContract.View {

    /**
     * Header image: a local mipmap while logged out, otherwise the avatar URL from the category
     * response.
     */
    @BindView(R.id.fg_edu_iv)
    ImageView photoIv;
    /**
     * Header text: the login prompt, which opens LoginByCodeActivity when tapped, while logged
     * out; otherwise the user message from the response.
     */
    @BindView(R.id.fg_edu_tv)
    TextView tv;
    /**
     * Five-column button grid; its items come from list and its taps are filtered before
     * jumpToActivity runs.
     */
    @BindView(R.id.fg_education_rv)
    RecyclerView recyclerView;
    @BindView(R.id.my_title_bar)
    MyTitleBar myTitleBar;
    /**
     * Tab strip that initTab fills and binds to homePager.
     */
    @BindView(R.id.fg_education_tab)
    MagicIndicator indicator;
    /**
     * Pager that holds one FragmentEducationNews per tab, created in initTab.
     */
    @BindView(R.id.fg_education_vp)
    ViewPager homePager;
    /**
     * Built once from the response's category list; each entry keeps the category id and title,
     * and the tab strip reads its size and names.
     */
    private List<TabLayoutModel> tabList;
    private MyPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * Stays false until initTab runs and then stays true for this instance. onResume reloads data
     * on every resume, and this flag keeps the tabs and child fragments from being built again.
     */
    private boolean flag;
    /**
     * Same instance the adapter was built with; loadEducationsCate refills it in place, and grid
     * positions index straight into it.
     */
    private List<EducationCateModel.DataBean.ButtonsBean> list = new ArrayList<>();
    private EducationAdapter adapter;
    //0：可直接操作 1：去实名 2：提交结果 3：购买vip 4：去培训 401：重新登录
    public static int step = -1;
    /**
     * Server message for the current step; checkStep shows it in its dialogs.
     */
    private String msg;
    /**
     * Obtained in initViews, used by jumpToActivity for the online assessment prompt, and released
     * in onDestroy.
     */
    private EducationDialog educationDialog;//在线考核定制弹窗

    @Override
    protected void createPresenter() {
        mPresenter = new EducationPresenter();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_education;
    }

    @Override
    protected void initViews() {
        // Obtained before the grid exists, so jumpToActivity can always use it.
        educationDialog = EducationDialog.getInstance(getActivity());
        initRecyc();
        // The title bar's right image opens the search screen.
        myTitleBar.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EducationSearchActivity.class));
            }
        });
    }

    private void initRecyc() {
        // Five cells per row, so a response with 7 buttons fills one full row and 2 cells of the
        // next.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The grid does not take part in nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter gets the list field itself, so later clear/addAll calls on list change what
        // it displays.
        adapter = new EducationAdapter(R.layout.item_education_top, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The checks run in a fixed order: fast click, login, real status, step. Only a
                // tap that passes all four reaches jumpToActivity.
                if (CustomUtils.isFastClick()) {
                    return;
                }
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                DialogModel model = new DialogModel();
                // A real status other than "20" stops here with a prompt whose confirm button
                // opens DriverActivity.
                if (!"20".equals(getRealStatus())) {
                    model.setContent("请进行司机认证后进行此操作");
                    model.setSubmit("确认");
                    CustomDialog.getInstance(getActivity()).showAtCenter(model);
                    // The listener is set on the same CustomDialog.getInstance result right after
                    // it is shown, so the confirm button opens the driver screen.
                    CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), DriverActivity.class));
                        }
                    });
                    return;
                }
                // Any step other than 0 shows the matching checkStep dialog instead of opening the
                // button's screen.
                if(step != 0){
                    checkStep();
                    return;
                }
                // position is the adapter position, which equals the index into list because the
                // adapter holds that list.
                jumpToActivity(position);
            }
        });
    }

    /**
     * Builds the pager pages and the tab strip from tabList. The caller must fill tabList first.
     */
    private void initTab() {
        // Set before building, so a later loadEducationsCate call skips this method even if it
        // arrives while tabs are being made.
        flag = true;//避免重复创建
        fragments = new ArrayList<>();
        // Each page gets its category id and the step value at creation time. The Bundle holds int
        // copies, so later changes to step do not reach pages already built.
        for (TabLayoutModel tm : tabList) {
            FragmentEducationNews f = new FragmentEducationNews();
            Bundle bundle = new Bundle();
            bundle.putInt("cid", tm.getId());
            bundle.putInt("step", step);
            f.setArguments(bundle);
            fragments.add(f);
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments, tabList);
        homePager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero titles while tabList has not been built yet.
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Title size comes from a dimension resolved to pixels, so it is applied with
                // COMPLEX_UNIT_PX to avoid scaling it twice.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabList.get(index).getName());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.sp_15));
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.themeTv));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the captured index.
                        homePager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text, not the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.themeTv));
                indicator.setRoundRadius(6f);
                indicator.setLineHeight(3f);
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager scrolls and page selection in both directions.
        ViewPagerHelper.bind(indicator, homePager);
    }

    /**
     * Dispatches on the button's click value first, then on its title. A webview button opens the
     * wrong-answer screen when its title is "错题查看". Otherwise it opens KaoHeDaTiWebView with its
     * value as the URL, or shows a toast when that value is empty. A message button toasts its
     * value. Other buttons are matched by title, and an unmatched title does nothing. Example:
     * click "message" with value "abc" shows the toast "abc".
     */
    private void jumpToActivity(int position) {
        if ("webview".equals(list.get(position).getClick())) {
            if ("错题查看".equals(list.get(position).getTitle())) {
                startActivity(new Intent(getActivity(), ErrorTestActivity.class));
            } else {
                // Only an exactly empty value gets the no-data toast; any other value is passed on
                // as the url extra.
                if ("".equals(list.get(position).getValue())) {
                    ToastUtils.showToast("暂无数据");
                } else {
                    startActivity(new Intent(getActivity(), KaoHeDaTiWebView.class)
                            .putExtra("title", list.get(position).getTitle())
                            .putExtra("url", list.get(position).getValue()));
                }
            }
        } else if ("message".equals(list.get(position).getClick())) {
            ToastUtils.showToast(list.get(position).getValue());
        } else if ("在线考核".equals(list.get(position).getTitle())) {
            DialogModel model = new DialogModel();
            model.setContent("快去在线考核验证一下自己吧！");
            model.setSubmit("去考核");
            educationDialog.showAtCenter(model);
            educationDialog.setOnDialogClickLinstener(new EducationDialog.OnDialogClickLinstener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), KaoHeActivity.class));
                }
            });
        } else if ("学分日志".equals(list.get(position).getTitle())) {
            startActivity(new Intent(getActivity(), ScoreActivity.class));
        }
    }

    /**
     * Shows the dialog for the current step using msg. Each confirm button opens the screen for
     * that step: SelectActivity for 1 and 2, VipActivity for 3, TrainActivity for 4,
     * LoginByCodeActivity for 401. Grid taps and the online-exam reminder both call it, and other
     * step values show nothing.
     */
    public void checkStep(){
        DialogModel model = new DialogModel();
        switch (step) {
            case 1://未认证
                model.setContent(msg);
                model.setSubmit("去实名");
                CustomDialog.getInstance(getActivity()).showAtCenter(model);
                CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), SelectActivity.class));
                    }
                });
                break;
            case 2:
                // Step 2 shows msg through showSubmitRes instead of the DialogModel path, but its
                // confirm button still opens SelectActivity.
                CustomDialog.getInstance(getActivity()).showSubmitRes(msg);
                CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), SelectActivity.class));
                    }
                });
                break;
            case 3:
                model.setContent(msg);
                model.setSubmit("去购买");
                CustomDialog.getInstance(getActivity()).showAtCenter(model);
                CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), VipActivity.class));
                    }
                });
                break;
            case 4:
                model.setContent(msg);
                model.setSubmit("去培训");
                CustomDialog.getInstance(getActivity()).showAtCenter(model);
                CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), TrainActivity.class));
                    }
                });
                break;
            case 401:
                model.setContent(msg);
                model.setSubmit("确定");
                CustomDialog.getInstance(getActivity()).showAtCenter(model);
                CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so coming back from an opened screen refreshes step, buttons
        // and header. The reminder check is a separate request.
        super.onResume();
        mPresenter.getEducationCate();
        checkRemind();
    }

    /**
     * No-op for this screen.
     */
    @Override
    public void loadShareData(ShareDataModel.DataBean model) {

    }

    /**
     * No-op for this screen.
     */
    @Override
    public void loadEducations(EducationModel model) {

    }

    /**
     * No-op for this screen.
     */
    @Override
    public void loadEducationDetails(EducationDetailsModel.DataBean model) {

    }

    @Override
    public void loadEducationsCate(EducationCateModel model) {
        // The logged-out path returns before reading the model. step, msg, buttons and tabs keep
        // their earlier values, and no tip check is requested.
        if (!isLogin()) {
            Glide.with(this).load(R.mipmap.chezhu).into(photoIv);
            tv.setText("请登录");
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            });
            return;
        }

        // Without auth data, step and msg keep their earlier values, which for the static step may
        // come from another instance.
        if (model.getData().getAuth() != null) {
            step = model.getData().getAuth().getStep();
            msg = model.getData().getAuth().getMsg();
        }

        // A null button list returns here, which also skips the header update, tab creation and
        // the tip check.
        if (model.getData().getButtons() == null) return;
        // Refilled in place, because the adapter holds this exact list instance.
        list.clear();
        list.addAll(model.getData().getButtons());
        adapter.notifyDataSetChanged();

        if (model.getData().getUserInfo() != null) {
            Glide.with(getActivity()).load(model.getData().getUserInfo().getAvatar()).into(photoIv);
            tv.setText(model.getData().getUserInfo().getMessage());
        }

        // Only the first response that gets this far builds the tabs. Later category changes from
        // the server do not appear until a new instance is created.
        if (flag == false) {
            tabList = new ArrayList<>();
            // One tab per server list entry, keeping its id and title in order.
            for (int i = 0; i < model.getData().getList().size(); i++) {
                tabList.add(new TabLayoutModel(model.getData().getList().get(i).getId(), model.getData().getList().get(i).getTitle()));
            }
            initTab();
        }

        // Sends an empty parameter map; the presenter answers through loadJieZhiTips.
        mPresenter.checkJieZhii(new HashMap<>());
    }

    /**
     * Only code 0 leads to anything: after a one-second delay, a dialog shows the server msg. Its
     * confirm button runs jumpToActivity for every button titled "介质培训", skipping the login,
     * status and step checks that grid taps go through.
     */
    @Override
    public void loadJieZhiTips(JsonObject jsonObject) {
        int code = jsonObject.get("code").getAsInt();
        // Final so the delayed Runnable can capture it; it shadows the msg field, which stays
        // unchanged here.
        final String msg = jsonObject.get("msg").getAsString();
        if (code == 0) {
            // The no-argument Handler posts to the calling thread's Looper, 1000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogModel model = new DialogModel();
                    model.setContent(msg);
                    model.setSubmit("确定");
                    CustomDialog.getInstance(getActivity()).showAtCenter(model);
                    CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                        @Override
                        public void onClick(View view) {
                            if (CustomUtils.isFastClick()) {
                                return;
                            }
                            // The loop does not break, so each button with that title gets its own
                            // jumpToActivity call.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getTitle().equals("介质培训")) {
                                    jumpToActivity(i);
                                }
                            }
                        }
                    });
                }
            }, 1000);
        }
    }

    /**
     * Loads reminder flags through MyLoader, with the request composed with bindLifecycle(). A
     * code of 1 schedules the reminder dialogs after one second, any other code toasts the server
     * msg, and errors are logged and passed to showErr.
     */
    private void checkRemind() {
        MyLoader loader = new MyLoader();
        loader.checkRemind().compose(bindLifecycle()).subscribe(new Consumer<RemindModel>() {
            @Override
            public void accept(final RemindModel model) throws Exception {
                if (1 == model.getCode()) {
                    // Checks three reminders in this order: makeup exam, must-read, online exam.
                    // Each one with isWindow equal to 1 shows its own dialog.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Makeup exam: the confirm button opens KaoHeDaTiWebView with the
                            // fixed title "在线补考" and the reminder's url.
                            if (model.getData().getIsBukao().getIsWindow() == 1) {
                                DialogModel model1 = new DialogModel();
                                model1.setContent(model.getData().getIsBukao().getMsg());
                                model1.setSubmit("去补考");
                                EducationDialog.getInstance(getActivity()).showAtCenter(model1);
                                EducationDialog.getInstance(getActivity()).setOnDialogClickLinstener(new EducationDialog.OnDialogClickLinstener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (CustomUtils.isFastClick()) {
                                            return;
                                        }
                                        startActivity(new Intent(getActivity(), KaoHeDaTiWebView.class)
                                                .putExtra("title", "在线补考")
                                                .putExtra("url", model.getData().getIsBukao().getUrl()));
                                    }
                                });
                            }
                            // Must-read notice: uses EducationDialog1, and its confirm button
                            // posts MsgEvent(1, "toEducation") on RxBus for any subscriber.
                            if (model.getData().getIsMustRead().getIsWindow() == 1) {
                                DialogModel model1 = new DialogModel();
                                model1.setContent(model.getData().getIsMustRead().getMsg());
                                model1.setSubmit("知道了");
                                EducationDialog1.getInstance(getActivity()).showAtCenter(model1);
                                EducationDialog1.getInstance(getActivity()).setOnDialogClickLinstener(new EducationDialog1.OnDialogClickLinstener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (CustomUtils.isFastClick()) {
                                            return;
                                        }
                                        RxBus.getInstance().post(new MsgEvent(1, "toEducation"));
                                    }
                                });
                            }
                            // Online exam: the confirm button applies the same login, real-status
                            // "20" and step checks as a grid tap before opening the webview with
                            // the reminder's url.
                            if (model.getData().getIsOnline().getIsWindow() == 1) {
                                DialogModel model1 = new DialogModel();
                                model1.setContent(model.getData().getIsOnline().getMsg());
                                model1.setSubmit("去考试");
                                EducationDialog.getInstance(getActivity()).showAtCenter(model1);
                                EducationDialog.getInstance(getActivity()).setOnDialogClickLinstener(new EducationDialog.OnDialogClickLinstener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (CustomUtils.isFastClick()) {
                                            return;
                                        }
                                        if (!isLogin()) {
                                            toLogin();
                                            return;
                                        }
                                        DialogModel model2 = new DialogModel();
                                        if (!"20".equals(getRealStatus())) {
                                            model2.setContent("请进行司机认证后进行此操作");
                                            model2.setSubmit("确认");
                                            CustomDialog.getInstance(getActivity()).showAtCenter(model2);
                                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                                @Override
                                                public void onClick(View view) {
                                                    startActivity(new Intent(getActivity(), DriverActivity.class));
                                                }
                                            });
                                            return;
                                        }
                                        if(step!= 0){
                                            checkStep();
                                            return;
                                        }
                                        startActivity(new Intent(getActivity(), KaoHeDaTiWebView.class)
                                                .putExtra("title", "在线考核")
                                                .putExtra("url", model.getData().getIsOnline().getUrl()));
                                    }
                                });
                            }
                        }
                    }, 1000);
                } else {
                    // A non-1 code shows the server msg instead of any dialog.
                    ToastUtils.showToast(model.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                TLog.error("throwable---" + throwable.getMessage());
                // Passes the throwable, converted by ExceptionHandle, to showErr.
                showErr(ExceptionHandle.handleException(throwable));
            }
        });
    }

    /**
     * No-op for this screen.
     */
    @Override
    public void onRetry() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the dialog obtained in initViews after the base class's teardown has run.
        educationDialog.destoryDialog();
    }

    //adapter
    public class EducationAdapter extends BaseQuickAdapter<EducationCateModel.DataBean.ButtonsBean, BaseViewHolder> {

        /**
         * Binds each button: its title, an optional marker icon in status_img, and its main icon
         * in img.
         */
        public EducationAdapter(int layoutResId, @Nullable List<EducationCateModel.DataBean.ButtonsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EducationCateModel.DataBean.ButtonsBean item) {
            helper.setText(R.id.title, item.getTitle());
            // A non-empty marker icon is loaded. Otherwise the Glide request and drawable are
            // cleared, so a recycled cell does not keep another item's marker.
            if (!TextUtils.isEmpty(item.getMarker().getIcon())) {
                Glide.with(getActivity()).load(item.getMarker().getIcon()).into((ImageView) helper.findView(R.id.status_img));
            } else {
                Glide.with(getActivity()).clear((ImageView) helper.findView(R.id.status_img));
                ((ImageView) helper.findView(R.id.status_img)).setImageDrawable(null);
            }
            // An empty icon clears the img view, so a recycled view does not keep an icon from an
            // earlier item.
            if ("".equals(item.getIcon())) {
                Glide.with(getActivity()).clear((ImageView) helper.findView(R.id.img));
                ((ImageView) helper.findView(R.id.img)).setImageDrawable(null);
                return;
            }
            // Any icon value other than the empty string is handed to Glide for img.
            Glide.with(getActivity()).load(item.getIcon()).into((ImageView) helper.findView(R.id.img));
        }
    }

}
