package com.ellaren.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import br.com.virtualcamera.R;

import com.ellaren.JobTestBase;
import com.ellaren.ui.activity.AuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The login form in the auth screen refuses a malformed e-mail before anything is sent (the
 * sign-in itself is in AccountJobsTest).
 */
public class AuthFragmentsTest extends JobTestBase {

    private AuthActivity activity;

    @Before
    public void openAuthScreen() {
        activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
    }

    @Test
    public void loginFormRefusesAMalformedEmail() throws Exception {
        LoginFragment login = find(activity, LoginFragment.class);
        login.email.setText("ana.example.com");
        login.password.setText("secret1");

        login.getView().findViewById(R.id.login).performClick();

        assertEquals(activity.getString(R.string.invalid_email_text),
                String.valueOf(login.textInputLayoutEmail.getError()));
        assertFalse(waitForFinish(10));
    }

    private boolean waitForFinish(int tries) throws InterruptedException {
        for (int i = 0; i < tries && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.isFinishing();
    }
}
