/*
 * Callbacks a presenter uses to drive its screen: loading, error, empty and refresh states, a
 * transformer that ties requests to the screen's lifecycle, and a Context.
 */
package com.cybevo.youcar.base;

import android.content.Context;

import com.cybevo.youcar.http.ExceptionHandle;

import io.reactivex.ObservableTransformer;

/**
 * What a presenter may ask of its screen.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showErr(ExceptionHandle.ResponeThrowable e);

    void showErrorMsg(String msg);

    void showNoData();

    void hideNoData();

    void finishRefresh();

    <T> ObservableTransformer<T, T> bindLifecycle();

    /**
     * Fragments meet this through Fragment.getContext.
     */
    Context getContext();
}
