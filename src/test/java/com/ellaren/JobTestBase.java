package com.ellaren;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import br.com.virtualcamera.R;

import com.ellaren.domain.presenter.LoginResponseHandler;
import com.ellaren.domain.service.LoginService;
import com.ellaren.domain.service.ServerTestBase;
import com.ellaren.ui.activity.AuthActivity;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.fragment.LoginFragment;
import com.ellaren.ui.view.BottomSheet;
import com.ellaren.ui.view.toast.ToastView;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/**
 * The jobs run from the app's screens against the local server: signing in, finding a screen's
 * fragment, tapping as the user does and reading the main screen's snackbar.
 */
public abstract class JobTestBase extends ServerTestBase {

    /** Signs in as the login flow does: the server's answer stores the user and adds the account. */
    protected void storeSignIn(String email, String password) {
        assertNotNull(LoginResponseHandler.buildLoginBundle(context, LoginService.login(context, email, password),
                null, email, false));
    }

    /** Signs in as the login flow does, then opens the main screen. */
    protected BaseActivity signIn(String email, String password) {
        storeSignIn(email, password);
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** Signs in through the login form, as the user does, then opens the main screen and waits for its user. */
    protected BaseActivity signInThroughTheForm(String email, String password) throws Exception {
        final AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        LoginFragment login = find(auth, LoginFragment.class);
        ((EditText) login.getView().findViewById(R.id.edittext_email)).setText(email);
        ((EditText) login.getView().findViewById(R.id.edittext_password)).setText(password);
        click(login.getView().findViewById(R.id.login));
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return auth.isFinishing();
            }
        }));
        final BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return main.getSessionUser() != null;
            }
        }));
        return main;
    }

    protected static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " is not on the screen");
    }

    /** Taps the view and lets the main loop run, as a user's taps are apart (ButterKnife's click gate open). */
    protected static void click(View view) {
        openClickGate();
        view.performClick();
        idle();
    }

    /** True once the list shows that many rows. */
    protected static boolean waitForItems(final RecyclerView list, final int count) throws Exception {
        return waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
    }

    /** Waits for the screen's share sheet and its rows, taps its last target ("Copiar link") and gives what that copied. */
    protected static String copyLinkFromTheShareSheet(final Activity screen) throws Exception {
        final RecyclerView[] targets = new RecyclerView[1];
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                targets[0] = shareTargets((ViewGroup) screen.findViewById(android.R.id.content));
                return targets[0] != null && targets[0].getAdapter() != null && targets[0].getAdapter().getItemCount() > 0
                        && targets[0].findViewHolderForAdapterPosition(targets[0].getAdapter().getItemCount() - 1) != null;
            }
        }));
        int copy = targets[0].getAdapter().getItemCount() - 1;
        click(targets[0].findViewHolderForAdapterPosition(copy).itemView);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static RecyclerView shareTargets(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView && child.getParent().getParent() instanceof BottomSheet) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = shareTargets((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the snackbar the main screen showed last. */
    protected static String message(BaseActivity main) {
        ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ToastView) {
                return ((ToastView) content.getChildAt(i)).getTextView().getText().toString();
            }
        }
        return null;
    }
}
