package com.ellaren.ui.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.presenter.CameraListContract;
import com.ellaren.domain.presenter.CameraListPresenter;
import com.ellaren.domain.presenter.CameraListPresenterFactory;
import com.ellaren.domain.presenter.CameraSyncPresenter;
import com.ellaren.domain.presenter.CameraSyncPresenterFactory;
import com.ellaren.ui.activity.BaseActivity;

import dagger.internal.MembersInjectors;

import java.util.ArrayList;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The search box (SearchView, inside BaseActivity) over the cameras the sync stored locally.
 */
public class CameraListPresenterTest extends PresenterTestBase {

    @Test
    public void searchMatchesCityNamesWithoutTheirAccents() throws Exception {
        signIn("ana@example.com", "secret1");
        final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).get();
        final boolean[] synced = {false};
        SyncPresenter sync = new SyncPresenter(CameraSyncPresenterFactory.create(
                MembersInjectors.<CameraSyncPresenter>noOp(), executor, mainThread).get());
        sync.attachView(new SyncContract.SyncView() {
            @Override public boolean isActive() { return true; }
            @Override public void onSyncDone() { synced[0] = true; }
            @Override public void onSyncError() { }
            @Override public Context getContext() { return app; }
        });
        sync.loadData();
        await(new Callable<Boolean>() {
            @Override public Boolean call() { return synced[0]; }
        });

        final CameraListContract useCase = CameraListPresenterFactory.create(
                MembersInjectors.<CameraListPresenter>noOp(), executor, mainThread).get();
        com.ellaren.ui.presenter.CameraListPresenter presenter =
                new com.ellaren.ui.presenter.CameraListPresenter(useCase);
        final ArrayList<Camera> shown = new ArrayList<>();
        final Boolean[] status = {null};
        presenter.setView(new CameraSearchContract.CameraListView() {
            @Override public boolean isActive() { return true; }
            @Override public void showCameras(ArrayList<Camera> cameras) { shown.addAll(cameras); }
            @Override public void showStatus(Boolean result) { status[0] = result; }
            @Override public Context getContext() { return activity; }
        });
        presenter.loadData();
        await(new Callable<Boolean>() {
            @Override public Boolean call() { return useCase.getCameras() != null; }
        });
        presenter.updateCamera("SAO PAULO", 0);
        await(new Callable<Boolean>() {
            @Override public Boolean call() { return !shown.isEmpty() || status[0] != null; }
        });

        TreeSet<String> titles = new TreeSet<>();
        for (Camera camera : shown) titles.add(camera.getTitle());
        assertEquals("[Avenida Paulista, Garagem]", titles.toString());
    }
}
