/*
 * Runs the user-center screen. onResume either shows a logged-out state or asks UcenterPresenter
 * for fresh data, and loadUcenterInfo applies the returned UCenterModel to the bound views and the
 * two order grids. It also fills the state fields role, mod, canInto, isBind, isFace and phoneNum,
 * which onViewClicked later reads to send each tap to an activity, a toast, a confirmation dialog
 * or a runtime permission request. Until the first load these fields keep their defaults (canInto
 * true, isBind and isFace false, role, mod and phoneNum null), so tap handlers that read mod check
 * it for null first. Dialogs come from the shared CustomDialog and AuthDialog instances, and
 * onPause calls destoryDialog on both.
 */
package com.cybevo.youcar.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.model.UCenterModel;
import com.cybevo.youcar.presenter.UcenterPresenter;
import com.cybevo.youcar.presenter.contract.UcenterContract;
import com.cybevo.youcar.ui.FeedBackActivity;
import com.cybevo.youcar.ui.SupportingServicesWebView;
import com.cybevo.youcar.ui.TrainActivity;
import com.cybevo.youcar.ui.VipActivity;
import com.cybevo.youcar.ui.article.BusinessNoticeActivity;
import com.cybevo.youcar.ui.article.NoticeActivity;
import com.cybevo.youcar.ui.auth.AuthActivity;
import com.cybevo.youcar.ui.auth.DriverActivity;
import com.cybevo.youcar.ui.auth.HuozhuActivity;
import com.cybevo.youcar.ui.auth.SelectActivity;
import com.cybevo.youcar.ui.carinfo.BindCarInfoActivity;
import com.cybevo.youcar.ui.deliveryinspection.OutAndInInsoectionActivity;
import com.cybevo.youcar.ui.face.FaceRecognitionActivity;
import com.cybevo.youcar.ui.login.LoginActivity;
import com.cybevo.youcar.ui.login.LoginByCodeActivity;
import com.cybevo.youcar.ui.mycollection.MyCollectionActivity;
import com.cybevo.youcar.ui.ordercenter.OrderCarsActivity;
import com.cybevo.youcar.ui.ordercenter.OrderGoodsActivity;
import com.cybevo.youcar.ui.personaltransport.PersonalTransport;
import com.cybevo.youcar.ui.processsupervision.ProcessSupervisionActivity;
import com.cybevo.youcar.ui.publish.MyCarSourceActivity;
import com.cybevo.youcar.ui.publish.MyGoodSourceActivity;
import com.cybevo.youcar.ui.setting.SettingActivity;
import com.cybevo.youcar.ui.upload.UploadListActivity;
import com.cybevo.youcar.ui.wallet.WalletActivity;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.AuthDialog;
import com.cybevo.youcar.weight.CustomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of UcenterContract; BaseFragment's type parameter makes mPresenter a UcenterPresenter,
 * which createPresenter builds.
 */
public class UcenterFragment extends BaseFragment<UcenterPresenter> implements UcenterContract.View {

    /**
     * Grid of driver order categories, filled from model.getDriver(); tapping a cell opens
     * OrderCarsActivity with that category's id.
     */
    @BindView(R.id.fg_center_rv_driver)
    RecyclerView rvDriver;
    /**
     * Grid of shipper order categories, filled from model.getShipper(); tapping a cell opens
     * OrderGoodsActivity with that category's id.
     */
    @BindView(R.id.fg_center_rv_shipper)
    RecyclerView rvShipper;
    /**
     * Shows the avatar when logged in and a placeholder otherwise; tapping it opens
     * SettingActivity or the code-login screen.
     */
    @BindView(R.id.fg_center_photo)
    ImageView fgCenterPhoto;
    @BindView(R.id.fg_center_order_driver)
    TextView fgCenterOrderDriver;
    @BindView(R.id.fg_center_order_shipper)
    TextView fgCenterOrderShipper;
    @BindView(R.id.fg_center_name)
    TextView fgCenterName;
    @BindView(R.id.fg_ucenter_company)
    TextView fgUcenterCompany;
    /**
     * Authentication badge, picked in loadUcenterInfo from the role code.
     */
    @BindView(R.id.fg_center_status)
    ImageView fgCenterStatus;
    /**
     * VIP badge; onResume hides it while logged out, and loadUcenterInfo picks its image from
     * getIs_vip().
     */
    @BindView(R.id.fg_center_vip)
    ImageView fgCenterVip;
    @BindView(R.id.fg_center_bio)
    TextView fgCenterBio;
    /**
     * Balance text, copied as-is from the user's money string.
     */
    @BindView(R.id.fg_center_money)
    TextView fgCenterMoney;
    @BindView(R.id.fg_center_wallet)
    TextView fgCenterWallet;

    /**
     * Enterprise-service entries. onViewClicked routes their taps, and some of them are gated by
     * mod, canInto, isBind or isFace.
     */
    @BindView(R.id.fg_ucenter_company1)
    TextView fgUcenterCompany1;
    @BindView(R.id.fg_ucenter_company2)
    TextView fgUcenterCompany2;
    @BindView(R.id.fg_ucenter_company3)
    TextView fgUcenterCompany3;
    @BindView(R.id.fg_ucenter_company4)
    TextView fgUcenterCompany4;
    @BindView(R.id.fg_ucenter_company5)
    TextView fgUcenterCompany5;
    @BindView(R.id.fg_ucenter_company6)
    TextView fgUcenterCompany6;
    @BindView(R.id.fg_ucenter_company7)
    TextView fgUcenterCompany7;
    @BindView(R.id.fg_ucenter_company8)
    TextView fgUcenterCompany8;

    /**
     * Bind-status icon for company6, set from getBind_status().
     */
    @BindView(R.id.fg_ucenter_company6_status)
    ImageView fgUcenterCompany6Status;
    /**
     * Face-check icon for company7, set from getCheckFace().
     */
    @BindView(R.id.fg_ucenter_company7_status)
    ImageView fgUcenterCompany7Status;
    /**
     * Unread-notice marker for company1.
     */
    @BindView(R.id.fg_ucenter_company1_status)
    ImageView fgUcenterCompany1Status;
    /**
     * Induction-training icon for company2, set from getInduction().
     */
    @BindView(R.id.fg_ucenter_company2_status)
    ImageView fgUcenterCompany2Status;

    /**
     * Personal entries; mine1 picks an authentication screen by role, and mine6 needs mod.getMy()
     * to be loaded.
     */
    @BindView(R.id.fg_ucenter_mine1)
    TextView fgUcenterMine1;
    @BindView(R.id.fg_ucenter_mine2)
    TextView fgUcenterMine2;
    @BindView(R.id.fg_ucenter_mine3)
    TextView fgUcenterMine3;
    @BindView(R.id.fg_ucenter_mine4)
    TextView fgUcenterMine4;
    @BindView(R.id.fg_ucenter_mine5)
    TextView fgUcenterMine5;
    @BindView(R.id.fg_ucenter_mine6)
    TextView fgUcenterMine6;
    @BindView(R.id.fg_ucenter_mine7)
    TextView fgUcenterMine7;
    @BindView(R.id.fg_ucenter_mine8)
    TextView fgUcenterMine8;

    /**
     * Backing list that driverAdapter was built over. loadUcenterInfo replaces its contents in
     * place and the item click indexes into it, so it must stay the same list object.
     */
    private List<UCenterModel.DriverBean> driverList;
    private OrderDriverAdapter driverAdapter;
    /**
     * Backing list that shipperAdapter was built over, kept in step the same way as driverList.
     */
    private List<UCenterModel.ShipperBean> shipperList;
    private OrderShipperAdapter shipperAdapter;
    /**
     * Role and authentication code from getRealname(), compared as strings such as "10" or "23".
     * While it is null, the mine1 tap falls through to SelectActivity.
     */
    private String role;
    /**
     * Last model received, kept even when its user is null; tap handlers read the shop id and the
     * getMy() entries from it.
     */
    private UCenterModel mod;
    /**
     * Starts true, so process supervision opens before any load. It becomes false only when a shop
     * name exists and induction is "0".
     */
    private boolean canInto = true;
    /**
     * Set from bind_status in each load; while false, the company6 tap only shows a toast.
     */
    private boolean isBind;
    /**
     * Set from checkFace in each load; while true, the company7 tap only shows a toast and does
     * not ask for the camera.
     */
    private boolean isFace;

    @Override
    protected void createPresenter() {
        mPresenter = new UcenterPresenter();
    }

    @Override
    protected void initViews() {
        // Makes the status bar transparent over this screen's header.
        ImmersionBar.with(getActivity()).transparentStatusBar().init();
        initCarRecyler();
        initConpanyRecyler();
    }

    private void initCarRecyler() {
        driverList = new ArrayList<>();
        driverAdapter = new OrderDriverAdapter(R.layout.item_order, driverList);
        // Five cells per row; both grids reuse the item_order layout and adapter logic.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        rvDriver.setLayoutManager(manager);
        rvDriver.setAdapter(driverAdapter);
        driverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // A logged-out tap goes to toLogin() and does not open the order list.
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                // The category id goes in the "tag" extra, whereas the header order button opens
                // the same activity with no tag.
                startActivity(new Intent(getActivity(), OrderCarsActivity.class).putExtra("tag", driverList.get(i).getId()));
            }
        });
    }

    private void initConpanyRecyler() {
        shipperList = new ArrayList<>();
        shipperAdapter = new OrderShipperAdapter(R.layout.item_order, shipperList);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        rvShipper.setLayoutManager(manager);
        rvShipper.setAdapter(shipperAdapter);
        shipperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                // Same flow as the driver grid, but it passes the shipper category id to
                // OrderGoodsActivity.
                startActivity(new Intent(getActivity(), OrderGoodsActivity.class).putExtra("tag", shipperList.get(i).getId()));
            }
        });
    }

    @Override
    public void loadUcenterInfo(UCenterModel model) {
        // mod is stored before the null-user check, so handlers that test mod.getUser() for null
        // stop early after a model without a user.
        mod = model;
        // A model without a user counts as a lost session: stored login info is cleared, the login
        // screen opens, and no view is updated.
        if (model.getUser() == null) {
            ToastUtils.showToast("请登录后操作");
            MyApplication.getInstance().cleanLoginInfo();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        role = model.getUser().getRealname();//获取登录角色
        fgCenterName.setText(model.getUser().getMobile());
        fgCenterMoney.setText(model.getUser().getMoney());
        // The service number is kept for getPermission; if it is empty or null, the call flow
        // stops with a busy toast.
        phoneNum = model.getService_phone();
        if (1 == model.getUser().getIs_vip()) {
            Glide.with(getActivity()).load(R.drawable.icon_me_vip_true).into(fgCenterVip);
        } else {
            Glide.with(getActivity()).load(R.drawable.icon_me_vip_false).into(fgCenterVip);
        }
        fgCenterVip.setVisibility(View.VISIBLE);
        MyApplication.getInstance().updateUserAva(model.getUser());
        //更新角色认证信息:10、20：已认证，13、23：待审核，其他：未认证
        if ("13".equals(role) || "23".equals(role)) {
            Glide.with(getActivity()).load(R.mipmap.me_shz).into(fgCenterStatus);//更新角色认证信息
        } else if ("10".equals(role) || "20".equals(role)) {
            Glide.with(getActivity()).load(R.mipmap.me_yrz).into(fgCenterStatus);//更新角色认证信息
        } else {
            Glide.with(getActivity()).load(R.mipmap.me_wrz).into(fgCenterStatus);//更新角色认证信息
        }
        //0:未完成；其他:已完成
        if ("0".equals(model.getUser().getInduction())) {
            // The same induction value also drives canInto further down, so a "0" here both shows
            // "not finished" and, for users with a shop, blocks process supervision.
            Glide.with(getActivity()).load(R.mipmap.me_weiwancheng).into(fgUcenterCompany2Status);
        } else {
            Glide.with(getActivity()).load(R.mipmap.me_yiwancheng).into(fgUcenterCompany2Status);
        }
        //未读消息提示：0：无，其他：有
        if ("0".equals(model.getUser().getUnread())) {
            // INVISIBLE keeps the marker's space, so the row layout does not shift when the marker
            // toggles.
            fgUcenterCompany1Status.setVisibility(View.INVISIBLE);
        } else {
            fgUcenterCompany1Status.setVisibility(View.VISIBLE);
        }

        //绑定车辆提示：0：无，其他：有
        if (model.getUser().getBind_status() == 0) {
            // Any nonzero bind_status counts as bound; for example, 2 sets isBind true and shows
            // the bound icon.
            isBind = false;
            Glide.with(getActivity()).load(R.mipmap.me_weibangding).into(fgUcenterCompany6Status);
        } else {
            isBind = true;
            Glide.with(getActivity()).load(R.mipmap.me_yibangding).into(fgUcenterCompany6Status);
        }

        //认证人脸提示：0：否，其他：是
        if (model.getUser().getCheckFace() == 0) {
            // Any nonzero checkFace counts as verified for the icon and for isFace.
            isFace = false;
            Glide.with(getActivity()).load(R.mipmap.me_weiwancheng).into(fgUcenterCompany7Status);
        } else {
            isFace = true;
            Glide.with(getActivity()).load(R.mipmap.me_yiwancheng).into(fgUcenterCompany7Status);
        }

        //司机列表
        if (model.getDriver() != null) {
            // Lists are only replaced when the server sends them; a null list leaves the previous
            // items on screen. Clearing and refilling the same list keeps the adapter's reference
            // valid before notifyDataSetChanged.
            driverList.clear();
            driverList.addAll(model.getDriver());
            driverAdapter.notifyDataSetChanged();
        }
        //货主列表
        if (model.getShipper() != null) {
            shipperList.clear();
            shipperList.addAll(model.getShipper());
            shipperAdapter.notifyDataSetChanged();
        }

        //所属企业
        if (TextUtils.isEmpty(model.getUser().getShop_name())) {
            // Example: an empty shop name gives canInto true; shop "A" with induction "0" gives
            // false, and with induction "1" gives true.
            fgUcenterCompany.setVisibility(View.GONE);
            canInto = true;
        } else {
            fgUcenterCompany.setVisibility(View.VISIBLE);
            fgUcenterCompany.setText("(" + model.getUser().getShop_name() + ")");
            if ("0".equals(model.getUser().getInduction())) {
                canInto = false;
            } else {
                canInto = true;
            }
        }

        //驾驶证提示 1：即将到期 2：已到期 4：认证失败
        int driversRemind = Integer.parseInt(model.getUser().getDrivers_expire_remind());
        // Each reminder field must parse as a decimal integer. Codes 1, 2 and 4 raise a dialog,
        // and any other value shows nothing. The three checks run as licence, ID card, then
        // qualification, and showPointDialog ignores calls while a dialog is up. So with a licence
        // code of 2 and an ID-card code of 1, only the expired-licence dialog shows, with tag 0.
        switch (driversRemind) {
            case 1:
                showPointDialog("您的驾驶证即将到期，请及时提交认证！", 0);
                break;
            case 2:
                showPointDialog("您的驾驶证已经到期，请及时提交认证！", 0);
                break;
            case 4:
                showPointDialog("您的驾驶证认证失败，请重新提交认证！", 0);
                break;
            default:
                break;
        }

        //身份证提示
        int idcardRemind = Integer.parseInt(model.getUser().getIdcard_expire_remind());
        // Tag 1 marks the ID-card reminder for AuthActivity.
        switch (idcardRemind) {
            case 1:
                showPointDialog("您的身份证即将到期，请及时提交认证！", 1);
                break;
            case 2:
                showPointDialog("您的身份证已经到期，请及时提交认证！", 1);
                break;
            case 4:
                showPointDialog("您的身份证认证失败，请重新提交认证！", 1);
                break;
            default:
                break;
        }

        //从业资格证提示
        int occupationRemind = Integer.parseInt(model.getUser().getOccupation_expire_remind());
        // Tag 2 marks the qualification-certificate reminder for AuthActivity.
        switch (occupationRemind) {
            case 1:
                showPointDialog("您的从业资格证即将到期，请及时提交认证！", 2);
                break;
            case 2:
                showPointDialog("您的从业资格证已经到期，请及时提交认证！", 2);
                break;
            case 4:
                showPointDialog("您的从业资格证认证失败，请重新提交认证！", 2);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is a shared instance that shows one reminder at a time: while it shows, a later
     * reminder neither replaces its text nor its listener. Tapping the dialog opens AuthActivity
     * with the document-type tag of the reminder it shows.
     */
    private void showPointDialog(String msg, final int tag) {
        if (AuthDialog.getInstance(getActivity()).isShowing()) return;
        DialogModel model = new DialogModel();
        model.setContent(msg);
        AuthDialog.getInstance(getActivity()).showAtCenter(model);
        // The listener is replaced after the dialog is shown and captures this call's tag, so the
        // tap opens the document type whose message is on screen.
        AuthDialog.getInstance(getActivity()).setOnDialogClickLinstener(new AuthDialog.OnDialogClickLinstener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AuthActivity.class).putExtra("tag", tag));
            }
        });
    }

    /**
     * Binds a DriverBean to item_order: title, a count badge hidden when the count is 0, and an
     * icon loaded by URL.
     */
    private class OrderDriverAdapter extends BaseQuickAdapter<UCenterModel.DriverBean, BaseViewHolder> {

        public OrderDriverAdapter(int layoutResId, List<UCenterModel.DriverBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UCenterModel.DriverBean item) {
            helper.setText(R.id.item_order_tv, item.getTitle());
            helper.setText(R.id.item_order_tv_mark, String.valueOf(item.getNum()));
            // A count of 0 hides the badge even though its text was already set to "0".
            if (item.getNum() == 0) {
                helper.setVisible(R.id.item_order_tv_mark, false);
            } else {
                helper.setVisible(R.id.item_order_tv_mark, true);
            }
            // An empty image string skips the Glide load for that cell.
            if (!"".equals(item.getImage())) {
                Glide.with(getActivity()).load(item.getImage()).into((ImageView) helper.findView(R.id.item_huodong_gv_img));
            }
        }
    }

    /**
     * Same binding as OrderDriverAdapter but for ShipperBean; a change to the item_order view ids
     * affects both adapters.
     */
    private class OrderShipperAdapter extends BaseQuickAdapter<UCenterModel.ShipperBean, BaseViewHolder> {

        public OrderShipperAdapter(int layoutResId, List<UCenterModel.ShipperBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UCenterModel.ShipperBean item) {
            helper.setText(R.id.item_order_tv, item.getTitle());
            helper.setText(R.id.item_order_tv_mark, String.valueOf(item.getNum()));
            if (item.getNum() == 0) {
                helper.setVisible(R.id.item_order_tv_mark, false);
            } else {
                helper.setVisible(R.id.item_order_tv_mark, true);
            }
            if (!"".equals(item.getImage())) {
                Glide.with(getActivity()).load(item.getImage()).into((ImageView) helper.findView(R.id.item_huodong_gv_img));
            }
        }
    }

    @Override
    protected int attachLayoutRes() {
        // Layout that the BindView ids above resolve against.
        return R.layout.fragment_me;
    }

    @Override
    public void onRetry() {

    }

    /**
     * One handler serves every listed id; fg_center_setting, fg_center_message and
     * fg_ucenter_company9 have no bound field and are wired only by id.
     */
    @OnClick({R.id.fg_center_wallet, R.id.fg_center_vip, R.id.fg_center_name, R.id.fg_center_photo,
            R.id.fg_center_setting, R.id.fg_center_message, R.id.fg_center_order_driver, R.id.fg_center_order_shipper,
            R.id.fg_ucenter_company1, R.id.fg_ucenter_company2, R.id.fg_ucenter_company3, R.id.fg_ucenter_company4,
            R.id.fg_ucenter_company5, R.id.fg_ucenter_company6, R.id.fg_ucenter_company7, R.id.fg_ucenter_company8,
            R.id.fg_ucenter_company9,
            R.id.fg_ucenter_mine1, R.id.fg_ucenter_mine2, R.id.fg_ucenter_mine3, R.id.fg_ucenter_mine4,
            R.id.fg_ucenter_mine5, R.id.fg_ucenter_mine6, R.id.fg_ucenter_mine7, R.id.fg_ucenter_mine8})
    public void onViewClicked(View view) {
        //防止快速重复点击
        if (CustomUtils.isFastClick()) {
            // A second tap within CustomUtils' fast-click window is dropped before any routing.
            return;
        }
        switch (view.getId()) {
            // The avatar and the name behave the same: settings when logged in, code login
            // otherwise.
            case R.id.fg_center_photo://个人资料
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
                break;
            case R.id.fg_center_name:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
                break;
            case R.id.fg_center_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.fg_center_wallet:
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.fg_center_message://通知
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            case R.id.fg_center_vip:
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            case R.id.fg_center_order_driver:
                // Opens the driver order list with no "tag" extra, unlike a grid cell tap.
                startActivity(new Intent(getActivity(), OrderCarsActivity.class));
                break;
            case R.id.fg_center_order_shipper:
                startActivity(new Intent(getActivity(), OrderGoodsActivity.class));
                break;
            case R.id.fg_ucenter_company1:
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                // Covers taps that come before the first load, when mod is still null.
                if (mod == null || mod.getUser() == null) {
                    return;
                }
                // A shop id of 0 means no enterprise; the toast shows the server's no-shop text.
                if (0 == mod.getUser().getShop_id()) {
                    ToastUtils.showToast(mod.getUser().getNo_shop_id_text() + "");
                    return;
                }
                startActivity(new Intent(getActivity(), BusinessNoticeActivity.class));
                break;
            case R.id.fg_ucenter_company2://入职培训
                startActivity(new Intent(getActivity(), TrainActivity.class));
                break;
            case R.id.fg_ucenter_company3://流程监管
                // When induction training blocks entry, a dialog whose confirm opens TrainActivity
                // replaces the navigation.
                if (!canInto) {
                    DialogModel model = new DialogModel();
                    model.setContent("请您先完成入职培训");
                    CustomDialog.getInstance(getActivity()).showAtCenter(model);
                    CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), TrainActivity.class));
                        }
                    });
                    return;
                }
                startActivity(new Intent(getActivity(), ProcessSupervisionActivity.class));
                break;

            case R.id.fg_ucenter_company4://车辆验收
                startActivity(new Intent(getActivity(), OutAndInInsoectionActivity.class));
                break;

            case R.id.fg_ucenter_company5:
                startActivity(new Intent(getActivity(), PersonalTransport.class));
                break;
            case R.id.fg_ucenter_company6:
                // The isBind value from the last load decides between the toast and the bound-car
                // details.
                if (!isBind) {
                    ToastUtils.showToast("暂无绑定车辆");
                    return;
                }
                startActivity(new Intent(getActivity(), BindCarInfoActivity.class));
                break;
            case R.id.fg_ucenter_company7:
                // Already verified users get a toast; everyone else goes through the camera
                // permission before face recognition.
                if (isFace) {
                    ToastUtils.showToast("已通过认证");
                    return;
                }
                getPermissionCAMERA();
                break;
            case R.id.fg_ucenter_company8:
                startActivity(new Intent(getActivity(), UploadListActivity.class));
                break;
            case R.id.fg_ucenter_company9://意见反馈
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.fg_ucenter_mine1:
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                //按角色进入货主认证或司机认证，其他进入角色选择
                if ("10".equals(role) || "13".equals(role) || "14".equals(role)) {
                    startActivity(new Intent(getActivity(), HuozhuActivity.class));
                } else if ("20".equals(role) || "22".equals(role) || "23".equals(role) || "24".equals(role)) {
                    startActivity(new Intent(getActivity(), DriverActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), SelectActivity.class));
                }
                break;
            case R.id.fg_ucenter_mine2:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.fg_ucenter_mine4://客服
                getPermission();
                break;
            case R.id.fg_ucenter_mine6://配套服务
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                // The URL is read from the sixth getMy() entry, so a list of five or fewer entries
                // makes the tap do nothing.
                if (mod == null || mod.getMy() == null || mod.getMy().size() < 6) {
                    return;
                }
                startActivity(new Intent(getActivity(), SupportingServicesWebView.class).
                        putExtra("title", "配套服务").
                        putExtra("url", mod.getMy().get(5).getValue()));
                break;
            case R.id.fg_ucenter_mine7://我的车源
                startActivity(new Intent(getActivity(), MyCarSourceActivity.class));
                break;
            case R.id.fg_ucenter_mine8://我的货源
                startActivity(new Intent(getActivity(), MyGoodSourceActivity.class));
                break;
        }
    }

    /**
     * Expects mod and its user to be loaded. Returns true only when checkFace is exactly 1;
     * otherwise it shows a dialog whose confirm starts the camera permission flow, and returns
     * false.
     */
    private boolean checkFace(){
        if (1 == mod.getUser().getCheckFace()) {
            return true;
        }
        DialogModel model = new DialogModel();
        model.setContent("完成人脸识别后才可以使用企业服务功能！");
        CustomDialog.getInstance(getActivity()).showAtCenter(model);
        CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
            @Override
            public void onClick(View view) {
                getPermissionCAMERA();
            }
        });
        return false;
    }

    /**
     * RxPermissions emits true once CAMERA is granted, and only then does face recognition open; a
     * denial shows a toast.
     */
    public void getPermissionCAMERA() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                startActivity(new Intent(getActivity(), FaceRecognitionActivity.class));
            } else {
                ToastUtils.showToast("已拒绝权限申请");
            }
        });
    }

    /**
     * Package-private service number from the last load; it is null until loadUcenterInfo runs.
     */
    String phoneNum;

    public void getPermission() {
        // An empty or null number stops here, before any permission prompt.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast("客服正忙，请稍后重试！");
            return;
        }
        RxPermissions rxPermission = new RxPermissions(this);
        // CALL_PHONE is requested first because ACTION_CALL dials straight away; once it is
        // granted, the dialog asks for confirmation before calling.
        rxPermission.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
            if (aBoolean) {
                DialogModel model = new DialogModel();
                model.setContent("您确定要联系" + phoneNum + " 客服吗？");
                CustomDialog.getInstance(getActivity()).showAtCenter(model);
                CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                    @Override
                    public void onClick(View view) {
                        // The "tel:" scheme makes ACTION_CALL dial phoneNum directly rather than
                        // opening the dialer.
                        Uri data = Uri.parse("tel:" + phoneNum);
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
            } else {
                ToastUtils.showToast("已拒绝权限申请");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume while logged in reloads the avatar and asks the presenter for fresh
        // user-center data, so the badges, grids and gating flags are refreshed on every return to
        // this screen.
        if (isLogin()) {
            Glide.with(this).load(getAvatar()).into(fgCenterPhoto);
            mPresenter.getUcenterInfo();
        } else {
            Glide.with(this).load(R.mipmap.chezhu).into(fgCenterPhoto);
            fgCenterName.setText("请登录");
            // Only the logged-out path hides the VIP icon, and loadUcenterInfo sets its image and
            // shows it again.
            fgCenterVip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both shared dialog instances get destoryDialog on every pause, so a reminder or
        // confirmation shown during this visit is not kept into the next one.
        CustomDialog.getInstance(getActivity()).destoryDialog();
        AuthDialog.getInstance(getActivity()).destoryDialog();
    }
}
