package com.ellaren.di.component;

import com.ellaren.core.AccountAdderFactory;
import com.ellaren.core.SimpleNavigatorFactory;
import com.ellaren.di.AnalyticsContractFactory;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.FeatureBindingModule;
import com.ellaren.di.FeatureUseCaseFactory;
import com.ellaren.di.FeatureViewFactory;
import com.ellaren.di.PresenterBindingFactory;
import com.ellaren.di.PresenterBindingModule;
import com.ellaren.domain.presenter.ServiceRequestContract;
import com.ellaren.domain.presenter.ServiceRequestPresenter;
import com.ellaren.domain.presenter.ServiceRequestPresenterFactory;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.activity.ConfigureEasyCamActivity;
import com.ellaren.ui.activity.ConfigureEasyCamActivityMembersInjector;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.AnalyticsPresenter;
import com.ellaren.ui.presenter.AnalyticsPresenterFactory;
import com.ellaren.ui.presenter.FacebookLoginPresenter;
import com.ellaren.ui.presenter.FacebookLoginPresenterImpl;
import com.ellaren.ui.presenter.FacebookLoginPresenterImplFactory;
import com.ellaren.ui.presenter.ScreenContract;
import com.ellaren.ui.presenter.ScreenPresenter;
import com.ellaren.ui.presenter.ScreenPresenterFactory;
import com.ellaren.util.CameraBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * EasyCamComponent over the application's AppComponent, which supplies the executor and the main
 * thread. The modules the caller does not pass are created by the builder.
 */
public final class ComponentBuilder implements EasyCamComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<ServiceRequestPresenter> serviceRequestPresenterProvider;
  private Provider<ServiceRequestContract> serviceRequestContractProvider;
  private Provider<FacebookLoginPresenterImpl> facebookLoginPresenterImplProvider;
  private Provider<FacebookLoginPresenter> facebookLoginPresenterProvider;
  private Provider<ScreenPresenter> screenPresenterProvider;
  private Provider<ScreenContract> screenContractProvider;
  private Provider<AnalyticsPresenter> analyticsPresenterProvider;
  private Provider<AnalyticsContract> analyticsContractProvider;
  private MembersInjector<ConfigureEasyCamActivity> configureEasyCamActivityMembersInjector;

  private ComponentBuilder(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.threadExecutorProvider = new Factory<ThreadExecutor>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ThreadExecutor get() {
        ThreadExecutor provided = appComponent.threadExecutor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.mainThreadProvider = new Factory<MainThread>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public MainThread get() {
        MainThread provided = appComponent.mainThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.serviceRequestPresenterProvider = ServiceRequestPresenterFactory.create(
        MembersInjectors.<ServiceRequestPresenter>noOp(), threadExecutorProvider,
        mainThreadProvider);
    this.serviceRequestContractProvider = FeatureUseCaseFactory.create(
        builder.featureBindingModule, serviceRequestPresenterProvider);
    this.facebookLoginPresenterImplProvider = FacebookLoginPresenterImplFactory.create(
        serviceRequestContractProvider);
    this.facebookLoginPresenterProvider = FeatureViewFactory.create(
        builder.featureBindingModule, facebookLoginPresenterImplProvider);
    this.screenPresenterProvider = ScreenPresenterFactory.create(SimpleNavigatorFactory.create());
    this.screenContractProvider = PresenterBindingFactory.create(
        builder.presenterBindingModule, screenPresenterProvider);
    this.analyticsPresenterProvider = AnalyticsPresenterFactory.create();
    this.analyticsContractProvider = AnalyticsContractFactory.create(
        builder.analyticsModule, analyticsPresenterProvider);
    this.configureEasyCamActivityMembersInjector = ConfigureEasyCamActivityMembersInjector.create(
        MembersInjectors.<CameraBaseActivity>noOp(), facebookLoginPresenterProvider,
        screenContractProvider, AccountAdderFactory.create(), analyticsContractProvider);
  }

  @Override
  public void inject(ConfigureEasyCamActivity activity) {
    configureEasyCamActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;
    private FeatureBindingModule featureBindingModule;
    private PresenterBindingModule presenterBindingModule;
    private AnalyticsModule analyticsModule;

    private Builder() {
    }

    public EasyCamComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      if (featureBindingModule == null) {
        this.featureBindingModule = new FeatureBindingModule();
      }
      if (presenterBindingModule == null) {
        this.presenterBindingModule = new PresenterBindingModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      return new ComponentBuilder(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }

    public Builder featureBindingModule(FeatureBindingModule featureBindingModule) {
      if (featureBindingModule == null) {
        throw new NullPointerException("featureBindingModule");
      }
      this.featureBindingModule = featureBindingModule;
      return this;
    }

    public Builder presenterBindingModule(PresenterBindingModule presenterBindingModule) {
      if (presenterBindingModule == null) {
        throw new NullPointerException("presenterBindingModule");
      }
      this.presenterBindingModule = presenterBindingModule;
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      if (analyticsModule == null) {
        throw new NullPointerException("analyticsModule");
      }
      this.analyticsModule = analyticsModule;
      return this;
    }
  }
}
