/*
 * Declares two bindings: UserSaveContract resolves to a UserSavePresenter and EmailVerifyContract
 * to an EmailVerifyPresenter. Each method returns its argument unchanged.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.EmailVerifyContract;
import com.ellaren.domain.presenter.EmailVerifyPresenter;
import com.ellaren.ui.presenter.UserSaveContract;
import com.ellaren.ui.presenter.UserSavePresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class UserSaveModule {

    @Provides
    UserSaveContract provideUserSaveView(UserSavePresenter presenter) {
        return presenter;
    }

    @Provides
    EmailVerifyContract provideEmailVerifyUseCase(EmailVerifyPresenter presenter) {
        return presenter;
    }

}
