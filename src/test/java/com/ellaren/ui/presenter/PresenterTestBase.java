package com.ellaren.ui.presenter;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.User;
import com.ellaren.domain.service.ServerTestBase;
import com.ellaren.threading.JobExecutorFactory;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.threading.UiThreadFactory;
import com.ellaren.util.ModelMapper;

import javax.inject.Provider;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the presenters against the local replacement of the app's server (ServerTestBase), with
 * the app's own executor and main-thread poster.
 */
public abstract class PresenterTestBase extends ServerTestBase {

    protected final Provider<ThreadExecutor> executor = new Provider<ThreadExecutor>() {
        @Override public ThreadExecutor get() {
            return JobExecutorFactory.INSTANCE.newInstance();
        }
    };
    protected final Provider<MainThread> mainThread = new Provider<MainThread>() {
        @Override public MainThread get() {
            return UiThreadFactory.INSTANCE.newInstance();
        }
    };

    protected Application app;

    @Before
    public void takeTheApplication() {
        app = RuntimeEnvironment.getApplication();
    }

    /** Stores the signed-in user the way the login flow does; the token is the server's own. */
    protected User signIn(String email, String password) {
        User user = login(email, password);
        assertTrue(UserQuery.saveUser(app, ModelMapper.toUserRealm(user)));
        return user;
    }
}
