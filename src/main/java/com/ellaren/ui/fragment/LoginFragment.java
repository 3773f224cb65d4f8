/*
 * Email login screen hosted by AuthActivity. It validates the email and password fields and shows
 * errors on their TextInputLayouts. It hands valid credentials, social login and password recovery
 * to the activity. Touching a field shows the keyboard and expands the activity, and becoming the
 * visible page collapses it.
 */
package com.ellaren.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ellaren.core.view.FontText;
import com.ellaren.util.ViewUtils;
import com.ellaren.ui.activity.AuthActivity;

public class LoginFragment extends BindingFragment {

	@Bind(R.id.textinput_email) TextInputLayout textInputLayoutEmail;
	@Bind(R.id.edittext_email) AppCompatEditText email;
	@Bind(R.id.textinput_password) TextInputLayout textInputLayoutPassword;
	@Bind(R.id.edittext_password) AppCompatEditText password;
	@Bind(R.id.facebook_login) FontText facebookLogin;

	@Override protected int getLayoutId() {
		return R.layout.fragment_login;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The two literals always differ, so the Facebook button is hidden each time the view is
		// created.
		if (!"virtualcamera".equals("ellaren")) {
			facebookLogin.setVisibility(View.GONE);
		}
	}

	@OnTouch({R.id.edittext_email, R.id.edittext_password})
	boolean onEditTextFocus(View touchedView, MotionEvent motionEvent) {
		if (touchedView instanceof EditText) {
			((AuthActivity) getActivity()).showKeyboard((EditText) touchedView);
		}
		((AuthActivity) getActivity()).expand();
		// Returning false leaves the touch unconsumed, so the edit text still takes focus and
		// places its cursor.
		return false;
	}

	@OnClick(R.id.login) void onLoginClick() {
		boolean hasError = false;
		if (ViewUtils.isEmpty(email)) {
			textInputLayoutEmail.setErrorEnabled(true);
			textInputLayoutEmail.setError(getResources()
					.getString(R.string.empty_edittext));
			hasError = true;
		}
		// The format check runs only when the email was not already empty, so an empty field shows
		// just the empty message.
		if (!isValidEmail(email.getText().toString()) && !hasError) {
			textInputLayoutEmail.setErrorEnabled(true);
			textInputLayoutEmail.setError(getResources()
					.getString(R.string.invalid_email_text));
			hasError = true;
		}
		if (ViewUtils.isEmpty(password)) {
			textInputLayoutPassword.setErrorEnabled(true);
			textInputLayoutPassword.setError(getResources()
					.getString(R.string.empty_edittext));
			hasError = true;
		}
		// If both password checks fail, the spaces message is the one shown, since it is set last.
		if (ViewUtils.containsSpace(password)) {
			textInputLayoutPassword.setErrorEnabled(true);
			textInputLayoutPassword.setError(getResources()
					.getString(R.string.spaces_password));
			hasError = true;
		}
		// Error states are cleared and login starts only when every check passed.
		if (!hasError) {
			textInputLayoutEmail.setErrorEnabled(false);
			textInputLayoutPassword.setErrorEnabled(false);
			((AuthActivity) getActivity()).loginWithEmail(email.getText()
					.toString(), password.getText().toString());
		}
	}

	@OnClick(R.id.recovery_password) void onRecoveryClick() {
		((AuthActivity) getActivity()).showRecoveryEmailDialog();
	}

	@OnClick(R.id.facebook_login) void onFacebookLoginClick() {
		((AuthActivity) getActivity()).loginWithSocial();
	}

	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			AuthActivity authActivity = (AuthActivity) getActivity();
			// The hint can arrive while the fragment is not attached, and then getActivity is
			// null.
			if (authActivity != null) {
				authActivity.collapse();
			}
		}
	}

	public boolean isValidEmail(String email) {
		// matches() requires the whole string to fit the pattern, so leading or trailing spaces
		// make it fail.
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
