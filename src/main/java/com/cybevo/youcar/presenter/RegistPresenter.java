/*
 * Requests a code for a phone number, registers from a string map, and submits a findPwd map, each
 * as a fresh MyLoader request bound to the view lifecycle. The code and findPwd calls return raw
 * JSON read by the code and msg keys, while registration returns a RegistBean. Code 1 leads to a
 * success callback on the view, any other code shows msg through showErrorMsg, and thrown errors
 * pass through ExceptionHandle to showErr.
 */
package com.cybevo.youcar.presenter;

import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.RegistBean;
import com.cybevo.youcar.presenter.contract.RegistContract;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class RegistPresenter extends RegistContract.Presenter {
    /**
     * Follows the same flow as the login presenter's getLogCode: phone and type go to MyLoader
     * unchanged, and on code 1 only msg reaches loadLogCode.
     */
    @Override
    public void getLogCode(String phone, String type) {
        new MyLoader().getCode(phone, type)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        // code and msg are read straight from the JsonObject; a missing key throws
                        // inside accept and is reported by the error handler.
                        int code = object.get("code").getAsInt();
                        String msg = object.get("msg").getAsString();
                        if (1 == code) {
                            getView().loadLogCode(msg);
                        } else {
                            getView().showErrorMsg(msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error handler in this class converts the throwable with
                        // ExceptionHandle before calling showErr.
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * The map is forwarded as given; its keys and values are whatever the caller put in, with no
     * checks here.
     */
    @Override
    public void regist(Map<String, String> map) {
        new MyLoader().register(map)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<RegistBean>() {
                    @Override
                    public void accept(RegistBean newsCateBean) throws Exception {
                        int code = newsCateBean.getCode();
                        String msg = newsCateBean.getMsg();
                        // Registration failures show the server message; network errors are
                        // reported through the error handler.
                        if (1 == code) {
                            // The whole RegistBean goes to registSuccess, so the view reads any
                            // returned data from it.
                            getView().registSuccess(newsCateBean);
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
     * Not an override of the contract; success calls the view's findPwdSuccess.
     */
    public void findPwd(Map<String, String> map) {
        // map goes to MyLoader.findPwd unchanged; success carries no data, only the call to
        // findPwdSuccess.
        new MyLoader().findPwd(map)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        // Same unchecked key reads as getLogCode; a response without code or msg
                        // ends in the error handler.
                        int code = object.get("code").getAsInt();
                        String msg = object.get("msg").getAsString();
                        // For example, code 1 calls findPwdSuccess with no arguments and drops
                        // msg, while code 0 shows msg through showErrorMsg.
                        if (1 == code) {
                            getView().findPwdSuccess();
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
