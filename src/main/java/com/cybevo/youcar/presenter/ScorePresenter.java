/*
 * Fetches a score record for the attached view and routes the reply back to it. The MyLoader
 * request is bound to the view's lifecycle, a loading indicator is shown on subscribe and hidden
 * in doFinally, and the result goes one of three ways: data to loadScoreRecored, a server message
 * to showErrorMsg, or a stream failure translated by ExceptionHandle to showErr.
 */
package com.cybevo.youcar.presenter;

import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.ScoreModel;
import com.cybevo.youcar.presenter.contract.ScoreContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class ScorePresenter extends ScoreContract.Presenter {
    @Override
    public void getScoreRecord(Map<String, Object> map) {
        // A new MyLoader is made per call, and the caller's map is handed on as the request
        // parameters.
        new MyLoader().getScoreRecord(map)
                .compose(getView().bindLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().hideLoading();
                    }
                })
                .subscribe(new Consumer<ScoreModel>() {
                    @Override
                    public void accept(ScoreModel scoreModel) throws Exception {
                        // Only a code of 1 with non-null data counts as success; a code of 1 with
                        // null data still goes to showErrorMsg.
                        if (1 == scoreModel.getCode() && scoreModel.getData() != null) {
                            getView().loadScoreRecored(scoreModel.getData());
                        } else {
                            getView().showErrorMsg(scoreModel.getMsg());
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
