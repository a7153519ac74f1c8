/*
 * Pairs one parameterless user-center request with a view callback that receives the whole
 * UCenterModel rather than an inner DataBean.
 */
package com.cybevo.youcar.presenter.contract;

import com.cybevo.youcar.base.BasePresenter;
import com.cybevo.youcar.base.BaseView;
import com.cybevo.youcar.model.UCenterModel;

public interface UcenterContract {

    interface View extends BaseView {
        void loadUcenterInfo(UCenterModel uCenterModel);
    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUcenterInfo();
    }
}
