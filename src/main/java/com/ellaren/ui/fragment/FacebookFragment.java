/*
 * Forwards the three login buttons of the tutorial screen to the host's login, add-account and
 * existing-account handlers. Each handler casts the host to TutorialActivity, so the fragment can
 * only be attached to that activity.
 */
package com.ellaren.ui.fragment;

import br.com.virtualcamera.R;

import butterknife.OnClick;

import com.ellaren.ui.activity.TutorialActivity;

public class FacebookFragment extends BindingFragment {

    @OnClick(R.id.facebook_login)
    void onFacebookClick() {
        ((TutorialActivity) getActivity()).onLoginRequested();
    }

    @OnClick(R.id.email_login)
    void onEmailClick() {
        ((TutorialActivity) getActivity()).onAddAccount();
    }

    @OnClick(R.id.email_register)
    void onRegisterClick() {
        ((TutorialActivity) getActivity()).onExistingAccount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_tutorial;
    }
}
