/*
 * Declares the view callbacks and presenter requests for articles: categories, paged lists,
 * article and notice details, and share data. Each abstract request on Presenter is paired with
 * one load method on View, which an implementation calls with the result. Categories and lists
 * arrive as whole beans, while details and share data arrive as the inner DataBean.
 */
package com.cybevo.youcar.presenter.contract;

import com.cybevo.youcar.base.BasePresenter;
import com.cybevo.youcar.base.BaseView;
import com.cybevo.youcar.model.ArticleDetailsModel;
import com.cybevo.youcar.model.NewsBean;
import com.cybevo.youcar.model.NewsCateBean;
import com.cybevo.youcar.model.ShareDataModel;

public interface ArticleContract {

    interface View extends BaseView {
        void loadArticleCate(NewsCateBean newsCateBean);

        void loadArticleList(NewsBean newsBean);

        /**
         * Article and notice details use the same DataBean type but arrive through separate
         * callbacks, so the view can tell which request answered.
         */
        void loadArticleDetails(ArticleDetailsModel.DataBean dataBean);

        void loadNoticeDetails(ArticleDetailsModel.DataBean dataBean);

        void loadShareData(ShareDataModel.DataBean dataBean);
    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取文章分类
         */
        public abstract void getArticleCate();

        /**
         * 获取文章列表
         *
         * @param typeId   需要展示的文章分类ID
         * @param pageNum  页码
         * @param pageSize 每页数量
         */
        public abstract void getArticleList(int typeId, int pageNum, int pageSize);

        /**
         * 获取文章详情
         *
         * @param id 文章ID
         */
        public abstract void getArticleDetails(int id);


        /**
         * 获取通知详情
         *
         * @param id 文章ID
         */
        public abstract void getNoticeDetails(int id);

        /**
         * 获取分享文章
         *
         * @param type 分享类型
         * @param id   文章ID/学车ID
         */
        public abstract void getShareData(String type, int id);
    }

}
