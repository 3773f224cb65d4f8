/*
 * Collects a name, email and password for registration and hands valid input to AuthActivity,
 * which also handles social login, the keyboard and expanding or collapsing its panel.
 * onLoginClick checks the fields and shows errors on the matching TextInputLayout. Touching any of
 * the three text fields expands the panel, and the panel collapses when the fragment becomes
 * visible to the user. Accepting the terms records the acceptance in shared preferences and then
 * runs the same registration check.
 */
package com.ellaren.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ellaren.core.view.FontText;
import com.ellaren.util.PasswordFields;
import com.ellaren.util.ViewUtils;
import com.ellaren.ui.activity.AuthActivity;
import com.ellaren.ui.dialog.StreamUserTermsDialog;

public class RegisterFragment extends BindingFragment {

    @Bind(R.id.input_name)
    TextInputLayout textInputLayoutName;

    @Bind(R.id.input_email)
    TextInputLayout textInputLayoutEmail;

    @Bind(R.id.input_password)
    TextInputLayout textInputLayoutPassword;

    @Bind(R.id.edittext_name)
    AppCompatEditText name;

    @Bind(R.id.edittext_email)
    AppCompatEditText email;

    @Bind(R.id.edittext_password)
    AppCompatEditText password;

    @Bind(R.id.facebook_login)
    FontText facebookLogin;

    @Bind(R.id.terms)
    TextView legalTerms;

    @OnClick(R.id.facebook_login)
    void onFacebookLoginClick() {
        ((AuthActivity) getActivity()).loginWithSocial();
    }

    /**
     * Registration goes ahead only when the password is non-empty, the email matches the platform
     * email pattern and the password has no spaces.
     */
    @OnClick(R.id.register)
    void onLoginClick() {

        // An empty email gets its error here but does not stop the method; it then fails the
        // pattern check below, which returns.
        if (ViewUtils.isEmpty(email)) {
            textInputLayoutEmail.setErrorEnabled(true);
            textInputLayoutEmail.setError(getResources().getString(R.string.empty_edittext));
        }

        if (ViewUtils.isEmpty(password)) {
            textInputLayoutPassword.setErrorEnabled(true);
            textInputLayoutPassword.setError(getResources().getString(R.string.empty_edittext));
        } else {

            // An invalid address ends the check here without setting an error of its own.
            if (!isValidEmail(email.getText().toString())) return;

            if (ViewUtils.containsSpace(name)) {
                textInputLayoutName.setErrorEnabled(true);
                textInputLayoutName.setError(getResources().getString(R.string.spaces_password));
            }

            // Only a space-free password leads to registerWithEmail.
            if (ViewUtils.containsSpace(password)) {
                textInputLayoutPassword.setErrorEnabled(true);
                textInputLayoutPassword.setError(getResources().getString(R.string.spaces_password));
            } else {
                ((AuthActivity) getActivity()).registerWithEmail(name.getText().toString(), email.getText().toString(), password.getText().toString());
            }
        }
    }

    @OnTouch({R.id.edittext_name, R.id.edittext_email, R.id.edittext_password})
    boolean onEditTextFocus(View view, MotionEvent event) {
        // Shows the keyboard for the touched field, then expands the activity's panel; returning
        // false lets the touch continue to the field's own handling.
        if (view instanceof EditText)
            ((AuthActivity) getActivity()).showKeyboard((EditText) view);
        ((AuthActivity) getActivity()).expand();
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PasswordFields.maskPassword(password);
        if (!"virtualcamera".equals("ellaren"))
            facebookLogin.setVisibility(View.GONE);

        legalTerms.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // showTermsDialog builds a new dialog and sets its callback each time the fragment
        // resumes.
        showTermsDialog();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the fragment is shown to the user and an activity is attached, since this
        // hint can arrive before attachment.
        if (isVisibleToUser) {
            AuthActivity authActivity = (AuthActivity) getActivity();
            if (authActivity != null) authActivity.collapse();
        }
    }

    private void showTermsDialog() {
        termsDialog = new StreamUserTermsDialog();
        termsDialog.setCallback(termsListener);
    }

    private StreamUserTermsDialog termsDialog;
    private StreamUserTermsDialog.TermsCallback termsListener = new StreamUserTermsDialog.TermsCallback() {
        @Override
        public void onAccept() {
            // Stores the acceptance in the app's private preferences with an asynchronous apply,
            // then runs registration with the current field values.
            SharedPreferences preferences = getActivity().getSharedPreferences("br.com.virtualcamera", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("user_accept_terms_ellaren", true);
            editor.apply();
            onLoginClick();
        }

        @Override
        public void onDeny() {

        }
    };

    public boolean isValidEmail(String email) {
        // Matches the whole string against the platform email pattern; an empty string fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
