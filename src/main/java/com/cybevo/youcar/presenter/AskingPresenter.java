/*
 * Loads KaoHe data and submits a DaTi parameter map for the view behind AskingContract, each as a
 * fresh MyLoader request bound to the view lifecycle. The load counts as successful only for code
 * 1 with non-null data, and the submit for code 1 alone. Other replies show the server message,
 * and thrown errors pass through ExceptionHandle to showErr. Only the submit shows a loading
 * indicator.
 */
package com.cybevo.youcar.presenter;

import android.util.Log;

import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DaTiModel;
import com.cybevo.youcar.model.KaoHeModel;
import com.cybevo.youcar.presenter.contract.AskingContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class AskingPresenter extends AskingContract.Presenter {
    @Override
    public void getKaoHeData() {
        new MyLoader().getKaoHeData()
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<KaoHeModel>() {
                    @Override
                    public void accept(KaoHeModel kaoHeModel) throws Exception {
                        if (1 == kaoHeModel.getCode() && kaoHeModel.getData() != null) {
                            getView().loadKaoHeData(kaoHeModel.getData());
                        } else {
                            getView().showErrorMsg(kaoHeModel.getMsg());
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
     * showLoading runs in doOnSubscribe, before the request starts, and hideLoading runs in
     * doFinally, which RxJava calls after success, error or disposal, so the indicator is cleared
     * even when the lifecycle binding cancels the request.
     */
    @Override
    public void submitDaTi(Map<String, Object> params) {
        new MyLoader().submitDaTi(params)
                .compose(getView().bindLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Both Log.e calls only trace the subscribe and finally steps under the
                        // tag getStudents---; they do not change the flow.
                        Log.e("getStudents---", "doOnSubscribe");
                        getView().showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.e("getStudents---", "doFinally");
                        getView().hideLoading();
                    }
                })
                .subscribe(new Consumer<DaTiModel>() {
                    @Override
                    public void accept(DaTiModel daTiModel) throws Exception {
                        if (1 == daTiModel.getCode()) {
                            // The whole DaTiModel, not only its data, goes to the view.
                            getView().loadSubmitDaTi(daTiModel);
                        } else {
                            getView().showErrorMsg(daTiModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }
}
