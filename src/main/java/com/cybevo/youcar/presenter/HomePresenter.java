/*
 * Requests news categories with the work on the io scheduler and the reply observed on the Android
 * main thread, bound to the view lifecycle.
 */
package com.cybevo.youcar.presenter;

import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.NewsCateBean;
import com.cybevo.youcar.presenter.contract.HomeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void loadNewsCate() {
        // subscribeOn acts on the upstream subscription wherever it sits in the chain, so the
        // request starts on io even though subscribeOn follows compose.
        new MyLoader().newsCate()
                .compose(getView().bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewsCateBean>() {
                    @Override
                    public void accept(NewsCateBean data) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void loadNews(int page,int page_size) {

    }
}
