package com.ellaren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import br.com.virtualcamera.R;

import com.ellaren.AppStartTest;
import com.ellaren.domain.service.ServerTestBase;
import com.ellaren.ui.fragment.FacebookFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The first-run tutorial (H1): its pages go forward and back, and its last page's e-mail buttons
 * open the login or register tab through the account authenticator.
 */
@Config(shadows = AppStartTest.HostAccountManager.class)
public class TutorialJobsTest extends ServerTestBase {

    @Test
    public void pagesGoForwardAndBackAndTheEmailLoginOpensTheLoginTab() throws Exception {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();

        click(tutorial, R.id.next);
        assertEquals(1, tutorial.parallaxViewPager.getCurrentItem());
        click(tutorial, R.id.before);
        assertEquals(0, tutorial.parallaxViewPager.getCurrentItem());
        for (int page = 1; page <= 3; page++) {
            click(tutorial, R.id.next);
        }
        assertEquals(3, tutorial.parallaxViewPager.getCurrentItem());

        AuthActivity auth = pressOnLastPage(tutorial, R.id.email_login);
        assertEquals(0, auth.viewPager.getCurrentItem());
    }

    @Test
    public void theEmailRegisterOpensTheRegisterTab() throws Exception {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();

        AuthActivity auth = pressOnLastPage(tutorial, R.id.email_register);
        assertEquals(1, auth.viewPager.getCurrentItem());
    }

    private static void click(TutorialActivity tutorial, int id) throws Exception {
        tap(tutorial.findViewById(id));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /** A tap ButterKnife lets through even when an earlier tap's gate was never reopened. */
    private static void tap(View view) {
        openClickGate();
        view.performClick();
    }

    /** Presses a button of the last page and opens the screen the account authenticator answers with. */
    private static AuthActivity pressOnLastPage(TutorialActivity tutorial, int id) throws Exception {
        for (Fragment page : tutorial.getSupportFragmentManager().getFragments()) {
            if (page instanceof FacebookFragment) {
                tap(page.getView().findViewById(id));
            }
        }
        assertTrue(tutorial.isFinishing());
        Intent next = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AuthActivity.class, next).setup().get();
    }
}
