/*
 * Holds the view that callbacks report to; attachView replaces any earlier view, so the last
 * caller wins.
 */
package com.solnono.kre.mor.base;

public class BasePresenter {
    protected BaseView view;

    public void attachView(BaseView view) {
        this.view = view;
    }
}
