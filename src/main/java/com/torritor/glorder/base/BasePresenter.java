/*
 * Presenter base whose constructor passes the view straight to the subclass's attachView.
 */
package com.torritor.glorder.base;

public abstract class BasePresenter {

    public BasePresenter(Object view) {
        attachView(view);
    }
    protected abstract void attachView(Object view);
}
