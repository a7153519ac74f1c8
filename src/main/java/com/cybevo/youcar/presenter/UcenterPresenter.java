/*
 * Loads user-center info for the attached view, with the request bound to the view's lifecycle.
 * Unlike the score request, it shows no loading indicator and does not check the reply's code.
 * Every model received goes straight to loadUcenterInfo, and only stream errors reach showErr
 * through ExceptionHandle.
 */
package com.cybevo.youcar.presenter;

import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.UCenterModel;
import com.cybevo.youcar.presenter.contract.UcenterContract;

import io.reactivex.functions.Consumer;

public class UcenterPresenter extends UcenterContract.Presenter {
    @Override
    public void getUcenterInfo() {
        new MyLoader().getUcenterInfo()
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<UCenterModel>() {
                    @Override
                    public void accept(UCenterModel userModel) throws Exception {
                        getView().loadUcenterInfo(userModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }
}
