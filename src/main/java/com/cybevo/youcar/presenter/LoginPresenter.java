/*
 * Fetches a code for a phone number and type, and logs in either by code or by password, each as a
 * fresh MyLoader request bound to the view lifecycle. The code request returns raw JSON that is
 * read by key. Both login calls return a LoginBean, which goes whole to loadLogin when its code is
 * 1. Any other code shows the server message through showErrorMsg, and thrown errors are converted
 * by ExceptionHandle and sent to showErr.
 */
package com.cybevo.youcar.presenter;

import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.LoginBean;
import com.cybevo.youcar.presenter.contract.LoginContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends LoginContract.Presenter {
    /**
     * type is passed to MyLoader unchanged; on success only the msg string reaches loadLogCode,
     * not the code value or the rest of the JSON.
     */
    @Override
    public void getLogCode(String phone, String type) {
        new MyLoader().getCode(phone, type)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        // Reading code and msg assumes both keys exist; a missing key makes get
                        // return null and the call throws, ending in the error handler.
                        int code = object.get("code").getAsInt();
                        String msg = object.get("msg").getAsString();
                        // For example, a reply with code 1 calls loadLogCode with its msg, while
                        // code 0 sends that same msg field to showErrorMsg instead.
                        if (1 == code) {
                            getView().loadLogCode(msg);
                        } else {
                            getView().showErrorMsg(msg);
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
    public void doLoginByCode(String phone, String code) {
        // The login chains set io and main-thread schedulers explicitly; network errors are
        // passed to the view through showErr.
        new MyLoader().loginByCode(phone, code)
                .compose(getView().bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean newsCateBean) throws Exception {
                        // Both fields are read before branching; with code 1 the full LoginBean
                        // goes to loadLogin so the view takes what it needs from it, otherwise
                        // only msg is shown.
                        int code = newsCateBean.getCode();
                        String msg = newsCateBean.getMsg();
                        if (1 == code) {
                            getView().loadLogin(newsCateBean);
                        } else {
                            getView().showErrorMsg(msg);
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
     * Follows the same flow as doLoginByCode, differing only in the MyLoader call, which sends the
     * password instead of a code; both end in the same loadLogin callback.
     */
    @Override
    public void doLoginByPwd(String phone, String pwd) {
        new MyLoader().loginByPwd(phone, pwd)
                .compose(getView().bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean newsCateBean) throws Exception {
                        int code = newsCateBean.getCode();
                        String msg = newsCateBean.getMsg();
                        if (1 == code) {
                            getView().loadLogin(newsCateBean);
                        } else {
                            getView().showErrorMsg(msg);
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
