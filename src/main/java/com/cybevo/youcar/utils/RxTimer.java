package com.cybevo.youcar.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A repeating timer whose action runs on the main thread. One interval at a time: starting a new
 * one cancels the previous.
 */
public class RxTimer {

    private Disposable mDisposable;

    //delay、period 单位毫秒
    public void interval(long delay, long period, final RxAction rxAction) {
        cancel();
        mDisposable = Observable.interval(delay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) throws Exception {
                        rxAction.action(number);
                    }
                });
    }

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public interface RxAction {
        void action(long number);
    }
}
