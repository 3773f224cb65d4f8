/*
 * Maps contract interfaces from the domain and UI presenter packages to the presenter classes that
 * implement them, so injection points can ask for an interface while Dagger builds the concrete
 * presenter. Every method returns its argument unchanged, so nothing is wrapped and the contract
 * is the presenter object itself. The pairs do not all follow the names, so check the method body
 * before assuming which presenter backs a contract.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.ActionPresenter;
import com.ellaren.domain.presenter.ActionView;
import com.ellaren.domain.presenter.CameraFollowPresenter;
import com.ellaren.domain.presenter.CamerasListContract;
import com.ellaren.domain.presenter.CamerasListPresenter;
import com.ellaren.domain.presenter.ChannelListContract;
import com.ellaren.domain.presenter.ChannelListPresenter;
import com.ellaren.domain.presenter.DeleteVideoPresenter;
import com.ellaren.domain.presenter.EmptyContract;
import com.ellaren.domain.presenter.FollowersContract;
import com.ellaren.domain.presenter.FollowersPresenter;
import com.ellaren.domain.presenter.SessionPresenter;
import com.ellaren.domain.presenter.StreamContract;
import com.ellaren.domain.presenter.StreamSourcePresenter;
import com.ellaren.domain.presenter.TextInputView;
import com.ellaren.domain.presenter.VideoContract;
import com.ellaren.domain.presenter.WhitelabelContract;
import com.ellaren.domain.presenter.WhitelabelPresenter;
import com.ellaren.ui.presenter.BaseActivityPresenter;
import com.ellaren.ui.presenter.MainView;
import dagger.Module;
import dagger.Provides;

@Module
public class BindingModule {

    @Provides
    MainView provideMainView(BaseActivityPresenter presenter) {
        return presenter;
    }

    /**
     * EmptyContract is backed by CameraFollowPresenter; any class injecting EmptyContract receives
     * that presenter.
     */
    @Provides
    EmptyContract provideEmptyUseCase(CameraFollowPresenter presenter) {
        return presenter;
    }

    @Provides
    ChannelListContract provideChannelListUseCase(ChannelListPresenter presenter) {
        return presenter;
    }

    /**
     * Each return only compiles while the presenter still implements the declared interface;
     * removing that interface from ActionPresenter breaks this method.
     */
    @Provides
    ActionView provideActionUseCase(ActionPresenter presenter) {
        return presenter;
    }

    /**
     * VideoContract comes from DeleteVideoPresenter, not a class named after videos in general.
     */
    @Provides
    VideoContract provideVideoUseCase(DeleteVideoPresenter presenter) {
        return presenter;
    }

    /**
     * This StreamContract is the domain.presenter one; the ui.presenter StreamContract is a
     * separate binding made through StreamContractFactory.
     */
    @Provides
    StreamContract provideStreamSourceUseCase(StreamSourcePresenter presenter) {
        return presenter;
    }

    /**
     * TextInputView requests receive a SessionPresenter.
     */
    @Provides
    TextInputView provideTextInputUseCase(SessionPresenter presenter) {
        return presenter;
    }

    @Provides
    FollowersContract provideFollowersUseCase(FollowersPresenter presenter) {
        return presenter;
    }

    @Provides
    WhitelabelContract provideWhitelabelUseCase(WhitelabelPresenter presenter) {
        return presenter;
    }

    @Provides
    CamerasListContract provideCamerasListUseCase(CamerasListPresenter presenter) {
        return presenter;
    }

}
