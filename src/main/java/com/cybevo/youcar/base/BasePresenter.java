package com.cybevo.youcar.base;

/**
 * Holds the view between attatchView and detachView; getView() is null outside that span.
 */
public abstract class BasePresenter<V extends BaseView> {

    private V mView;

    public void attatchView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
