package com.ellaren.di.component;

import android.app.Activity;

import com.ellaren.core.SupportNavigator;
import com.ellaren.core.SupportNavigatorFactory;
import com.ellaren.di.ActivityFactory;
import com.ellaren.di.ActivityModule;
import com.ellaren.di.DomainModule;
import com.ellaren.di.DomainModuleProvideConfigContractFactory;
import com.ellaren.di.DomainModuleProvideUserContractFactory;
import com.ellaren.di.EmailVerifyContractFactory;
import com.ellaren.di.FeatureBindingModule;
import com.ellaren.di.PasswordChangeContractFactory;
import com.ellaren.di.ReportBindingModule;
import com.ellaren.di.ReportBindingsModule;
import com.ellaren.di.ReportFactory;
import com.ellaren.di.ReportPresenterFactory;
import com.ellaren.di.ReportUseCaseFactory;
import com.ellaren.di.StorageBindingsModule;
import com.ellaren.di.UserEditContractFactory;
import com.ellaren.di.UserEditModule;
import com.ellaren.di.UserSaveContractFactory;
import com.ellaren.di.UserSaveModule;
import com.ellaren.di.ViewReportFactory;
import com.ellaren.domain.presenter.ConfigContract;
import com.ellaren.domain.presenter.ConfigPresenter;
import com.ellaren.domain.presenter.ConfigPresenterFactory;
import com.ellaren.domain.presenter.EmailVerifyContract;
import com.ellaren.domain.presenter.EmailVerifyPresenter;
import com.ellaren.domain.presenter.EmailVerifyPresenterFactory;
import com.ellaren.domain.presenter.LogoutContract;
import com.ellaren.domain.presenter.LogoutPresenter;
import com.ellaren.domain.presenter.LogoutPresenter_Factory;
import com.ellaren.domain.presenter.PasswordChangeContract;
import com.ellaren.domain.presenter.PasswordChangePresenter;
import com.ellaren.domain.presenter.PasswordChangePresenterFactory;
import com.ellaren.domain.presenter.ValidationPresenter;
import com.ellaren.domain.presenter.ValidationPresenterFactory;
import com.ellaren.domain.presenter.ValidationView;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.activity.AuthActivity;
import com.ellaren.ui.activity.ConfigActivity;
import com.ellaren.ui.activity.ConfigActivityMembersInjector;
import com.ellaren.ui.activity.StreamingActivity;
import com.ellaren.ui.activity.SwipeBackActivity;
import com.ellaren.ui.fragment.DetailsFragment;
import com.ellaren.ui.fragment.camera.MyCamerasFragment;
import com.ellaren.ui.presenter.AccountStatusPresenter;
import com.ellaren.ui.presenter.AccountStatusPresenterImpl;
import com.ellaren.ui.presenter.AccountStatusPresenterImplFactory;
import com.ellaren.ui.presenter.ChannelContract;
import com.ellaren.ui.presenter.ChannelPresenter;
import com.ellaren.ui.presenter.ChannelPresenterFactory;
import com.ellaren.ui.presenter.UserContract;
import com.ellaren.ui.presenter.UserEditContract;
import com.ellaren.ui.presenter.UserEditPresenter;
import com.ellaren.ui.presenter.UserEditPresenterFactory;
import com.ellaren.ui.presenter.UserPresenter;
import com.ellaren.ui.presenter.UserPresenterFactory;
import com.ellaren.ui.presenter.UserSaveContract;
import com.ellaren.ui.presenter.UserSavePresenter;
import com.ellaren.ui.presenter.UserSavePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * ConfigComponent over the application's AppComponent. ConfigActivity's bindings are wired here;
 * the ActivityComponent targets go to a DaggerActivityComponent built from the same parent and
 * modules.
 */
public final class ActivityComponentBuilder implements ConfigComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<ConfigPresenter> configPresenterProvider;
  private Provider<ConfigContract> configContractProvider;
  private Provider<UserPresenter> userPresenterProvider;
  private Provider<UserContract> userContractProvider;
  private Provider<LogoutPresenter> logoutPresenterProvider;
  private Provider<LogoutContract> logoutContractProvider;
  private Provider<AccountStatusPresenterImpl> accountStatusPresenterImplProvider;
  private Provider<AccountStatusPresenter> accountStatusPresenterProvider;
  private Provider<EmailVerifyPresenter> emailVerifyPresenterProvider;
  private Provider<EmailVerifyContract> emailVerifyContractProvider;
  private Provider<UserSavePresenter> userSavePresenterProvider;
  private Provider<UserSaveContract> userSaveContractProvider;
  private Provider<ValidationPresenter> validationPresenterProvider;
  private Provider<ValidationView> validationViewProvider;
  private Provider<ChannelPresenter> channelPresenterProvider;
  private Provider<ChannelContract> channelContractProvider;
  private Provider<PasswordChangePresenter> passwordChangePresenterProvider;
  private Provider<PasswordChangeContract> passwordChangeContractProvider;
  private Provider<UserEditPresenter> userEditPresenterProvider;
  private Provider<UserEditContract> userEditContractProvider;
  private Provider<Activity> activityProvider;
  private Provider<SupportNavigator> supportNavigatorProvider;
  private MembersInjector<ConfigActivity> configActivityMembersInjector;
  private ActivityComponent activityComponent;

  private ActivityComponentBuilder(Builder builder) {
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
    this.configPresenterProvider = ConfigPresenterFactory.create(
        MembersInjectors.<ConfigPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.configContractProvider = DomainModuleProvideConfigContractFactory.create(
        builder.domainModule, configPresenterProvider);
    this.userPresenterProvider = UserPresenterFactory.create(configContractProvider);
    this.userContractProvider = DomainModuleProvideUserContractFactory.create(
        builder.domainModule, userPresenterProvider);
    this.logoutPresenterProvider = LogoutPresenter_Factory.create(
        MembersInjectors.<LogoutPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.logoutContractProvider = ReportUseCaseFactory.create(
        builder.reportBindingModule, logoutPresenterProvider);
    this.accountStatusPresenterImplProvider =
        AccountStatusPresenterImplFactory.create(logoutContractProvider);
    this.accountStatusPresenterProvider = ReportPresenterFactory.create(
        builder.reportBindingModule, accountStatusPresenterImplProvider);
    this.emailVerifyPresenterProvider = EmailVerifyPresenterFactory.create(
        MembersInjectors.<EmailVerifyPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.emailVerifyContractProvider = EmailVerifyContractFactory.create(
        builder.userSaveModule, emailVerifyPresenterProvider);
    this.userSavePresenterProvider = UserSavePresenterFactory.create(emailVerifyContractProvider);
    this.userSaveContractProvider = UserSaveContractFactory.create(
        builder.userSaveModule, userSavePresenterProvider);
    this.validationPresenterProvider = ValidationPresenterFactory.create(
        MembersInjectors.<ValidationPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.validationViewProvider = ReportFactory.create(
        builder.reportBindingsModule, validationPresenterProvider);
    this.channelPresenterProvider = ChannelPresenterFactory.create(validationViewProvider);
    this.channelContractProvider = ViewReportFactory.create(
        builder.reportBindingsModule, channelPresenterProvider);
    this.passwordChangePresenterProvider = PasswordChangePresenterFactory.create(
        MembersInjectors.<PasswordChangePresenter>noOp(), threadExecutorProvider,
        mainThreadProvider);
    this.passwordChangeContractProvider = PasswordChangeContractFactory.create(
        builder.userEditModule, passwordChangePresenterProvider);
    this.userEditPresenterProvider = UserEditPresenterFactory.create(passwordChangeContractProvider);
    this.userEditContractProvider = UserEditContractFactory.create(
        builder.userEditModule, userEditPresenterProvider);
    this.activityProvider = ActivityFactory.create(builder.activityModule);
    this.supportNavigatorProvider = SupportNavigatorFactory.create(
        MembersInjectors.<SupportNavigator>noOp(), activityProvider);
    this.configActivityMembersInjector = ConfigActivityMembersInjector.create(
        MembersInjectors.<SwipeBackActivity>noOp(), userContractProvider,
        accountStatusPresenterProvider, userSaveContractProvider, channelContractProvider,
        userEditContractProvider, supportNavigatorProvider);
    this.activityComponent = DaggerActivityComponent.builder()
        .appComponent(builder.appComponent)
        .activityModule(builder.activityModule)
        .featureBindingModule(builder.featureBindingModule)
        .storageBindingsModule(builder.storageBindingsModule)
        .build();
  }

  @Override
  public void inject(ConfigActivity activity) {
    configActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthActivity activity) {
    activityComponent.inject(activity);
  }

  @Override
  public void inject(StreamingActivity activity) {
    activityComponent.inject(activity);
  }

  @Override
  public void inject(DetailsFragment fragment) {
    activityComponent.inject(fragment);
  }

  @Override
  public void inject(MyCamerasFragment fragment) {
    activityComponent.inject(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ActivityModule activityModule;
    private FeatureBindingModule featureBindingModule;
    private StorageBindingsModule storageBindingsModule;
    private DomainModule domainModule;
    private UserSaveModule userSaveModule;
    private UserEditModule userEditModule;
    private ReportBindingsModule reportBindingsModule;
    private ReportBindingModule reportBindingModule;

    private Builder() {
    }

    public ConfigComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (featureBindingModule == null) {
        this.featureBindingModule = new FeatureBindingModule();
      }
      if (storageBindingsModule == null) {
        this.storageBindingsModule = new StorageBindingsModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (userSaveModule == null) {
        this.userSaveModule = new UserSaveModule();
      }
      if (userEditModule == null) {
        this.userEditModule = new UserEditModule();
      }
      if (reportBindingsModule == null) {
        this.reportBindingsModule = new ReportBindingsModule();
      }
      if (reportBindingModule == null) {
        this.reportBindingModule = new ReportBindingModule();
      }
      return new ActivityComponentBuilder(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }

    public Builder applicationComponent(AppComponent appComponent) {
      return appComponent(appComponent);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder featureBindingModule(FeatureBindingModule featureBindingModule) {
      if (featureBindingModule == null) {
        throw new NullPointerException("featureBindingModule");
      }
      this.featureBindingModule = featureBindingModule;
      return this;
    }

    public Builder storageBindingsModule(StorageBindingsModule storageBindingsModule) {
      if (storageBindingsModule == null) {
        throw new NullPointerException("storageBindingsModule");
      }
      this.storageBindingsModule = storageBindingsModule;
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      if (domainModule == null) {
        throw new NullPointerException("domainModule");
      }
      this.domainModule = domainModule;
      return this;
    }

    public Builder userSaveModule(UserSaveModule userSaveModule) {
      if (userSaveModule == null) {
        throw new NullPointerException("userSaveModule");
      }
      this.userSaveModule = userSaveModule;
      return this;
    }

    public Builder userEditModule(UserEditModule userEditModule) {
      if (userEditModule == null) {
        throw new NullPointerException("userEditModule");
      }
      this.userEditModule = userEditModule;
      return this;
    }

    public Builder reportBindingsModule(ReportBindingsModule reportBindingsModule) {
      if (reportBindingsModule == null) {
        throw new NullPointerException("reportBindingsModule");
      }
      this.reportBindingsModule = reportBindingsModule;
      return this;
    }
  }
}
