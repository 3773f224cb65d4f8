package com.ellaren.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import br.com.virtualcamera.R;

import com.ellaren.core.http.ApiClient;
import com.ellaren.ui.activity.AuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

/**
 * The login form in the auth screen refuses a malformed e-mail before anything is sent (the
 * sign-in itself is in AccountJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AuthFragmentsTest {

    private AppServer server;
    private AuthActivity activity;

    @Before
    public void openAuthScreen() throws Exception {
        server = AppServer.start(0);
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
        activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
    }

    @Test
    public void loginFormRefusesAMalformedEmail() throws Exception {
        LoginFragment login = find(LoginFragment.class);
        login.email.setText("ana.example.com");
        login.password.setText("secret1");

        login.getView().findViewById(R.id.login).performClick();

        assertEquals(activity.getString(R.string.invalid_email_text),
                String.valueOf(login.textInputLayoutEmail.getError()));
        assertFalse(waitForFinish(10));
    }

    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " is not in the auth screen");
    }

    private boolean waitForFinish(int tries) throws InterruptedException {
        for (int i = 0; i < tries && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.isFinishing();
    }
}
