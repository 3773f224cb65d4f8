package com.ellaren.domain.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.presenter.AccountPresenterFactory;
import com.ellaren.domain.presenter.LoginContract;
import com.ellaren.domain.presenter.LoginPresenter;
import com.ellaren.domain.presenter.LoginPresenter_Factory;
import com.ellaren.domain.presenter.NavigationView;
import com.ellaren.domain.presenter.PasswordChangeContract;
import com.ellaren.domain.presenter.PasswordChangePresenter;
import com.ellaren.domain.presenter.PasswordChangePresenterFactory;
import com.ellaren.domain.presenter.RegisterPresenter;
import com.ellaren.domain.presenter.RegisterPresenterFactory;
import com.ellaren.domain.presenter.SessionPresenter;
import com.ellaren.domain.presenter.TextInputView;
import com.ellaren.threading.JobExecutorFactory;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.threading.UiThreadFactory;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import dagger.internal.MembersInjectors;

/**
 * The account use cases over the services, built by their checked-in factories and run on the
 * app's own executor and main thread: they turn the server's messages into the codes the screens
 * show.
 */
public class AuthUseCasesTest extends ServerTestBase {

    private final Provider<ThreadExecutor> jobs = new Provider<ThreadExecutor>() {
        @Override
        public ThreadExecutor get() {
            return JobExecutorFactory.INSTANCE.newInstance();
        }
    };

    private final Provider<MainThread> mainThread = new Provider<MainThread>() {
        @Override
        public MainThread get() {
            return UiThreadFactory.INSTANCE.newInstance();
        }
    };

    private Object loginThroughUseCase(String email, String password) throws Exception {
        final AtomicReference<Object> answer = new AtomicReference<>();
        LoginContract login = LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), jobs, mainThread).get();
        login.setCredentials(email, password);
        login.attachView(new LoginContract.LoginView() {
            @Override
            public void showResult(Bundle user) {
                answer.set(user);
            }

            @Override
            public void showErrorCode(int error) {
                answer.set(error);
            }

            @Override
            public Context getContext() {
                return context;
            }
        });
        return await(answer);
    }

    private Object register(String name, String email, String password) throws Exception {
        final AtomicReference<Object> answer = new AtomicReference<>();
        NavigationView register = RegisterPresenterFactory.create(MembersInjectors.<RegisterPresenter>noOp(), jobs, mainThread).get();
        // The screen's presenter hands them over in this order.
        register.setCredentials(name, email, password);
        register.setListener(new NavigationView.NavigationListener() {
            @Override
            public void showDetails(Bundle args) {
                answer.set(args);
            }

            @Override
            public void showResultCode(int resultCode) {
                answer.set(resultCode);
            }

            @Override
            public Context getContext() {
                return context;
            }
        });
        return await(answer);
    }

    private String checkSession() throws Exception {
        final AtomicReference<String> answer = new AtomicReference<>();
        TextInputView session = AccountPresenterFactory.create(MembersInjectors.<SessionPresenter>noOp(), jobs, mainThread).get();
        session.setListener(new TextInputView.TextInputListener() {
            @Override
            public void showMessage(String message) {
                answer.set(message);
            }

            @Override
            public void onSubmit() {
                answer.set("valid");
            }

            @Override
            public Context getContext() {
                return context;
            }
        });
        return await(answer);
    }

    @Test
    public void registerStoresTheUserWhoseSessionTheServerAccepts() throws Exception {
        Object answer = register("Carla", "carla@example.com", "pw123");

        assertTrue(answer instanceof Bundle);
        UserRealm stored = UserQuery.getUser(context);
        assertEquals("carla@example.com", stored.getEmail());
        assertNotNull(stored.getToken());
        assertEquals("valid", checkSession());
    }

    @Test
    public void registerWithAnEmailInUseGivesItsCode() throws Exception {
        assertEquals(777, register("Ana 2", "ana@example.com", "other"));
    }

    @Test
    public void loginTellsAWrongPasswordFromAnUnknownEmail() throws Exception {
        assertEquals(555, loginThroughUseCase("ana@example.com", "secret2"));
        assertEquals(666, loginThroughUseCase("nobody@example.com", "secret1"));
        assertTrue(loginThroughUseCase("ana@example.com", "secret1") instanceof Bundle);
    }

    @Test
    public void aStaleStoredTokenIsUnauthorized() throws Exception {
        UserQuery.deleteUser(context);
        UserRealm stale = new UserRealm();
        stale.setEmail("ana@example.com");
        stale.setToken("stale-token");
        UserQuery.saveUser(context, stale);

        assertEquals("RETURN_MESSAGE_UNAUTHORIZED", checkSession());
    }

    @Test
    public void passwordChangeShowsTheServersMessageForAWrongCurrentPassword() throws Exception {
        final User bruno = login("bruno@example.com", "secret2");
        final AtomicReference<String> answer = new AtomicReference<>();
        PasswordChangeContract change = PasswordChangePresenterFactory.create(
                MembersInjectors.<PasswordChangePresenter>noOp(), jobs, mainThread).get();
        change.setPasswords("secret1", "new-pass");
        change.setView(new PasswordChangeContract.View() {
            @Override
            public void onSuccess() {
                answer.set("changed");
            }

            @Override
            public User getUser() {
                return bruno;
            }

            @Override
            public void onError(String message) {
                answer.set(message);
            }

            @Override
            public Context getContext() {
                return context;
            }
        });

        assertEquals("PROFILE_CHANGE_PASSWORD_ERROR_WRONG_PASS", await(answer));
    }
}
