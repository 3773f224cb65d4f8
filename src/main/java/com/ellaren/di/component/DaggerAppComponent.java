package com.ellaren.di.component;

import android.app.Activity;
import android.support.multidex.MultiDexApplication;

import com.ellaren.ApplicationMembersInjector;
import com.ellaren.EllarenApplication;
import com.ellaren.core.AccountAdder;
import com.ellaren.core.AccountAdderFactory;
import com.ellaren.core.LoginNavigator;
import com.ellaren.core.LoginNavigatorFactory;
import com.ellaren.di.ActivityFactory;
import com.ellaren.di.ActivityModule;
import com.ellaren.di.ActivityScopeModule;
import com.ellaren.di.AnalyticsContractFactory;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.AppModule;
import com.ellaren.di.AttachableContractFactory;
import com.ellaren.di.AttachableModule;
import com.ellaren.di.BindingModule;
import com.ellaren.di.BindingModuleProvideActionViewFactory;
import com.ellaren.di.BindingModuleProvideChannelListContractFactory;
import com.ellaren.di.BindingModuleProvideEmptyContractFactory;
import com.ellaren.di.BindingModuleProvideFollowersContractFactory;
import com.ellaren.di.BindingModuleProvideMainViewFactory;
import com.ellaren.di.BindingModuleProvideStreamContractFactory;
import com.ellaren.di.BindingModuleProvideTextInputViewFactory;
import com.ellaren.di.BindingModuleProvideVideoContractFactory;
import com.ellaren.di.BindingModuleProvideWhitelabelContractFactory;
import com.ellaren.di.CameraContractFactory;
import com.ellaren.di.CameraDetailContractFactory;
import com.ellaren.di.CameraDetailModule;
import com.ellaren.di.ConfirmContractFactory;
import com.ellaren.di.FeatureBindingModule;
import com.ellaren.di.FeatureUseCaseFactory;
import com.ellaren.di.FeatureViewFactory;
import com.ellaren.di.SilentLogoutContractFactory;
import com.ellaren.di.LogoutModule;
import com.ellaren.di.MainThreadFactory;
import com.ellaren.di.NetworkBindingsModule;
import com.ellaren.di.PresenterBindingModule;
import com.ellaren.di.ReportBindingModule;
import com.ellaren.di.ScreenBindingModule;
import com.ellaren.di.ScreenPresenterFactory;
import com.ellaren.di.ScreenUseCaseFactory;
import com.ellaren.di.SettingsBindingModule;
import com.ellaren.di.SettingsFactory;
import com.ellaren.di.SettingsPresenterFactory;
import com.ellaren.di.SettingsUseCaseFactory;
import com.ellaren.di.SingletonBindingModule;
import com.ellaren.di.SingletonPresenterFactory;
import com.ellaren.di.SingletonRepositoryFactory;
import com.ellaren.di.SyncContractFactory;
import com.ellaren.di.SyncModule;
import com.ellaren.di.ThreadExecutorFactory;
import com.ellaren.di.ViewSettingsFactory;
import com.ellaren.domain.presenter.AccountPresenterFactory;
import com.ellaren.domain.presenter.ActionPresenter;
import com.ellaren.domain.presenter.ActionPresenterFactory;
import com.ellaren.domain.presenter.ActionView;
import com.ellaren.domain.presenter.CameraByIdContract;
import com.ellaren.domain.presenter.CameraByIdPresenter;
import com.ellaren.domain.presenter.CameraByIdPresenterFactory;
import com.ellaren.domain.presenter.CameraContract;
import com.ellaren.domain.presenter.CameraFollowPresenter;
import com.ellaren.domain.presenter.CameraFollowPresenter_Factory;
import com.ellaren.domain.presenter.CameraJsonPresenter;
import com.ellaren.domain.presenter.CameraJsonPresenterFactory;
import com.ellaren.domain.presenter.CameraSyncPresenter;
import com.ellaren.domain.presenter.CameraSyncPresenterFactory;
import com.ellaren.domain.presenter.ChannelListContract;
import com.ellaren.domain.presenter.ChannelListPresenter;
import com.ellaren.domain.presenter.ChannelListPresenter_Factory;
import com.ellaren.domain.presenter.ConfirmContract;
import com.ellaren.domain.presenter.DeleteVideoPresenter;
import com.ellaren.domain.presenter.DeleteVideoPresenterFactory;
import com.ellaren.domain.presenter.EmptyContract;
import com.ellaren.domain.presenter.FavoriteContract;
import com.ellaren.domain.presenter.FavoritePresenter;
import com.ellaren.domain.presenter.FavoritePresenterFactory;
import com.ellaren.domain.presenter.FollowersContract;
import com.ellaren.domain.presenter.FollowersPresenter;
import com.ellaren.domain.presenter.FollowersPresenterFactory;
import com.ellaren.domain.presenter.SilentLogoutContract;
import com.ellaren.domain.presenter.SilentLogoutPresenter;
import com.ellaren.domain.presenter.SilentLogoutPresenterFactory;
import com.ellaren.domain.presenter.MenuPresenter;
import com.ellaren.domain.presenter.MenuPresenterFactory;
import com.ellaren.domain.presenter.MenuView;
import com.ellaren.domain.presenter.ServiceRequestContract;
import com.ellaren.domain.presenter.ServiceRequestPresenter;
import com.ellaren.domain.presenter.ServiceRequestPresenterFactory;
import com.ellaren.domain.presenter.StreamSourcePresenter;
import com.ellaren.domain.presenter.StreamSourcePresenterFactory;
import com.ellaren.domain.presenter.TextInputView;
import com.ellaren.domain.presenter.TokenVerifyContract;
import com.ellaren.domain.presenter.TokenVerifyPresenter;
import com.ellaren.domain.presenter.TokenVerifyPresenter_Factory;
import com.ellaren.domain.presenter.WhitelabelContract;
import com.ellaren.domain.presenter.WhitelabelPresenter;
import com.ellaren.domain.presenter.WhitelabelPresenterFactory;
import com.ellaren.threading.JobExecutorFactory;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.threading.UiThreadFactory;
import com.ellaren.ui.activity.AuthenticatorActivity;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.activity.BaseActivityMembersInjector;
import com.ellaren.ui.activity.TutorialActivity;
import com.ellaren.ui.activity.TutorialActivityMembersInjector;
import com.ellaren.ui.presenter.AccountPresenter;
import com.ellaren.ui.presenter.AccountPresenterImpl;
import com.ellaren.ui.presenter.AccountPresenterImplFactory;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.AnalyticsPresenterFactory;
import com.ellaren.ui.presenter.AttachableContract;
import com.ellaren.ui.presenter.AttachablePresenter;
import com.ellaren.ui.presenter.AttachablePresenterFactory;
import com.ellaren.ui.presenter.BaseActivityPresenter;
import com.ellaren.ui.presenter.BaseActivityPresenterFactory;
import com.ellaren.ui.presenter.CameraDetailContract;
import com.ellaren.ui.presenter.DeepLinkCameraContract;
import com.ellaren.ui.presenter.CameraDetailPresenter;
import com.ellaren.ui.presenter.DeepLinkCameraPresenter;
import com.ellaren.ui.presenter.CameraDetailPresenterFactory;
import com.ellaren.ui.presenter.DeepLinkCameraPresenterFactory;
import com.ellaren.ui.presenter.FacebookLoginPresenter;
import com.ellaren.ui.presenter.FacebookLoginPresenterImpl;
import com.ellaren.ui.presenter.FacebookLoginPresenterImplFactory;
import com.ellaren.ui.presenter.ForgotPasswordContract;
import com.ellaren.ui.presenter.ForgotPasswordPresenter;
import com.ellaren.ui.presenter.ForgotPasswordPresenterFactory;
import com.ellaren.ui.presenter.MainView;
import com.ellaren.ui.presenter.SessionPresenter;
import com.ellaren.ui.presenter.SessionPresenterImpl;
import com.ellaren.ui.presenter.SessionPresenterImplFactory;
import com.ellaren.ui.presenter.SyncContract;
import com.ellaren.ui.presenter.SyncPresenter;
import com.ellaren.ui.presenter.SyncPresenterFactory;
import com.ellaren.util.CameraBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * AppComponent built in two shapes: from AppModule (the application's own component, which holds
 * the singletons) or from a parent AppComponent plus activity modules (BaseActivity,
 * TutorialActivity), which takes the singletons from that parent. BaseActivity's bindings need
 * the Activity, so they are wired only when an ActivityModule and ActivityScopeModule are given.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<TokenVerifyPresenter> tokenVerifyPresenterProvider;
  private Provider<TokenVerifyContract> tokenVerifyContractProvider;
  private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;
  private Provider<ForgotPasswordContract> forgotPasswordContractProvider;
  private MembersInjector<EllarenApplication> ellarenApplicationMembersInjector;
  private Provider<ServiceRequestPresenter> serviceRequestPresenterProvider;
  private Provider<ServiceRequestContract> serviceRequestContractProvider;
  private Provider<FacebookLoginPresenterImpl> facebookLoginPresenterImplProvider;
  private Provider<FacebookLoginPresenter> facebookLoginPresenterProvider;
  private Provider<AttachablePresenter> attachablePresenterProvider;
  private Provider<AttachableContract> attachableContractProvider;
  private Provider<com.ellaren.ui.presenter.AnalyticsPresenter> analyticsPresenterProvider;
  private Provider<AnalyticsContract> analyticsContractProvider;
  private MembersInjector<TutorialActivity> tutorialActivityMembersInjector;
  private Provider<CameraSyncPresenter> cameraSyncPresenterProvider;
  private Provider<ConfirmContract> confirmContractProvider;
  private Provider<SyncPresenter> syncPresenterProvider;
  private Provider<SyncContract> syncContractProvider;
  private Provider<FollowersPresenter> followersPresenterProvider;
  private Provider<FollowersContract> followersContractProvider;
  private Provider<SilentLogoutPresenter> silentLogoutPresenterProvider;
  private Provider<SilentLogoutContract> silentLogoutContractProvider;
  private Provider<StreamSourcePresenter> streamSourcePresenterProvider;
  private Provider<com.ellaren.domain.presenter.StreamContract> streamContractProvider;
  private Provider<ChannelListPresenter> channelListPresenterProvider;
  private Provider<ChannelListContract> channelListContractProvider;
  private Provider<CameraFollowPresenter> cameraFollowPresenterProvider;
  private Provider<EmptyContract> emptyContractProvider;
  private Provider<DeleteVideoPresenter> deleteVideoPresenterProvider;
  private Provider<com.ellaren.domain.presenter.VideoContract> videoContractProvider;
  private Provider<ActionPresenter> actionPresenterProvider;
  private Provider<ActionView> actionViewProvider;
  private Provider<com.ellaren.domain.presenter.SessionPresenter> textInputPresenterProvider;
  private Provider<TextInputView> textInputViewProvider;
  private Provider<WhitelabelPresenter> whitelabelPresenterProvider;
  private Provider<WhitelabelContract> whitelabelContractProvider;
  private Provider<BaseActivityPresenter> baseActivityPresenterProvider;
  private Provider<MainView> mainViewProvider;
  private Provider<CameraByIdPresenter> cameraByIdPresenterProvider;
  private Provider<CameraByIdContract> cameraByIdContractProvider;
  private Provider<DeepLinkCameraPresenter> deepLinkCameraPresenterProvider;
  private Provider<DeepLinkCameraContract> deepLinkCameraContractProvider;
  private Provider<Activity> activityProvider;
  private Provider<LoginNavigator> loginNavigatorProvider;
  private Provider<MenuPresenter> menuPresenterProvider;
  private Provider<MenuView> menuViewProvider;
  private Provider<AccountPresenterImpl> accountPresenterImplProvider;
  private Provider<AccountPresenter> accountPresenterProvider;
  private Provider<FavoritePresenter> favoritePresenterProvider;
  private Provider<FavoriteContract> favoriteContractProvider;
  private Provider<SessionPresenterImpl> sessionPresenterImplProvider;
  private Provider<SessionPresenter> sessionPresenterProvider;
  private Provider<CameraJsonPresenter> cameraJsonPresenterProvider;
  private Provider<CameraContract> cameraContractProvider;
  private Provider<CameraDetailPresenter> cameraDetailPresenterProvider;
  private Provider<CameraDetailContract> cameraDetailContractProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    if (builder.activityModule != null && builder.activityScopeModule != null) {
      initialize1(builder);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    if (builder.applicationComponent == null) {
      this.threadExecutorProvider = ScopedProvider.create(
          ThreadExecutorFactory.create(builder.appModule, JobExecutorFactory.create()));
      this.mainThreadProvider = ScopedProvider.create(
          MainThreadFactory.create(builder.appModule, UiThreadFactory.create()));
      this.tokenVerifyPresenterProvider = TokenVerifyPresenter_Factory.create(
          MembersInjectors.<TokenVerifyPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
      this.tokenVerifyContractProvider = ScopedProvider.create(SingletonRepositoryFactory.create(
          builder.singletonBindingModule, tokenVerifyPresenterProvider));
      this.forgotPasswordPresenterProvider =
          ForgotPasswordPresenterFactory.create(tokenVerifyContractProvider);
      this.forgotPasswordContractProvider = ScopedProvider.create(SingletonPresenterFactory.create(
          builder.singletonBindingModule, forgotPasswordPresenterProvider));
    } else {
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
      this.forgotPasswordContractProvider = new Factory<ForgotPasswordContract>() {
        private final AppComponent applicationComponent = builder.applicationComponent;

        @Override
        public ForgotPasswordContract get() {
          ForgotPasswordContract provided = applicationComponent.forgotPasswordContract();
          if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      };
    }
    this.ellarenApplicationMembersInjector = ApplicationMembersInjector.create(
        MembersInjectors.<MultiDexApplication>noOp(), forgotPasswordContractProvider);
    this.serviceRequestPresenterProvider = ServiceRequestPresenterFactory.create(
        MembersInjectors.<ServiceRequestPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.serviceRequestContractProvider = FeatureUseCaseFactory.create(
        builder.featureBindingModule, serviceRequestPresenterProvider);
    this.facebookLoginPresenterImplProvider =
        FacebookLoginPresenterImplFactory.create(serviceRequestContractProvider);
    this.facebookLoginPresenterProvider = FeatureViewFactory.create(
        builder.featureBindingModule, facebookLoginPresenterImplProvider);
    this.attachablePresenterProvider = AttachablePresenterFactory.create(AccountAdderFactory.create());
    this.attachableContractProvider = AttachableContractFactory.create(
        builder.attachableModule, attachablePresenterProvider);
    this.analyticsPresenterProvider = AnalyticsPresenterFactory.create();
    this.analyticsContractProvider = AnalyticsContractFactory.create(
        builder.analyticsModule, analyticsPresenterProvider);
    this.tutorialActivityMembersInjector = TutorialActivityMembersInjector.create(
        MembersInjectors.<CameraBaseActivity>noOp(), facebookLoginPresenterProvider,
        attachableContractProvider, AccountAdderFactory.create(), analyticsContractProvider);
  }

  private void initialize1(final Builder builder) {
    this.cameraSyncPresenterProvider = CameraSyncPresenterFactory.create(
        MembersInjectors.<CameraSyncPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.confirmContractProvider = ConfirmContractFactory.create(
        builder.syncModule, cameraSyncPresenterProvider);
    this.syncPresenterProvider = SyncPresenterFactory.create(confirmContractProvider);
    this.syncContractProvider = SyncContractFactory.create(builder.syncModule, syncPresenterProvider);
    this.followersPresenterProvider = FollowersPresenterFactory.create(
        MembersInjectors.<FollowersPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.followersContractProvider = BindingModuleProvideFollowersContractFactory.create(
        builder.bindingModule, followersPresenterProvider);
    this.silentLogoutPresenterProvider = SilentLogoutPresenterFactory.create(
        MembersInjectors.<SilentLogoutPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.silentLogoutContractProvider = SilentLogoutContractFactory.create(
        builder.logoutModule, silentLogoutPresenterProvider);
    this.streamSourcePresenterProvider = StreamSourcePresenterFactory.create(
        MembersInjectors.<StreamSourcePresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.streamContractProvider = BindingModuleProvideStreamContractFactory.create(
        builder.bindingModule, streamSourcePresenterProvider);
    this.channelListPresenterProvider = ChannelListPresenter_Factory.create(
        MembersInjectors.<ChannelListPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.channelListContractProvider = BindingModuleProvideChannelListContractFactory.create(
        builder.bindingModule, channelListPresenterProvider);
    this.cameraFollowPresenterProvider = CameraFollowPresenter_Factory.create(
        MembersInjectors.<CameraFollowPresenter>noOp(), threadExecutorProvider);
    this.emptyContractProvider = BindingModuleProvideEmptyContractFactory.create(
        builder.bindingModule, cameraFollowPresenterProvider);
    this.deleteVideoPresenterProvider = DeleteVideoPresenterFactory.create(
        MembersInjectors.<DeleteVideoPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.videoContractProvider = BindingModuleProvideVideoContractFactory.create(
        builder.bindingModule, deleteVideoPresenterProvider);
    this.actionPresenterProvider = ActionPresenterFactory.create(
        MembersInjectors.<ActionPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.actionViewProvider = BindingModuleProvideActionViewFactory.create(
        builder.bindingModule, actionPresenterProvider);
    this.textInputPresenterProvider = AccountPresenterFactory.create(
        MembersInjectors.<com.ellaren.domain.presenter.SessionPresenter>noOp(),
        threadExecutorProvider, mainThreadProvider);
    this.textInputViewProvider = BindingModuleProvideTextInputViewFactory.create(
        builder.bindingModule, textInputPresenterProvider);
    this.whitelabelPresenterProvider = WhitelabelPresenterFactory.create(
        MembersInjectors.<WhitelabelPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.whitelabelContractProvider = BindingModuleProvideWhitelabelContractFactory.create(
        builder.bindingModule, whitelabelPresenterProvider);
    this.baseActivityPresenterProvider = BaseActivityPresenterFactory.create(
        followersContractProvider, silentLogoutContractProvider, streamContractProvider,
        channelListContractProvider, emptyContractProvider, videoContractProvider,
        actionViewProvider, textInputViewProvider, whitelabelContractProvider);
    this.mainViewProvider = BindingModuleProvideMainViewFactory.create(
        builder.bindingModule, baseActivityPresenterProvider);
    this.cameraByIdPresenterProvider = CameraByIdPresenterFactory.create(
        MembersInjectors.<CameraByIdPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.cameraByIdContractProvider = ScreenUseCaseFactory.create(
        builder.screenBindingModule, cameraByIdPresenterProvider);
    this.deepLinkCameraPresenterProvider =
        DeepLinkCameraPresenterFactory.create(cameraByIdContractProvider);
    this.deepLinkCameraContractProvider = ScreenPresenterFactory.create(
        builder.screenBindingModule, deepLinkCameraPresenterProvider);
    this.activityProvider = ActivityFactory.create(builder.activityModule);
    this.loginNavigatorProvider = LoginNavigatorFactory.create(
        MembersInjectors.<LoginNavigator>noOp(), activityProvider);
    this.menuPresenterProvider = MenuPresenterFactory.create(
        MembersInjectors.<MenuPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.menuViewProvider = SettingsFactory.create(builder.activityScopeModule, menuPresenterProvider);
    this.accountPresenterImplProvider =
        AccountPresenterImplFactory.create(loginNavigatorProvider, menuViewProvider);
    this.accountPresenterProvider = ViewSettingsFactory.create(
        builder.activityScopeModule, accountPresenterImplProvider);
    this.favoritePresenterProvider = FavoritePresenterFactory.create(
        MembersInjectors.<FavoritePresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.favoriteContractProvider = SettingsUseCaseFactory.create(
        builder.settingsBindingModule, favoritePresenterProvider);
    this.sessionPresenterImplProvider = SessionPresenterImplFactory.create(favoriteContractProvider);
    this.sessionPresenterProvider = SettingsPresenterFactory.create(
        builder.settingsBindingModule, sessionPresenterImplProvider);
    this.cameraJsonPresenterProvider = CameraJsonPresenterFactory.create(
        MembersInjectors.<CameraJsonPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.cameraContractProvider = CameraContractFactory.create(
        builder.cameraDetailModule, cameraJsonPresenterProvider);
    this.cameraDetailPresenterProvider =
        CameraDetailPresenterFactory.create(mainThreadProvider, cameraContractProvider);
    this.cameraDetailContractProvider = CameraDetailContractFactory.create(
        builder.cameraDetailModule, cameraDetailPresenterProvider);
    this.baseActivityMembersInjector = BaseActivityMembersInjector.create(
        MembersInjectors.<AuthenticatorActivity>noOp(), syncContractProvider, mainViewProvider,
        deepLinkCameraContractProvider, accountPresenterProvider, sessionPresenterProvider,
        analyticsContractProvider, cameraDetailContractProvider);
  }

  @Override
  public void inject(EllarenApplication application) {
    ellarenApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(BaseActivity activity) {
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TutorialActivity activity) {
    tutorialActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return threadExecutorProvider.get();
  }

  @Override
  public MainThread mainThread() {
    return mainThreadProvider.get();
  }

  @Override
  public ForgotPasswordContract forgotPasswordContract() {
    return forgotPasswordContractProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;
    private SingletonBindingModule singletonBindingModule;
    private AppComponent applicationComponent;
    private ActivityModule activityModule;
    private PresenterBindingModule presenterBindingModule;
    private ReportBindingModule reportBindingModule;
    private ScreenBindingModule screenBindingModule;
    private ActivityScopeModule activityScopeModule;
    private SettingsBindingModule settingsBindingModule;
    private NetworkBindingsModule networkBindingsModule;
    private FeatureBindingModule featureBindingModule;
    private AttachableModule attachableModule;
    private AnalyticsModule analyticsModule;
    private SyncModule syncModule;
    private BindingModule bindingModule;
    private LogoutModule logoutModule;
    private CameraDetailModule cameraDetailModule;

    private Builder() {
    }

    public AppComponent build() {
      if (appModule == null && applicationComponent == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (singletonBindingModule == null) {
        this.singletonBindingModule = new SingletonBindingModule();
      }
      if (screenBindingModule == null) {
        this.screenBindingModule = new ScreenBindingModule();
      }
      if (settingsBindingModule == null) {
        this.settingsBindingModule = new SettingsBindingModule();
      }
      if (featureBindingModule == null) {
        this.featureBindingModule = new FeatureBindingModule();
      }
      if (attachableModule == null) {
        this.attachableModule = new AttachableModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (syncModule == null) {
        this.syncModule = new SyncModule();
      }
      if (bindingModule == null) {
        this.bindingModule = new BindingModule();
      }
      if (logoutModule == null) {
        this.logoutModule = new LogoutModule();
      }
      if (cameraDetailModule == null) {
        this.cameraDetailModule = new CameraDetailModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder singletonBindingModule(SingletonBindingModule singletonBindingModule) {
      if (singletonBindingModule == null) {
        throw new NullPointerException("singletonBindingModule");
      }
      this.singletonBindingModule = singletonBindingModule;
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder presenterBindingModule(PresenterBindingModule presenterBindingModule) {
      if (presenterBindingModule == null) {
        throw new NullPointerException("presenterBindingModule");
      }
      this.presenterBindingModule = presenterBindingModule;
      return this;
    }

    public Builder reportBindingModule(ReportBindingModule reportBindingModule) {
      if (reportBindingModule == null) {
        throw new NullPointerException("reportBindingModule");
      }
      this.reportBindingModule = reportBindingModule;
      return this;
    }

    public Builder screenBindingModule(ScreenBindingModule screenBindingModule) {
      if (screenBindingModule == null) {
        throw new NullPointerException("screenBindingModule");
      }
      this.screenBindingModule = screenBindingModule;
      return this;
    }

    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      if (activityScopeModule == null) {
        throw new NullPointerException("activityScopeModule");
      }
      this.activityScopeModule = activityScopeModule;
      return this;
    }

    public Builder settingsBindingModule(SettingsBindingModule settingsBindingModule) {
      if (settingsBindingModule == null) {
        throw new NullPointerException("settingsBindingModule");
      }
      this.settingsBindingModule = settingsBindingModule;
      return this;
    }

    public Builder networkBindingsModule(NetworkBindingsModule networkBindingsModule) {
      if (networkBindingsModule == null) {
        throw new NullPointerException("networkBindingsModule");
      }
      this.networkBindingsModule = networkBindingsModule;
      return this;
    }

    public Builder featureBindingModule(FeatureBindingModule featureBindingModule) {
      if (featureBindingModule == null) {
        throw new NullPointerException("featureBindingModule");
      }
      this.featureBindingModule = featureBindingModule;
      return this;
    }

    public Builder attachableModule(AttachableModule attachableModule) {
      if (attachableModule == null) {
        throw new NullPointerException("attachableModule");
      }
      this.attachableModule = attachableModule;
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
