/*
 * Fetches article categories, paged article lists, article and notice details and share data
 * through MyLoader, and routes each reply to the matching view callback. Each method builds a new
 * MyLoader, binds the request to the view lifecycle with compose, and subscribes with one consumer
 * for the reply and one for errors. A reply counts as success only when its code equals 1, and
 * every thrown error goes through ExceptionHandle to showErr. The class keeps no fields, so calls
 * may overlap and each result is delivered on its own.
 */
package com.cybevo.youcar.presenter;

import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.ArticleDetailsModel;
import com.cybevo.youcar.model.NewsBean;
import com.cybevo.youcar.model.NewsCateBean;
import com.cybevo.youcar.model.ShareDataModel;
import com.cybevo.youcar.presenter.contract.ArticleContract;

import io.reactivex.functions.Consumer;

public class ArticlePresenter extends ArticleContract.Presenter {
    /**
     * Loads the category list; success also needs non-null data, and any other reply reaches no
     * view method, because this handler has no else branch.
     */
    @Override
    public void getArticleCate() {
        new MyLoader().newsCate()
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<NewsCateBean>() {
                    @Override
                    public void accept(NewsCateBean newsCateBean) throws Exception {
                        if(1 == newsCateBean.getCode() && newsCateBean.getData() != null){
                            getView().loadArticleCate(newsCateBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ExceptionHandle converts the raw Throwable first, so showErr receives
                        // that converted value rather than the exception itself.
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * typeId, pageNum and pageSize go to MyLoader as given; nothing here checks their range.
     */
    @Override
    public void getArticleList(int typeId, int pageNum, int pageSize) {
        new MyLoader().getNews(typeId,pageNum,pageSize)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<NewsBean>() {
                    @Override
                    public void accept(NewsBean newsBean) throws Exception {
                        if(1 == newsBean.getCode() && newsBean.getData() != null){
                            getView().loadArticleList(newsBean);
                        }else{
                            getView().showErrorMsg(newsBean.getMsg());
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
     * Only the code is checked here, so with code 1 loadArticleDetails receives getData exactly as
     * returned, including null.
     */
    @Override
    public void getArticleDetails(int article_id) {
        new MyLoader().getArticleDetails(article_id)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<ArticleDetailsModel>() {
                    @Override
                    public void accept(ArticleDetailsModel newsCateBean) throws Exception {
                        if(1 == newsCateBean.getCode()){
                            getView().loadArticleDetails(newsCateBean.getData());
                        }else{
                            getView().showErrorMsg(newsCateBean.getMsg());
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
     * Runs in parallel to getArticleDetails: it has the same ArticleDetailsModel reply type but
     * uses a separate MyLoader request and the view's loadNoticeDetails callback.
     */
    @Override
    public void getNoticeDetails(int article_id) {
        new MyLoader().getNoticeDetails(article_id)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<ArticleDetailsModel>() {
                    @Override
                    public void accept(ArticleDetailsModel newsCateBean) throws Exception {
                        if(1 == newsCateBean.getCode()){
                            getView().loadNoticeDetails(newsCateBean.getData());
                        }else{
                            getView().showErrorMsg(newsCateBean.getMsg());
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
     * Only the data part of a code-1 reply reaches loadShareData; id is forwarded together with
     * public_key to MyLoader.
     */
    @Override
    public void getShareData(String public_key ,int id) {
        // public_key is passed through unchanged.
        new MyLoader().getShareData(public_key,id)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<ShareDataModel>() {
                    @Override
                    public void accept(ShareDataModel shareDataModel) throws Exception {
                        if(1 == shareDataModel.getCode()){
                            getView().loadShareData(shareDataModel.getData());
                        }else{
                            getView().showErrorMsg(shareDataModel.getMsg());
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
