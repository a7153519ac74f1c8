/*
 * Pairs a presenter that fetches KaoHe data and submits DaTi answers as a parameter map with a
 * view that receives each result. KaoHe arrives as its DataBean, and the submission reply arrives
 * as the whole DaTiModel.
 */
package com.cybevo.youcar.presenter.contract;

import com.cybevo.youcar.base.BasePresenter;
import com.cybevo.youcar.base.BaseView;
import com.cybevo.youcar.model.DaTiModel;
import com.cybevo.youcar.model.KaoHeModel;

import java.util.Map;

public interface AskingContract {
    interface View extends BaseView {
        void loadKaoHeData(KaoHeModel.DataBean data);

        void loadSubmitDaTi(DaTiModel daTiModel);
    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getKaoHeData();

        public abstract void submitDaTi(Map<String, Object> map);
    }
}
