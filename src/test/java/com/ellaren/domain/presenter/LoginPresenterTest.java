package com.ellaren.domain.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.os.Bundle;

import com.ellaren.core.http.ApiClient;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private AppServer server;
    private Context context;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = AppServer.start(0);
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
        server.stop();
    }

    private void login(String email, String password) {
        ThreadExecutor inline = new ThreadExecutor() {
            @Override
            public void execute(Interactor interactor) {
                interactor.run();
            }
        };
        MainThread now = new MainThread() {
            @Override
            public void post(Runnable runnable) {
                runnable.run();
            }
        };
        LoginPresenter presenter = new LoginPresenter(inline, now);
        presenter.setCredentials(email, password);
        presenter.attachView(new LoginContract.LoginView() {
            @Override
            public void showResult(Bundle user) {
                results.add(user);
            }

            @Override
            public void showErrorCode(int error) {
                results.add(error);
            }

            @Override
            public Context getContext() {
                return context;
            }
        });
    }

    @Test
    public void aSignInStoresTheUserTheServerAnswersFor() {
        login("ana@example.com", "secret1");

        assertNotNull(((Bundle) results.get(0)).getParcelable("User"));
        UserRealm stored = UserQuery.getUser(context);
        assertEquals("ana@example.com", stored.getEmail());
        assertNotNull(stored.getToken());
    }

    @Test
    public void aRefusedSignInReportsTheCodeOfTheServersMessage() {
        login("nobody@example.com", "secret1");
        login("ana@example.com", "wrong");

        assertEquals(666, results.get(0));
        assertEquals(555, results.get(1));
    }
}
