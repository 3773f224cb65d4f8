/*
 * Registers an account. loadDetail stores the username, email and password, and loadData passes
 * them to the use case along with a listener. That listener's callbacks forward a result bundle or
 * an error code to the view while it is active. The three values survive recreation through
 * saveState and restoreState.
 */
package com.ellaren.ui.presenter;

import android.content.Context;
import android.os.Bundle;

import com.ellaren.domain.presenter.NavigationView;

import javax.inject.Inject;

/**
 * Holds the registration input and passes the use case's result to the view. attachView must be
 * called before loadData, because the callbacks read view.
 */
public class RegisterPresenter implements DetailContract {

    private NavigationView useCase;
    private DetailView view;
    private String username;
    private String email;
    private String password;
    private Bundle savedState;

    @Inject RegisterPresenter(NavigationView useCase) {
        this.useCase = useCase;
    }

    @Override public void attachView(DetailView view) {
        if (view == null) throw new IllegalArgumentException("The view must not be null!");
        this.view = view;
    }

    @Override public void loadDetail(String username, String email, String password) {
        this.username = username;
        this.email = email;
        this.password = password;
    }

    /**
     * The contract's title, subtitle and url getters return username, email and password
     * respectively.
     */
    @Override public String getTitle() {
        return username;
    }

    @Override public String getSubtitle() {
        return email;
    }

    @Override public String getUrl() {
        return password;
    }

    @Override public void loadData() {
        submitRegistration();
    }

    @Override public void reload() {}

    @Override public void onPause() {}

    @Override public void onStop() {}

    //region Persistence

    @Override public void saveState(Bundle state) {
        // Null fields are skipped, so restoreState later reads them back as null, because
        // Bundle.getString returns null for a missing key.
        putIfNotNull(state, username, "username");
        putIfNotNull(state, email, "email");
        putIfNotNull(state, password, "password");
    }

    @Override public void restoreState(Bundle savedState) {
        // A null bundle leaves the current fields untouched. Otherwise all three are overwritten,
        // with null for any key that was not saved.
        if (savedState == null) return;
        username = savedState.getString("username");
        email = savedState.getString("email");
        password = savedState.getString("password");
    }

    private void putIfNotNull(Bundle savedState, String value, String key) {
        if (value != null) savedState.putString(key, value);
    }
    //endregion

    private void submitRegistration() {
        // Reads the fields at call time, so loadDetail or restoreState must have filled them
        // first.
        useCase.setCredentials(username, email, password);
        useCase.setListener(new NavigationView.NavigationListener() {
            @Override public void showDetails(Bundle accountInfo) {
                onRegistered(accountInfo);
            }

            @Override public void showResultCode(int errorCode) {
                onRegisterError(errorCode);
            }

            @Override public Context getContext() { return view.getContext(); }
        });
    }

    private void onRegistered(Bundle registration) {
        if (view.isActive()) {
            // The registration bundle is kept only when the view was active to receive it.
            savedState = registration;
            view.showSignedIn(registration);
        }
    }

    private void onRegisterError(int errorCode) {
        if (view.isActive()) {
            view.showError(errorCode);
        }
    }
}
