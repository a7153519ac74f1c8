/*
 * Lets the user choose between publishing cargo or a vehicle. On the publish button, it decides
 * from the string returned by getRealStatus whether to open a publish screen, show a refusal, or
 * show a prompt that leads to a certification screen. The two check images act as a radio pair:
 * every selection tap sets one to check_true and the other to check_false, and records the choice
 * in isGoodsCheck. All five bound ids reach onViewClicked, and the layout, view and presenter
 * hooks do no work of their own.
 */
package com.cybevo.youcar.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.presenter.contract.EducationContract;
import com.cybevo.youcar.ui.auth.DriverActivity;
import com.cybevo.youcar.ui.auth.HuozhuActivity;
import com.cybevo.youcar.ui.publish.PublishCarActivity;
import com.cybevo.youcar.ui.publish.PublishGoodsActivity;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.cybevo.youcar.weight.UpdateForceDialog;

public class PublishFragment extends BaseFragment<EducationContract.Presenter> {


    /**
     * check1 marks the cargo choice and check2 the vehicle choice; the code always sets them to
     * opposite states together.
     */
    @BindView(R.id.fg_publish_goods_check)
    ImageView check1;
    @BindView(R.id.fg_publish_car_check)
    ImageView check2;
    private int realnameType;
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_publish;
    }

    /**
     * Left empty: all of this fragment's logic runs in onViewClicked, not through a presenter.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {

    }


    @Override
    public void onRetry() {

    }


    /**
     * One handler serves all five ids. The two check images and the two labels only change the
     * selection, and fg_publish_btn acts on it.
     */
    @OnClick({R.id.fg_publish_goods_check, R.id.fg_publish_car_check, R.id.fg_publish_goods, R.id.fg_publish_car, R.id.fg_publish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the cargo check or the cargo label (fg_publish_goods) has the same effect;
            // the two cases differ only in the order of their statements, and the same holds for
            // the two car cases.
            case R.id.fg_publish_goods_check:
                isGoodsCheck = true;
                check1.setImageResource(R.mipmap.check_true);
                check2.setImageResource(R.mipmap.check_false);

                break;
            case R.id.fg_publish_car_check:

                isGoodsCheck = false;
                check2.setImageResource(R.mipmap.check_true);
                check1.setImageResource(R.mipmap.check_false);

                break;
            case R.id.fg_publish_goods: // 货源
                check1.setImageResource(R.mipmap.check_true);
                check2.setImageResource(R.mipmap.check_false);

                isGoodsCheck = true;
                break;
            case R.id.fg_publish_car:
                isGoodsCheck = false;
                check2.setImageResource(R.mipmap.check_true);
                check1.setImageResource(R.mipmap.check_false);
                break;
            case R.id.fg_publish_btn:

                // On top of the listener's own debouncing, a tap that CustomUtils.isFastClick()
                // flags is ignored before any dialog or screen is opened.
                if (CustomUtils.isFastClick()) {
                    return;
                }

                if (isGoodsCheck) { // 发布货源
                    DialogModel dialogModel;

                    // The constant is compared first, so a null status matches no case and falls
                    // to the final else. For cargo, 20 or 23 shows a notice that the account is
                    // certified as a vehicle owner. Codes 0, 13, 14, 22 and 24 show a prompt whose
                    // button opens HuozhuActivity. Anything else opens PublishGoodsActivity.
                    if ("20".equals(getRealStatus()) || "23".equals(getRealStatus())) {
                        dialogModel = new DialogModel();
                        dialogModel.setContent("您的认证类型为车主, 无法发布货源");
                        dialogModel.setSubmit("知道了");
                        UpdateForceDialog.getInstance(getActivity()).showAtCenter(dialogModel);
                        // The listener is empty, so this notice leads to no screen.
                        UpdateForceDialog.getInstance(getActivity()).setOnDialogClickLinstener(new UpdateForceDialog.OnDialogClickLinstener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });

                    } else if ("0".equals(getRealStatus())) {
                        // Status 0 gets the button text '去认证' (go certify). 13/14 and 22/24 get
                        // '确定' but open the same HuozhuActivity.
                        dialogModel = new DialogModel();
                        dialogModel.setContent("请认证后再发布货源");
                        dialogModel.setSubmit("去认证");
                        CustomDialog.getInstance(getActivity()).showAtCenter(dialogModel);
                        CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getActivity(), HuozhuActivity.class));

                            }
                        });
                    } else if ("13".equals(getRealStatus()) || "14".equals(getRealStatus())) {

                        dialogModel = new DialogModel();
                        dialogModel.setContent("请认证后再发布货源");
                        dialogModel.setSubmit("确定");
                        CustomDialog.getInstance(getActivity()).showAtCenter(dialogModel);
                        CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getActivity(), HuozhuActivity.class));
                            }
                        });

                    } else if ("22".equals(getRealStatus()) || "24".equals(getRealStatus())) {
                        dialogModel = new DialogModel();
                        dialogModel.setContent("请认证后再发布货源");
                        dialogModel.setSubmit("确定");
                        CustomDialog.getInstance(getActivity()).showAtCenter(dialogModel);
                        CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getActivity(), HuozhuActivity.class));
                            }
                        });
                    } else {

                        // For example, a status of "12", or null, matches none of the listed codes
                        // and lands here without any prompt.
                        startActivity(new Intent(getActivity(), PublishGoodsActivity.class));

                    }


                } else { //发布车源
                    DialogModel dialogModel;
                    // The vehicle checks are narrower. Only 20 opens PublishCarActivity, and 10 or
                    // 13 shows a notice that the account is certified as a cargo owner. Every
                    // other status, null included, prompts to certify through DriverActivity. So
                    // 13 is a certify prompt for cargo but a refusal here, and 23 is refused for
                    // cargo but prompted here.
                    if ("10".equals(getRealStatus()) || "13".equals(getRealStatus())) {
                        dialogModel = new DialogModel();
                        dialogModel.setContent("您的认证类型为货主, 无法发布车源");
                        dialogModel.setSubmit("知道了");
                        UpdateForceDialog.getInstance(getActivity()).showAtCenter(dialogModel);
                        UpdateForceDialog.getInstance(getActivity()).setOnDialogClickLinstener(new UpdateForceDialog.OnDialogClickLinstener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    } else if ("20".equals(getRealStatus())) {

                        startActivity(new Intent(getActivity(), PublishCarActivity.class));
                    } else {
                        dialogModel = new DialogModel();
                        dialogModel.setContent("请认证后再发布车源");
                        dialogModel.setSubmit("确认");
                        CustomDialog.getInstance(getActivity()).showAtCenter(dialogModel);
                        CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getActivity(), DriverActivity.class));
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Starts true, so pressing publish before any selection tap takes the cargo branch. Java runs
     * this initializer at construction, even though it is declared after the method that reads it.
     */
    private boolean isGoodsCheck = true;



}
