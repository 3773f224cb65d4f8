package com.ellaren.ui.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ellaren.domain.model.User;
import com.ellaren.domain.presenter.FavoritePresenter;
import com.ellaren.domain.presenter.FavoritePresenterFactory;

import dagger.internal.MembersInjectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The player's like button: BaseActivity attaches itself and calls loadData on each tap; it hands
 * the user's token as getEmail() and the camera's remote id as getErrorResId().
 */
public class SessionPresenterTest extends PresenterTestBase {

    @Test
    public void eachTapTogglesTheCameraAsFavourite() throws Exception {
        final User user = signIn("ana@example.com", "secret1");
        SessionPresenter presenter = new SessionPresenterImpl(FavoritePresenterFactory.create(
                MembersInjectors.<FavoritePresenter>noOp(), executor, mainThread).get());
        final List<Boolean> shown = new ArrayList<>();
        presenter.attachView(new SessionPresenter.SessionView() {
            @Override public void showSessionState(boolean isFavorite) { shown.add(isFavorite); }
            @Override public boolean isActive() { return true; }
            @Override public void showSessionError() { shown.add(null); }
            @Override public int getErrorResId() { return 101; }
            @Override public String getEmail() { return user.getToken(); }
            @Override public Context getContext() { return app; }
        });

        presenter.loadData();
        await(new Callable<Boolean>() {
            @Override public Boolean call() { return shown.size() == 1; }
        });
        presenter.loadData();
        await(new Callable<Boolean>() {
            @Override public Boolean call() { return shown.size() == 2; }
        });

        assertEquals(Arrays.asList(true, false), shown);
    }
}
