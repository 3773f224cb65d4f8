package com.ellaren.di.component;

import com.ellaren.di.AdapterBindingsModule;
import com.ellaren.di.AuthFactory;
import com.ellaren.di.ViewAuthFactory;
import com.ellaren.domain.presenter.MosaicPresenter;
import com.ellaren.domain.presenter.MosaicPresenterFactory;
import com.ellaren.domain.presenter.MosaicView;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.fragment.BindingFragment;
import com.ellaren.ui.fragment.MosaicFragment;
import com.ellaren.ui.fragment.MosaicFragmentMembersInjector;
import com.ellaren.ui.presenter.ChannelListPresenter;
import com.ellaren.ui.presenter.ChannelListPresenterImpl;
import com.ellaren.ui.presenter.ChannelListPresenterImplFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * MosaicComponent over the application's AppComponent, which supplies the executor and the
 * main thread.
 */
public final class DaggerMosaicComponent implements MosaicComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<MosaicPresenter> mosaicPresenterProvider;
  private Provider<MosaicView> mosaicViewProvider;
  private Provider<ChannelListPresenterImpl> channelListPresenterImplProvider;
  private Provider<ChannelListPresenter> channelListPresenterProvider;
  private MembersInjector<MosaicFragment> mosaicFragmentMembersInjector;

  private DaggerMosaicComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.threadExecutorProvider = new Factory<ThreadExecutor>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public ThreadExecutor get() {
        ThreadExecutor provided = applicationComponent.threadExecutor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.mainThreadProvider = new Factory<MainThread>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public MainThread get() {
        MainThread provided = applicationComponent.mainThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.mosaicPresenterProvider = MosaicPresenterFactory.create(
        MembersInjectors.<MosaicPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.mosaicViewProvider = AuthFactory.create(
        builder.adapterBindingsModule, mosaicPresenterProvider);
    this.channelListPresenterImplProvider = ChannelListPresenterImplFactory.create(
        mosaicViewProvider);
    this.channelListPresenterProvider = ViewAuthFactory.create(
        builder.adapterBindingsModule, channelListPresenterImplProvider);
    this.mosaicFragmentMembersInjector = MosaicFragmentMembersInjector.create(
        MembersInjectors.<BindingFragment>noOp(), channelListPresenterProvider);
  }

  @Override
  public void inject(MosaicFragment fragment) {
    mosaicFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent applicationComponent;
    private AdapterBindingsModule adapterBindingsModule;

    private Builder() {
    }

    public MosaicComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      if (adapterBindingsModule == null) {
        this.adapterBindingsModule = new AdapterBindingsModule();
      }
      return new DaggerMosaicComponent(this);
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }

    public Builder adapterBindingsModule(AdapterBindingsModule adapterBindingsModule) {
      if (adapterBindingsModule == null) {
        throw new NullPointerException("adapterBindingsModule");
      }
      this.adapterBindingsModule = adapterBindingsModule;
      return this;
    }
  }
}
