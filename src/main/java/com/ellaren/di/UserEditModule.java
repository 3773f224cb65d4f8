/*
 * Declares two bindings: UserEditContract resolves to a UserEditPresenter and
 * PasswordChangeContract to a PasswordChangePresenter. Both methods return their argument
 * unchanged as the interface type.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.PasswordChangeContract;
import com.ellaren.domain.presenter.PasswordChangePresenter;
import com.ellaren.ui.presenter.UserEditContract;
import com.ellaren.ui.presenter.UserEditPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class UserEditModule {

    @Provides
    UserEditContract provideUserEditView(UserEditPresenter presenter) {
        return presenter;
    }

    @Provides
    PasswordChangeContract providePasswordChangeUseCase(PasswordChangePresenter presenter) {
        return presenter;
    }

}
