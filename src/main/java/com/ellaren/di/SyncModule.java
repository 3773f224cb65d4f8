/*
 * Declares two bindings: SyncContract resolves to a SyncPresenter and ConfirmContract to a
 * CameraSyncPresenter. Each method returns its argument unchanged as the interface type.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CameraSyncPresenter;
import com.ellaren.domain.presenter.ConfirmContract;
import com.ellaren.ui.presenter.SyncContract;
import com.ellaren.ui.presenter.SyncPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class SyncModule {

    @Provides
    SyncContract provideSyncView(SyncPresenter presenter) {
        return presenter;
    }

    @Provides
    ConfirmContract provideConfirmUseCase(CameraSyncPresenter presenter) {
        return presenter;
    }

}
