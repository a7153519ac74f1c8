/*
 * Pairs the score-record request, which takes a free-form parameter map, with a view callback that
 * receives only the reply's DataBean.
 */
package com.cybevo.youcar.presenter.contract;

import com.cybevo.youcar.base.BasePresenter;
import com.cybevo.youcar.base.BaseView;
import com.cybevo.youcar.model.ScoreModel;

import java.util.Map;

public interface ScoreContract {

    interface View extends BaseView {
        void loadScoreRecored(ScoreModel.DataBean data);

    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getScoreRecord(Map<String, Object> map);

    }
}
