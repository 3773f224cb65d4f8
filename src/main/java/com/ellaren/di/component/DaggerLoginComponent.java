package com.ellaren.di.component;

import com.ellaren.core.AccountAdderFactory;
import com.ellaren.di.AnalyticsContractFactory;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.FeatureBindingModule;
import com.ellaren.di.FeatureUseCaseFactory;
import com.ellaren.di.FeatureViewFactory;
import com.ellaren.di.LoginModule;
import com.ellaren.domain.presenter.ServiceRequestContract;
import com.ellaren.domain.presenter.ServiceRequestPresenter;
import com.ellaren.domain.presenter.ServiceRequestPresenterFactory;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.activity.NoAccountStreamActivity;
import com.ellaren.ui.activity.NoAccountStreamActivityMembersInjector;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.AnalyticsPresenter;
import com.ellaren.ui.presenter.AnalyticsPresenterFactory;
import com.ellaren.ui.presenter.FacebookLoginPresenter;
import com.ellaren.ui.presenter.FacebookLoginPresenterImpl;
import com.ellaren.ui.presenter.FacebookLoginPresenterImplFactory;
import com.ellaren.util.CameraBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * LoginComponent over the application's AppComponent, which supplies the executor and the main
 * thread.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<ServiceRequestPresenter> serviceRequestPresenterProvider;
  private Provider<ServiceRequestContract> serviceRequestContractProvider;
  private Provider<FacebookLoginPresenterImpl> facebookLoginPresenterImplProvider;
  private Provider<FacebookLoginPresenter> facebookLoginPresenterProvider;
  private Provider<AnalyticsPresenter> analyticsPresenterProvider;
  private Provider<AnalyticsContract> analyticsContractProvider;
  private MembersInjector<NoAccountStreamActivity> noAccountStreamActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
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
    this.serviceRequestPresenterProvider = ServiceRequestPresenterFactory.create(
        MembersInjectors.<ServiceRequestPresenter>noOp(), threadExecutorProvider,
        mainThreadProvider);
    this.serviceRequestContractProvider = FeatureUseCaseFactory.create(
        builder.featureBindingModule, serviceRequestPresenterProvider);
    this.facebookLoginPresenterImplProvider = FacebookLoginPresenterImplFactory.create(
        serviceRequestContractProvider);
    this.facebookLoginPresenterProvider = FeatureViewFactory.create(
        builder.featureBindingModule, facebookLoginPresenterImplProvider);
    this.analyticsPresenterProvider = AnalyticsPresenterFactory.create();
    this.analyticsContractProvider = AnalyticsContractFactory.create(
        builder.analyticsModule, analyticsPresenterProvider);
    this.noAccountStreamActivityMembersInjector = NoAccountStreamActivityMembersInjector.create(
        MembersInjectors.<CameraBaseActivity>noOp(), facebookLoginPresenterProvider,
        AccountAdderFactory.create(), analyticsContractProvider);
  }

  @Override
  public void inject(NoAccountStreamActivity activity) {
    noAccountStreamActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent applicationComponent;
    private FeatureBindingModule featureBindingModule;
    private LoginModule loginModule;
    private AnalyticsModule analyticsModule;

    private Builder() {
    }

    public LoginComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      if (featureBindingModule == null) {
        this.featureBindingModule = new FeatureBindingModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      return new DaggerLoginComponent(this);
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }

    public Builder featureBindingModule(FeatureBindingModule featureBindingModule) {
      if (featureBindingModule == null) {
        throw new NullPointerException("featureBindingModule");
      }
      this.featureBindingModule = featureBindingModule;
      return this;
    }

    public Builder loginModule(LoginModule loginModule) {
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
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
