/*
 * Login entry screen for users without an account, offering Facebook login, e-mail login and
 * e-mail registration. Facebook login first requires a terms dialog whose acceptance is stored in
 * shared preferences. Once the terms are accepted, the presenter loads data and reports back
 * through showSignedIn, showCancelled or showError. The e-mail paths hand off to AccountAdder and
 * finish this screen. Dagger injects the presenters and the helper at the start of onCreate, where
 * both presenters are also attached to this activity, so those fields must not be used earlier.
 */
package com.ellaren.ui.activity;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.EllarenApplication;
import com.ellaren.core.AccountAdder;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.FeatureBindingModule;
import com.ellaren.di.LoginModule;
import com.ellaren.di.component.DaggerLoginComponent;
import com.ellaren.di.component.LoginComponent;
import com.ellaren.domain.event.MessageEvent;
import com.ellaren.domain.model.User;
import com.ellaren.ui.dialog.QuestionDialog;
import com.ellaren.ui.dialog.StreamUserTermsDialog;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.FacebookLoginPresenter;
import com.ellaren.util.CameraBaseActivity;
import com.ellaren.util.Logger;
import com.ellaren.util.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

public class NoAccountStreamActivity extends CameraBaseActivity implements FacebookLoginPresenter.FacebookLoginView, AnalyticsContract.AnalyticsView {

    /**
     * Injected through getComponent in onCreate; null before that.
     */
    @Inject
    FacebookLoginPresenter loginPresenter;
    @Inject
    AccountAdder accountHelper;
    @Inject
    AnalyticsContract termsPresenter;

    @Bind(R.id.image)
    SimpleDraweeView image;

    /**
     * Read from the launching intent's "type" extra and left at 0 when the extra is absent. It is
     * passed to AccountAdder and decides which MessageEvent showSignedIn posts.
     */
    private int loginType;
    private QuestionDialog questionDialog;
    /**
     * Used by the retry dialog that showError opens. Confirming calls login on the presenter
     * again; cancelling does nothing and leaves the screen as it is.
     */
    private QuestionDialog.QuestionCallback questionCallback = new QuestionDialog.QuestionCallback() {
        @Override
        public void onConfirm() {
            loginPresenter.login();
        }

        @Override
        public void onCancel() {
        }
    };
    private StreamUserTermsDialog termsDialog;
    /**
     * Example: the user taps Facebook without having accepted the terms, so onFacebookClick sets
     * pendingAction to 2 and opens this dialog. On accept, the flag is saved and onFacebookClick
     * runs again; this time it finds the flag and starts the load.
     */
    private StreamUserTermsDialog.TermsCallback termsCallback = new StreamUserTermsDialog.TermsCallback() {
        @Override
        public void onAccept() {
            // Save on SharedPreferences that the user accepted the terms
            SharedPreferences.Editor editor = getContext().getSharedPreferences("br.com.virtualcamera",
                    Context.MODE_PRIVATE).edit();
            editor.putBoolean("user_accept_terms_ellaren", true);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so hasAcceptedTerms already sees true in the onFacebookClick call just below.
            editor.apply();
            switch (pendingAction) {
                case 2:
                    onFacebookClick();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDeny() {
            // Denying leaves the terms unaccepted, so the next Facebook tap shows the dialog
            // again.
            hideLoading();
        }
    };

    /**
     * Runs when the account manager's add or register flow ends. The screen finishes unless that
     * flow was cancelled, and an exception from the future is only printed when Logger.enabled.
     */
    private AccountManagerCallback<Bundle> accountCallback = new AccountManagerCallback<Bundle>() {
        @Override
        public void run(AccountManagerFuture<Bundle> future) {
            try {
                if (!future.isCancelled()) {
                    finish();
                }
            } catch (Exception e) {
                if (Logger.enabled)
                    e.printStackTrace();
            }
        }
    };

    @OnClick(R.id.facebook_login)
    void onFacebookClick() {
        // Records the Facebook action so that accepting the terms can resume it and onResume keeps
        // the loading indicator visible.
        pendingAction = 2;
        if (hasAcceptedTerms()) {
            showLoading();
            loginPresenter.loadData();
        } else
            showTermsDialog();
    }

    @OnClick(R.id.email_login)
    void onEmailClick() {
        // finish runs right after the flow starts, without waiting for accountCallback.
        accountHelper.addAccount(this, accountCallback, loginType);
        finish();
    }

    @OnClick(R.id.email_register)
    void onRegisterClick() {
        accountHelper.registerAccount(this, accountCallback, loginType);
        finish();
    }

    @Override
    protected android.support.v7.app.ActionBarDrawerToggle getDrawerToggle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the injected fields are set before the rest of
        // creation, including the attachView calls below.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
        termsPresenter.attachView(this);
        loginPresenter.attachView(this);
        // Runs after attachView, so the presenter already has its view when it restores its state.
        loginPresenter.restoreState(savedInstanceState);
        ViewUtils.loadTintedImage(this, image, getResources(), R.color.matisse, "res:///2130837594");
        Intent data = getIntent();
        // The extra is removed once read, so reading this intent again finds no type.
        if (data.hasExtra("type")) {
            loginType = data.getIntExtra("type", 0);
            data.removeExtra("type");
        }
        // The two literals differ, so this test passes on every creation: onCreate always starts
        // the e-mail add-account flow and then calls finish.
        if (!"brandone".equals("brandtwo")) {
            accountHelper.addAccount(this, accountCallback, loginType);
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so the presenter can complete the Facebook login it started.
        loginPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        loginPresenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While pendingAction is 2, the loading indicator stays visible on resume; in every other
        // case it is hidden.
        if (pendingAction != 2)
            hideLoading();
        // A new terms dialog is created on every resume and replaces the previous reference.
        createTermsDialog();
    }

    @Override
    public android.support.v7.app.AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public boolean isActive() {
        // The view counts as active until finish has been called.
        return !isFinishing();
    }

    @Override
    public void showSignedIn(Bundle authResult) {
        Intent it = new Intent();
        it.putExtras(authResult);
        // The auth result is copied into the intent and also passed to setAccountResult before
        // RESULT_OK is set.
        setAccountResult(it.getExtras());
        setResult(RESULT_OK, it);
        User user = (User) org.parceler.Parcels.unwrap(authResult.getParcelable("User"));
        if (user != null) {
            de.greenrobot.event.EventBus.getDefault().post(user);
            // With loginType 0, a type-1 message is posted with a greeting that includes the
            // user's name. Any other type posts a type-2 message carrying the type as text
            // together with the user.
            if (loginType == 0)
                de.greenrobot.event.EventBus.getDefault().post(new MessageEvent(1, String.format(getResources().getString(R.string.hello_user), user.getName())));
            else
                de.greenrobot.event.EventBus.getDefault().post(new MessageEvent(2, String.valueOf(loginType), (User) org.parceler.Parcels.unwrap(authResult.getParcelable("User"))));
        }
        // The screen finishes even when the bundle held no User; in that case no events are
        // posted.
        finish();
    }

    @Override
    public void showCancelled(int error) {
        if (Logger.enabled)
            Toast.makeText(this, "ON CANCEL", Toast.LENGTH_LONG).show();
        hideLoading();
    }

    @Override
    public void showError(int error) {
        if (Logger.enabled)
            Toast.makeText(this, "ON ERROR", Toast.LENGTH_LONG).show();
        hideLoading();
        String errorText = getResources().getString(R.string.error_title);
        // Each listed code replaces the generic error title with its own text, and unknown codes
        // keep the title. Only 404 opens the retry dialog, showing the connection error and the
        // try-again question on two lines, and it returns before showMessage.
        switch (error) {
            case 666:
                errorText = getResources().getString(R.string.no_user_email);
                break;
            case 555:
                errorText = getResources().getString(R.string.password_invalid);
                break;
            case 777:
                errorText = getResources().getString(R.string.email_used);
                break;
            case 404:
                errorText = new StringBuilder(getResources().getString(R.string.connection_error_simple)).append("\n")
                        .append(getResources().getString(R.string.want_try_again)).toString();
                showErrorDialog(errorText);
                return;
            default:
                break;
        }
        showMessage(errorText);
    }

    @Override
    public Context getContext() {
        // Returns the application context, so every preference read and write in this class goes
        // to the same file.
        return getApplicationContext();
    }

    /**
     * Any showing dialog is dismissed first and the same instance is reused, so only one retry
     * dialog is on screen at a time.
     */
    private void showErrorDialog(String status) {
        dismissQuestionDialog();
        if (questionDialog == null)
            questionDialog = new QuestionDialog();
        questionDialog.setTitle(status);
        questionDialog.setCallback(questionCallback);
        questionDialog.show(getSupportFragmentManager(), questionDialog.getClass().getName());
    }

    /**
     * Dismiss the question dialog if it is showing
     */
    private void dismissQuestionDialog() {
        if (questionDialog != null && questionDialog.isAdded())
            questionDialog.dismiss();
    }

    /**
     * Creates the StreamUserTerms dialog with its buttons callbacks
     */
    private void createTermsDialog() {
        termsDialog = new StreamUserTermsDialog();
        termsDialog.setCallback(termsCallback);
    }

    /**
     * Show the dialog with the terms for StreamUsers
     */
    private void showTermsDialog() {
        hideLoading();
        // A terms dialog that is already showing is dismissed, and a new one is created and shown
        // in its place.
        if (termsDialog != null && termsDialog.isAdded())
            termsDialog.dismiss();
        createTermsDialog();
        if (termsDialog != null)
            termsDialog.show(getSupportFragmentManager(), termsDialog.getClass().getName());
    }

    /**
     * Check if user accepted the terms for using the app
     *
     * @return If user accepted terms for stream users or not
     */
    private boolean hasAcceptedTerms() {
        return getContext().getSharedPreferences("br.com.virtualcamera", Context.MODE_PRIVATE)
                .getBoolean("user_accept_terms_ellaren", false);
    }

    private LoginComponent component;

    public LoginComponent getComponent() {
        // Built on the first call and cached. onCreate's call triggers the build, so every later
        // call returns the same component.
        if (component == null)
            component = DaggerLoginComponent.builder()
                    .applicationComponent(((EllarenApplication) getApplication()).getComponent())
                    .featureBindingModule(new FeatureBindingModule())
                    .loginModule(new LoginModule())
                    .analyticsModule(new AnalyticsModule())
                    .build();
        return component;
    }
}
