/*
 * Lifecycle methods shared by the presenter contracts in this package.
 */
package com.ellaren.ui.presenter;

public interface BasePresenter {
    void loadData();

    void reload();

    void onPause();

    void onStop();
}
