/*
 * Declares a home presenter that loads paged news and news categories. Its View declares no
 * methods of its own beyond BaseView.
 */
package com.cybevo.youcar.presenter.contract;

import com.cybevo.youcar.base.BasePresenter;
import com.cybevo.youcar.base.BaseView;

public interface HomeContract {

    interface View extends BaseView {

    }


    abstract class Presenter extends BasePresenter<View> {

        /**
         * 加载新闻
         *
         * @param pageNum
         * @param pageSize
         */
        public abstract void loadNews(int pageNum, int pageSize);

        /**
         * 加载新闻类别
         */
        public abstract void loadNewsCate();
    }
}
