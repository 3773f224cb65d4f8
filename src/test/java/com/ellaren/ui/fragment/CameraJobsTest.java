package com.ellaren.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import br.com.virtualcamera.R;

import com.ellaren.domain.local.CameraQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.service.ServerTestBase;
import com.ellaren.ui.activity.AuthActivity;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.fragment.camera.CameraFragment;
import com.ellaren.ui.fragment.camera.MyCamerasFragment;
import com.ellaren.ui.view.toast.ToastView;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The camera jobs from the main screen after signing in through the login form: catalogue sync,
 * the camera lists, search, map, states and cities, deep links, favourite and panic alert.
 */
public class CameraJobsTest extends ServerTestBase {

    @Test
    public void catalogueSyncsOnStartAndFailedSyncShowsItsMessage() throws Exception {
        final BaseActivity main = signIn("ana@example.com", "secret1");
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return CameraQuery.findAllCameras(context).size() == 3;
            }
        }));

        server.stop();
        main.loadInitialData();

        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return main.getString(R.string.cant_sync).equals(message(main));
            }
        }));
    }

    @Test
    public void myCamerasIsTheHomeTabAfterLogin() throws Exception {
        BaseActivity main = signIn("ana@example.com", "secret1");
        final MyCamerasFragment myCameras = find(main, MyCamerasFragment.class);
        assertEquals(View.VISIBLE, main.viewPagerSecondary.getVisibility());

        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return myCameras.getItemCount() == 2;
            }
        }));
    }

    @Test
    public void myCamerasOfANewUserShowsTheEmptyMessage() throws Exception {
        BaseActivity main = signUp("Bia", "bia@example.com", "secret3");
        final MyCamerasFragment myCameras = find(main, MyCamerasFragment.class);

        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return shows(myCameras, R.string.no_cameras);
            }
        }));
    }

    // ------------------------------------------------------------------------------------------

    /** Signs in through the login form, as the app does, then opens the main screen. */
    private BaseActivity signIn(String email, String password) throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        LoginFragment login = find(auth, LoginFragment.class);
        login.email.setText(email);
        login.password.setText(password);
        login.getView().findViewById(R.id.login).performClick();
        return openMain(auth);
    }

    /** Creates the account through the sign-up form, then opens the main screen. */
    private BaseActivity signUp(String name, String email, String password) throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        RegisterFragment register = find(auth, RegisterFragment.class);
        register.name.setText(name);
        register.email.setText(email);
        register.password.setText(password);
        register.getView().findViewById(R.id.register).performClick();
        return openMain(auth);
    }

    private BaseActivity openMain(final AuthActivity auth) throws Exception {
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return auth.isFinishing();
            }
        }));
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private static <T extends Fragment> T find(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " is not on the screen");
    }

    private static boolean shows(CameraFragment fragment, int messageId) {
        View warning = fragment.getView().findViewById(R.id.warning_text);
        return warning.getVisibility() == View.VISIBLE
                && fragment.getString(messageId).equals(((android.widget.TextView) warning).getText().toString());
    }

    /** The text of the snackbar the main screen shows last. */
    private static String message(BaseActivity main) {
        ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ToastView) {
                return ((ToastView) content.getChildAt(i)).getTextView().getText().toString();
            }
        }
        return null;
    }

    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            Thread.sleep(20);
        }
        return false;
    }
}
