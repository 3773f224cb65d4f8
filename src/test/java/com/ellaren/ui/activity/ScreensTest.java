package com.ellaren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import br.com.virtualcamera.R;

import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.User;
import com.ellaren.domain.service.ServerTestBase;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Every screen of the app opens from its own intent with its layout's views bound.
 */
public class ScreensTest extends ServerTestBase {

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void mainScreen() {
        assertNotNull(open(BaseActivity.class).viewPager);
    }

    @Test
    public void loginScreen() {
        assertNotNull(open(AuthActivity.class).viewPager);
    }

    @Test
    public void noAccountScreenHandsOverToLogin() {
        NoAccountStreamActivity activity = open(NoAccountStreamActivity.class);
        assertNotNull(activity.image);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsScreen() {
        assertNotNull(open(ConfigActivity.class).toolbar);
    }

    @Test
    public void termsScreen() {
        assertNotNull(open(TermsActivity.class).toolbar);
    }

    @Test
    public void broadcastScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreamingActivity.class)
                .putExtra("User", Parcels.wrap(new User()))
                .putExtra("stream", Parcels.wrap(new Stream()));
        StreamingActivity activity = Robolectric.buildActivity(StreamingActivity.class, intent).setup().get();
        assertNotNull(activity.surfaceView);
    }

    @Test
    public void easyCamSetupScreen() {
        assertNotNull(open(ConfigureEasyCamActivity.class).parallaxViewPager);
    }

    @Test
    public void forgotAccountScreen() {
        assertNotNull(open(ForgotAccountActivity.class).mEmail);
    }

    @Test
    public void easyCamPlayerScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerEasyCamActivity.class)
                .putExtra("dev_uuid", "none").putExtra("conn_status", "Conectando");
        PlayerEasyCamActivity activity =
                Robolectric.buildActivity(PlayerEasyCamActivity.class, intent).setup().get();
        assertEquals("Conectando", ((TextView) activity.findViewById(R.id.status)).getText().toString());
    }
}
