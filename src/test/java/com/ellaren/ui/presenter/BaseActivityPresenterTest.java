package com.ellaren.ui.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.Whitelabel;
import com.ellaren.domain.presenter.AccountPresenterFactory;
import com.ellaren.domain.presenter.SessionPresenter;
import com.ellaren.util.ModelMapper;

import dagger.internal.MembersInjectors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * On resume with an account, BaseActivity asks the presenter to check the stored session
 * (openChannels); a token the server no longer knows must reach the menu as the unauthorized key,
 * which makes the screen sign the user out.
 */
public class BaseActivityPresenterTest extends PresenterTestBase {

    @Test
    public void anExpiredSessionReachesTheMenuAsUnauthorized() throws Exception {
        User user = new User();
        user.setId(1);
        user.setName("Ana Souza");
        user.setToken("expired-token");
        UserQuery.saveUser(app, ModelMapper.toUserRealm(user));
        BaseActivityPresenter presenter = new BaseActivityPresenter(null, null, null, null, null,
                null, null, AccountPresenterFactory.create(MembersInjectors.<SessionPresenter>noOp(),
                executor, mainThread).get(), null);
        final List<String> messages = new ArrayList<>();
        presenter.attachView(new MainView.MainMenuView() {
            @Override public boolean isActive() { return true; }
            @Override public void showCameraMenu(Camera camera) { }
            @Override public void showUserMenu(User user) { }
            @Override public void showStream(Stream stream) { }
            @Override public void applyWhitelabel(Whitelabel data) { }
            @Override public void onMenuOpened() { }
            @Override public void showMessage3(String message) { messages.add(message); }
            @Override public void showError(String string) { }
            @Override public Context getContext() { return app; }
        });

        presenter.openChannels();
        await(new Callable<Boolean>() {
            @Override public Boolean call() { return messages.size() == 1; }
        });

        assertEquals("RETURN_MESSAGE_UNAUTHORIZED", messages.get(0));
    }
}
