package com.ellaren.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.virtualcamera.R;

import com.ellaren.domain.service.ServerTestBase;
import com.ellaren.ui.activity.AuthActivity;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.fragment.camera.MyVideosFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The recording jobs from the main screen after signing in through the login form: the primary
 * tab lists the user's recordings newest first.
 */
public class VideoJobsTest extends ServerTestBase {

    private BaseActivity main;

    @Test
    public void myVideosListsTheRecordingsNewestFirst() throws Exception {
        signIn("ana@example.com", "secret1");
        MyVideosFragment myVideos = openMyVideos();

        RecyclerView list = myVideos.getView().findViewById(R.id.recycler_view_my_videos);
        waitFor(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Port\u00e3o", title(list, 0));
        assertEquals("Manh\u00e3 na Paulista", title(list, 1));
    }

    private static String title(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.video_title)).getText().toString();
    }

    private void signIn(String email, String password) throws InterruptedException {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        for (Fragment fragment : auth.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                ((LoginFragment) fragment).email.setText(email);
                ((LoginFragment) fragment).password.setText(password);
                fragment.getView().findViewById(R.id.login).performClick();
            }
        }
        for (int i = 0; i < 100 && !auth.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(auth.isFinishing());
    }

    private MyVideosFragment openMyVideos() {
        main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyVideosFragment) return (MyVideosFragment) fragment;
        }
        throw new AssertionError("MyVideosFragment is not on the main screen");
    }

    private void waitFor(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
