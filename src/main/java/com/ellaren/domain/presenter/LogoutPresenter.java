/*
 * Signs the user out in two stages. First, every device account is removed through AccountHelper.
 * Then, only if that removal reports success, clearSession drops the push registration and two
 * preferences, ends the Facebook session when the user signed in with it, and deletes the stored
 * user row. run only starts the removal; the rest happens inside the AccountManager callback, and
 * each path ends in notifyLogout posted to the main thread. The view's Context is read once in run
 * and used by both stages.
 */
package com.ellaren.domain.presenter;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.AccountHelper;
import com.ellaren.util.Logger;
import com.facebook.login.LoginManager;
import com.google.android.gms.iid.InstanceID;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LogoutPresenter extends PresenterBase implements Interactor, LogoutContract {

    private final ThreadExecutor registry;
    private final MainThread runner;

    private LogoutView view;

    @Inject
    LogoutPresenter(ThreadExecutor registry, MainThread runner) {
        this.registry = registry;
        this.runner = runner;
    }

    @Override
    public void attachView(LogoutView logoutView) {
        requireCallback(logoutView);
        this.view = logoutView;
        registry.execute(this);
    }

    @Override
    public void run() {

        final Context context = view.getContext();

        // The branches differ only in the result type. From API 22 the future yields a Bundle
        // whose KEY_BOOLEAN_RESULT holds the outcome; before that it yields a plain Boolean.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

            AccountHelper.removeAllAccounts(context, new AccountManagerCallback<Bundle>() {
                @Override
                public void run(AccountManagerFuture<Bundle> future) {
                    try {
                        // If no result arrives within the wait, getResult throws, and the catch
                        // reports a failed logout.
                        Bundle result = future.getResult(3, TimeUnit.SECONDS); // Wait max. 3 secs

                        // A null Bundle, or one without a true KEY_BOOLEAN_RESULT, counts as
                        // failure, and the local session is left untouched.
                        if (result != null && result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)) {
                            clearSession(context);
                        } else {
                            notifyLogout(false);
                        }

                    } catch(Exception e) {
                        e.printStackTrace();
                        notifyLogout(false);
                    }
                }
            });

        } else {

            AccountHelper.removeAllAccounts(context, new AccountManagerCallback<Boolean>() {
                @Override
                public void run(AccountManagerFuture<Boolean> future) {
                    try {
                        Boolean booleanResult = future.getResult(3, TimeUnit.SECONDS); // Wait max. 3 secs

                        // A null Boolean would throw when unboxed, which the catch reports as
                        // failure.
                        if (booleanResult) {
                            clearSession(context);
                        } else {
                            notifyLogout(false);
                        }

                    } catch(Exception e) {
                        e.printStackTrace();
                        notifyLogout(false);
                    }
                }
            });
        }
    }

    private void clearSession(Context context) {

        try {
            // The user is read before deletion, because the Facebook check below needs it.
            UserRealm userRealm = UserQuery.getUser(context);

            // This nested try means a failure to drop the push registration or preferences is only
            // logged and does not block deleting the user.
            try {
                InstanceID instanceID = InstanceID.getInstance(context);
                instanceID.deleteInstanceID();
                SharedPreferences.Editor editor = context.getSharedPreferences("easygcm", Context.MODE_PRIVATE).edit();
                editor.remove("registration_id");
                editor.remove("user_accept_terms_ellaren");
                // commit writes the preference changes synchronously on the current thread.
                editor.commit();
            } catch (Exception e) {
                if (Logger.enabled) {
                    e.printStackTrace();
                }
            }

            // The Facebook session is ended only for a user stored as coming from Facebook; a
            // missing user skips this step.
            if (userRealm != null && userRealm.isFromFacebook()) {
                LoginManager.getInstance().logOut();
            }

            // The reported logout result is the outcome of deleting the stored user row.
            boolean success = UserQuery.deleteUser(context);
            notifyLogout(success);

        } catch (Exception e) {

            if (Logger.enabled) {
                e.printStackTrace();
            }

            notifyLogout(false);
        }
    }

    /**
     * Posting to the main thread lets the view update its UI from this result, whichever thread
     * the account callback ran on.
     */
    private void notifyLogout(final boolean result) {
        runner.post(new Runnable() {
            @Override
            public void run() {
                view.onLogoutResult(result);
            }
        });
    }
}
