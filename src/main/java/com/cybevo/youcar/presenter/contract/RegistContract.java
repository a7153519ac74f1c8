/*
 * Declares registration with string parameters, answered by registSuccess, and a code request
 * answered by loadLogCode. The view also declares findPwdSuccess, which none of this Presenter's
 * requests pairs with.
 */
package com.cybevo.youcar.presenter.contract;

import com.cybevo.youcar.base.BasePresenter;
import com.cybevo.youcar.base.BaseView;
import com.cybevo.youcar.model.RegistBean;

import java.util.Map;

public interface RegistContract {

    interface View extends BaseView {
        void registSuccess(RegistBean userModel);

        void loadLogCode(String code);

        void findPwdSuccess();
    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void regist(Map<String, String> params);

        public abstract void getLogCode(String phone, String type);
    }
}
