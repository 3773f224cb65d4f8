/*
 * Requests a password reset for an email. loadData hands the email to the verification use case as
 * its token and attaches a listener, whose valid and invalid callbacks become success or error on
 * the view. setView and setEmail must both run before loadData.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.presenter.TokenVerifyContract;

import javax.inject.Inject;

public class ForgotPasswordPresenter implements ForgotPasswordContract {

    private TokenVerifyContract resetUseCase;
    private ForgotPasswordView view;
    private String email;

    @Inject ForgotPasswordPresenter(TokenVerifyContract resetUseCase) {
        this.resetUseCase = resetUseCase;
    }

    @Override public void setView(ForgotPasswordView resetTokenVerifyView) {
        if (resetTokenVerifyView == null) throw new IllegalArgumentException("The view must not be null!");
        view = resetTokenVerifyView;
    }

    @Override public void setEmail(String email) {
        this.email = email;
    }

    @Override public void loadData() {
        requestReset();
    }

    @Override public void reload() {}

    @Override public void onPause() {}

    /**
     * Drops view and email, so later use-case callbacks are ignored by the null checks in
     * onResetSuccess and onResetError.
     */
    @Override public void onStop() {
        view = null;
        email = null;
    }

    private void requestReset() {
        resetUseCase.setToken(email);
        resetUseCase.attachView(new TokenVerifyContract.TokenVerifyView() {
            @Override public void onTokenValid() {
                onResetSuccess();
            }

            @Override public void onTokenInvalid() {
                onResetError();
            }

            // Reads view at call time, so it needs setView to have run and onStop not yet to have
            // cleared it.
            @Override public Context getContext() { return view.getContext(); }
        });
    }

    private void onResetSuccess() {
        if (view == null || !view.isActive()) return;
        view.showSuccess();
    }

    private void onResetError() {
        if (view == null || !view.isActive()) return;
        view.showError();
    }
}
