/*
 * Declares login by code or by password, both answered through loadLogin with a LoginBean. It also
 * declares a code request that takes a phone and a type string, whose reply reaches loadLogCode as
 * a String.
 */
package com.cybevo.youcar.presenter.contract;

import com.cybevo.youcar.base.BasePresenter;
import com.cybevo.youcar.base.BaseView;
import com.cybevo.youcar.model.LoginBean;

public interface LoginContract {

    interface View extends BaseView {
        void loadLogin(LoginBean loginModel);

        void loadLogCode(String code);
    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void doLoginByCode(String mobile, String code);

        public abstract void doLoginByPwd(String mobile, String password);

        public abstract void getLogCode(String phone, String type);
    }
}
