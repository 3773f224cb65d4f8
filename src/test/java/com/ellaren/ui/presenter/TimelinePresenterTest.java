package com.ellaren.ui.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.TimelineDay;
import com.ellaren.domain.presenter.CameraDetailView;
import com.ellaren.threading.MainThread;
import com.ellaren.ui.base.BaseMarker;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimelinePresenterTest {

    @Test
    public void aSevenDayPlanOffersTheLastSevenDaysEndingToday() {
        final ArrayList<Renderable> days = new ArrayList<>();
        CameraDetailView cameraList = new CameraDetailView() {
            @Override
            public void setListener(CameraDetailListener listener) {
            }

            @Override
            public void setHeaderAction(BaseMarker headerAction) {
            }
        };
        TimelinePresenter presenter = new TimelinePresenter(new MainThread() {
            @Override
            public void post(Runnable runnable) {
                runnable.run();
            }
        }, cameraList, null, null);
        presenter.setView(new TimelineContract.View2() {
            @Override public void showVideos(ArrayList<Renderable> items) {}
            @Override public void showDays(ArrayList<Renderable> items) { days.addAll(items); }
            @Override public void showTimeline(ArrayList<Renderable> items, int position, boolean isToDay, boolean isLive) {}
            @Override public void showError() {}
            @Override public void showTimeout() {}
            @Override public void showLoading() {}
            @Override public boolean isActive() { return true; }
            @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        });
        Camera camera = new Camera();
        camera.setPlan("7dias");
        presenter.setCurrentCamera(camera);

        presenter.loadData();

        assertEquals(7, days.size());
        TimelineDay first = (TimelineDay) days.get(0);
        TimelineDay last = (TimelineDay) days.get(6);
        assertEquals("Hoje", last.getTitle());
        Calendar sixDaysAgo = Calendar.getInstance();
        sixDaysAgo.add(Calendar.DATE, -6);
        Calendar firstDay = Calendar.getInstance();
        firstDay.setTime(first.getDate());
        assertEquals(sixDaysAgo.get(Calendar.DAY_OF_YEAR), firstDay.get(Calendar.DAY_OF_YEAR));
    }
}
