/*
 * Serves the education screens: categories, a paged list, item details, share data and a JieZhii
 * check, each sent as a fresh MyLoader request bound to the view lifecycle. Replies whose code is
 * 1 reach a load callback on the view; for the category and details calls the data must also be
 * non-null. Other coded replies show the server message through showErrorMsg, while thrown errors
 * are converted by ExceptionHandle and sent to showErr. Only the paged list shows and hides a
 * loading indicator, and the check call hands the raw JSON to the view without inspecting it.
 */
package com.cybevo.youcar.presenter;

import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.EducationCateModel;
import com.cybevo.youcar.model.EducationDetailsModel;
import com.cybevo.youcar.model.EducationModel;
import com.cybevo.youcar.model.ShareDataModel;
import com.cybevo.youcar.presenter.contract.EducationContract;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class EducationPresenter extends EducationContract.Presenter {
    /**
     * The whole EducationCateModel goes to loadEducationsCate, so the view reads the categories
     * from it; a code-1 reply with null data falls to showErrorMsg instead.
     */
    @Override
    public void getEducationCate() {
        new MyLoader().getEducationCate()
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<EducationCateModel>() {
                    @Override
                    public void accept(EducationCateModel educationCateModel) throws Exception {
                        if (educationCateModel.getCode() == 1 && educationCateModel.getData() != null) {
                            getView().loadEducationsCate(educationCateModel);
                        } else {
                            getView().showErrorMsg(educationCateModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // showErr receives ExceptionHandle's conversion of the throwable, which is
                        // the same path every request in this class takes on failure.
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * The arguments page, page_size and category_id go to MyLoader in that order; no range check
     * happens here.
     */
    @Override
    public void getEducations(int page, int page_size, int category_id) {
        new MyLoader().getEducations(page, page_size, category_id)
                .compose(getView().bindLifecycle())
                .doOnSubscribe(disposable -> {
                    // These lambdas do what the anonymous Consumer and Action do elsewhere:
                    // showLoading before subscription, then hideLoading after success, error or
                    // disposal.
                    getView().showLoading();
                })
                .doFinally(() -> {
                    getView().hideLoading();
                })
                .subscribe(new Consumer<EducationModel>() {
                    @Override
                    public void accept(EducationModel educationModel) throws Exception {
                        // Only the code is tested, so a code-1 reply with empty or null data still
                        // reaches loadEducations as the full model.
                        if (1 == educationModel.getCode()) {
                            getView().loadEducations(educationModel);
                        } else {
                            getView().showErrorMsg(educationModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Unlike the list call, details pass only getData to the view, and only after both the code
     * check and the non-null data check succeed.
     */
    @Override
    public void getEducationDetails(int id) {
        new MyLoader().getEducationDetails(id)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<EducationDetailsModel>() {
                    @Override
                    public void accept(EducationDetailsModel educationDetailsModel) throws Exception {
                        if (1 == educationDetailsModel.getCode() && educationDetailsModel.getData() != null) {
                            getView().loadEducationDetails(educationDetailsModel.getData());
                        } else {
                            getView().showErrorMsg(educationDetailsModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    @Override
    public void getShareData(String public_key, int id) {
        // Failures of the share request are passed to the view through showErr.
        new MyLoader().getShareData(public_key, id)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<ShareDataModel>() {
                    @Override
                    public void accept(ShareDataModel shareDataModel) throws Exception {
                        // Only getData of a code-1 reply reaches loadShareData, the same handling
                        // as in the article share call.
                        if (1 == shareDataModel.getCode()) {
                            getView().loadShareData(shareDataModel.getData());
                        } else {
                            getView().showErrorMsg(shareDataModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    @Override
    public void checkJieZhii(Map<String, Object> params) {
        // The raw JsonObject goes to the view without any code check, so the view must read the
        // code and message itself; network errors are passed to the view through showErr.
        new MyLoader().checkJieZhii(params)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        getView().loadJieZhiTips(object);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }
}
