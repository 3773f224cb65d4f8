package com.ellaren.di.component;

import com.ellaren.core.StreamNavigator;
import com.ellaren.core.StreamNavigatorFactory;
import com.ellaren.di.ActivityModule;
import com.ellaren.di.AnalyticsContractFactory;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.AppBindingsModule;
import com.ellaren.di.BillingGatewayFactory;
import com.ellaren.di.BillingUseCaseFactory;
import com.ellaren.di.CameraLocationContractFactory;
import com.ellaren.di.CommentsContractFactory;
import com.ellaren.di.DeviceFactory;
import com.ellaren.di.DialogBindingModule;
import com.ellaren.di.DialogPresenterFactory;
import com.ellaren.di.FeatureBindingModule;
import com.ellaren.di.FeaturePresenterFactory;
import com.ellaren.di.FeatureRepositoryFactory;
import com.ellaren.di.FeatureUseCaseFactory;
import com.ellaren.di.FeatureViewFactory;
import com.ellaren.di.GatewayFactory;
import com.ellaren.di.LocationContractFactory;
import com.ellaren.di.LocationModule;
import com.ellaren.di.PresenterBindingsModule;
import com.ellaren.di.ReportBindingsModule;
import com.ellaren.di.ReportFactory;
import com.ellaren.di.RouteFactory;
import com.ellaren.di.ScreenBindingsModule;
import com.ellaren.di.ScreenFactory;
import com.ellaren.di.ShareFacebookDialogFactory;
import com.ellaren.di.StorageBindingsModule;
import com.ellaren.di.StorageFactory;
import com.ellaren.di.StreamContractFactory;
import com.ellaren.di.StreamingModule;
import com.ellaren.di.ViewBindingModule;
import com.ellaren.di.ViewPresenterFactory;
import com.ellaren.di.ViewReportFactory;
import com.ellaren.di.ViewStorageFactory;
import com.ellaren.domain.cameras.CamerasContract;
import com.ellaren.domain.cameras.CamerasPresenter;
import com.ellaren.domain.cameras.CamerasPresenterFactory;
import com.ellaren.domain.cameras.VideoListContract;
import com.ellaren.domain.cameras.VideoListPresenter;
import com.ellaren.domain.cameras.VideoListPresenterFactory;
import com.ellaren.domain.presenter.CameraDetailView;
import com.ellaren.domain.presenter.CameraLocationContract;
import com.ellaren.domain.presenter.CameraLocationPresenter;
import com.ellaren.domain.presenter.CameraLocationPresenterFactory;
import com.ellaren.domain.presenter.LoginContract;
import com.ellaren.domain.presenter.LoginPresenter;
import com.ellaren.domain.presenter.LoginPresenter_Factory;
import com.ellaren.domain.presenter.NavigationView;
import com.ellaren.domain.presenter.ServiceRequestContract;
import com.ellaren.domain.presenter.ServiceRequestPresenter;
import com.ellaren.domain.presenter.ServiceRequestPresenterFactory;
import com.ellaren.domain.presenter.StreamView;
import com.ellaren.domain.presenter.ValidationPresenter;
import com.ellaren.domain.presenter.ValidationPresenterFactory;
import com.ellaren.domain.presenter.ValidationView;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.activity.AuthActivity;
import com.ellaren.ui.activity.AuthActivityMembersInjector;
import com.ellaren.ui.activity.DialogActivity;
import com.ellaren.ui.activity.StreamingActivity;
import com.ellaren.ui.activity.StreamingActivityMembersInjector;
import com.ellaren.ui.dialog.ShareFacebookDialog;
import com.ellaren.ui.fragment.BindingFragment;
import com.ellaren.ui.fragment.DetailsFragment;
import com.ellaren.ui.fragment.DetailsFragmentMembersInjector;
import com.ellaren.ui.fragment.camera.CameraFragment;
import com.ellaren.ui.fragment.camera.MyCamerasFragment;
import com.ellaren.ui.fragment.camera.MyCamerasFragmentInjector;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.AnalyticsPresenter;
import com.ellaren.ui.presenter.AnalyticsPresenterFactory;
import com.ellaren.ui.presenter.ChannelContract;
import com.ellaren.ui.presenter.ChannelPresenter;
import com.ellaren.ui.presenter.ChannelPresenterFactory;
import com.ellaren.ui.presenter.CommentsContract;
import com.ellaren.ui.presenter.CredentialsPresenter;
import com.ellaren.ui.presenter.CredentialsPresenterImpl;
import com.ellaren.ui.presenter.CredentialsPresenterImplFactory;
import com.ellaren.ui.presenter.DetailContract;
import com.ellaren.ui.presenter.FacebookLoginPresenter;
import com.ellaren.ui.presenter.FacebookLoginPresenterImpl;
import com.ellaren.ui.presenter.FacebookLoginPresenterImplFactory;
import com.ellaren.ui.presenter.FavoriteCamerasPresenter;
import com.ellaren.ui.presenter.FavoriteCamerasPresenterImpl;
import com.ellaren.ui.presenter.LocationContract;
import com.ellaren.ui.presenter.LocationPresenter;
import com.ellaren.ui.presenter.LocationPresenterFactory;
import com.ellaren.ui.presenter.ProfilePresenterFactory;
import com.ellaren.ui.presenter.RegisterPresenter;
import com.ellaren.ui.presenter.RegisterPresenterFactory;
import com.ellaren.ui.presenter.ShareFacebookPresenter;
import com.ellaren.ui.presenter.ShareFacebookPresenterFactory;
import com.ellaren.ui.presenter.StreamContract;
import com.ellaren.ui.presenter.StreamPresenter;
import com.ellaren.ui.presenter.CommentsPresenter;
import com.ellaren.ui.presenter.StreamPresenterFactory;
import com.ellaren.ui.presenter.CommentsPresenterFactory;
import com.ellaren.ui.presenter.TimelineContract;
import com.ellaren.ui.presenter.TimelinePresenter;
import com.ellaren.ui.presenter.TimelinePresenterFactory;
import com.ellaren.ui.presenter.VideoContract;
import com.ellaren.util.CameraBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * ActivityComponent over the application's AppComponent, which supplies the executor and the main
 * thread. The modules the callers do not pass are created by the builder.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<LoginPresenter> loginPresenterProvider;
  private Provider<LoginContract> loginContractProvider;
  private Provider<CredentialsPresenterImpl> credentialsPresenterImplProvider;
  private Provider<CredentialsPresenter> credentialsPresenterProvider;
  private Provider<com.ellaren.domain.presenter.RegisterPresenter> registerUseCaseProvider;
  private Provider<NavigationView> navigationViewProvider;
  private Provider<RegisterPresenter> registerPresenterProvider;
  private Provider<DetailContract> detailContractProvider;
  private Provider<ServiceRequestPresenter> serviceRequestPresenterProvider;
  private Provider<ServiceRequestContract> serviceRequestContractProvider;
  private Provider<FacebookLoginPresenterImpl> facebookLoginPresenterImplProvider;
  private Provider<FacebookLoginPresenter> facebookLoginPresenterProvider;
  private Provider<AnalyticsPresenter> analyticsPresenterProvider;
  private Provider<AnalyticsContract> analyticsContractProvider;
  private Provider<ValidationPresenter> validationPresenterProvider;
  private Provider<ValidationView> validationViewProvider;
  private Provider<ChannelPresenter> channelPresenterProvider;
  private Provider<ChannelContract> channelContractProvider;
  private MembersInjector<AuthActivity> authActivityMembersInjector;
  private Provider<com.ellaren.domain.presenter.StreamPresenter> streamUseCaseProvider;
  private Provider<StreamView> streamViewProvider;
  private Provider<StreamPresenter> streamPresenterProvider;
  private Provider<StreamContract> streamContractProvider;
  private Provider<CameraLocationPresenter> cameraLocationPresenterProvider;
  private Provider<CameraLocationContract> cameraLocationContractProvider;
  private Provider<LocationPresenter> locationPresenterProvider;
  private Provider<LocationContract> locationContractProvider;
  private Provider<ShareFacebookDialog> shareFacebookDialogProvider;
  private Provider<ShareFacebookPresenter> shareFacebookPresenterProvider;
  private Provider<VideoContract> videoContractProvider;
  private Provider<StreamNavigator> streamNavigatorProvider;
  private Provider<CommentsPresenter> commentsPresenterProvider;
  private Provider<CommentsContract> commentsContractProvider;
  private MembersInjector<StreamingActivity> streamingActivityMembersInjector;
  private Provider<com.ellaren.domain.presenter.CameraDetailPresenter> cameraDetailPresenterProvider;
  private Provider<CameraDetailView> cameraDetailViewProvider;
  private Provider<VideoListPresenter> videoListPresenterProvider;
  private Provider<VideoListContract> videoListContractProvider;
  private Provider<com.ellaren.domain.cameras.TimelinePresenter> daysPresenterProvider;
  private Provider<com.ellaren.domain.cameras.TimelineContract> daysContractProvider;
  private Provider<TimelinePresenter> timelinePresenterProvider;
  private Provider<TimelineContract> timelineContractProvider;
  private MembersInjector<DetailsFragment> detailsFragmentMembersInjector;
  private Provider<CamerasPresenter> camerasPresenterProvider;
  private Provider<CamerasContract> camerasContractProvider;
  private Provider<FavoriteCamerasPresenterImpl> favoriteCamerasPresenterImplProvider;
  private Provider<FavoriteCamerasPresenter> favoriteCamerasPresenterProvider;
  private MembersInjector<MyCamerasFragment> myCamerasFragmentMembersInjector;

  private DaggerActivityComponent(Builder builder) {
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
    this.loginPresenterProvider = LoginPresenter_Factory.create(
        MembersInjectors.<LoginPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.loginContractProvider = FeatureRepositoryFactory.create(
        builder.featureBindingModule, loginPresenterProvider);
    this.credentialsPresenterImplProvider =
        CredentialsPresenterImplFactory.create(loginContractProvider);
    this.credentialsPresenterProvider = FeaturePresenterFactory.create(
        builder.featureBindingModule, credentialsPresenterImplProvider);
    this.registerUseCaseProvider = com.ellaren.domain.presenter.RegisterPresenterFactory.create(
        MembersInjectors.<com.ellaren.domain.presenter.RegisterPresenter>noOp(),
        threadExecutorProvider, mainThreadProvider);
    this.navigationViewProvider = StorageFactory.create(
        builder.storageBindingsModule, registerUseCaseProvider);
    this.registerPresenterProvider = RegisterPresenterFactory.create(navigationViewProvider);
    this.detailContractProvider = ViewStorageFactory.create(
        builder.storageBindingsModule, registerPresenterProvider);
    this.serviceRequestPresenterProvider = ServiceRequestPresenterFactory.create(
        MembersInjectors.<ServiceRequestPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.serviceRequestContractProvider = FeatureUseCaseFactory.create(
        builder.featureBindingModule, serviceRequestPresenterProvider);
    this.facebookLoginPresenterImplProvider =
        FacebookLoginPresenterImplFactory.create(serviceRequestContractProvider);
    this.facebookLoginPresenterProvider = FeatureViewFactory.create(
        builder.featureBindingModule, facebookLoginPresenterImplProvider);
    this.analyticsPresenterProvider = AnalyticsPresenterFactory.create();
    this.analyticsContractProvider = AnalyticsContractFactory.create(
        builder.analyticsModule, analyticsPresenterProvider);
    this.validationPresenterProvider = ValidationPresenterFactory.create(
        MembersInjectors.<ValidationPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.validationViewProvider = ReportFactory.create(
        builder.reportBindingsModule, validationPresenterProvider);
    this.channelPresenterProvider = ChannelPresenterFactory.create(validationViewProvider);
    this.channelContractProvider = ViewReportFactory.create(
        builder.reportBindingsModule, channelPresenterProvider);
    this.authActivityMembersInjector = AuthActivityMembersInjector.create(
        MembersInjectors.<CameraBaseActivity>noOp(), credentialsPresenterProvider,
        detailContractProvider, facebookLoginPresenterProvider, analyticsContractProvider,
        channelContractProvider);
    this.streamUseCaseProvider = com.ellaren.domain.presenter.StreamPresenterFactory.create(
        MembersInjectors.<com.ellaren.domain.presenter.StreamPresenter>noOp(),
        threadExecutorProvider, mainThreadProvider);
    this.streamViewProvider = DeviceFactory.create(builder.appBindingsModule, streamUseCaseProvider);
    this.streamPresenterProvider = StreamPresenterFactory.create(streamViewProvider);
    this.streamContractProvider = StreamContractFactory.create(
        builder.appBindingsModule, streamPresenterProvider);
    this.cameraLocationPresenterProvider = CameraLocationPresenterFactory.create(
        MembersInjectors.<CameraLocationPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.cameraLocationContractProvider = CameraLocationContractFactory.create(
        builder.locationModule, cameraLocationPresenterProvider);
    this.locationPresenterProvider = LocationPresenterFactory.create(cameraLocationContractProvider);
    this.locationContractProvider = LocationContractFactory.create(
        builder.locationModule, locationPresenterProvider);
    this.shareFacebookDialogProvider = ShareFacebookDialogFactory.create(builder.dialogBindingModule);
    this.shareFacebookPresenterProvider =
        ShareFacebookPresenterFactory.newInstance(shareFacebookDialogProvider);
    this.videoContractProvider = DialogPresenterFactory.create(
        builder.dialogBindingModule, shareFacebookPresenterProvider);
    this.streamNavigatorProvider =
        StreamNavigatorFactory.create(MembersInjectors.<StreamNavigator>noOp());
    this.commentsPresenterProvider = CommentsPresenterFactory.create(mainThreadProvider);
    this.commentsContractProvider = CommentsContractFactory.create(
        builder.streamingModule, commentsPresenterProvider);
    this.streamingActivityMembersInjector = StreamingActivityMembersInjector.create(
        MembersInjectors.<DialogActivity>noOp(), streamContractProvider, locationContractProvider,
        videoContractProvider, streamNavigatorProvider, analyticsContractProvider,
        commentsContractProvider);
    this.cameraDetailPresenterProvider = com.ellaren.domain.presenter.CameraDetailPresenterFactory
        .create(MembersInjectors.<com.ellaren.domain.presenter.CameraDetailPresenter>noOp(),
            threadExecutorProvider, mainThreadProvider);
    this.cameraDetailViewProvider = RouteFactory.create(
        builder.presenterBindingsModule, cameraDetailPresenterProvider);
    this.videoListPresenterProvider = VideoListPresenterFactory.create(
        MembersInjectors.<VideoListPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.videoListContractProvider = BillingUseCaseFactory.create(
        builder.viewBindingModule, videoListPresenterProvider);
    this.daysPresenterProvider = com.ellaren.domain.cameras.TimelinePresenterFactory.create(
        MembersInjectors.<com.ellaren.domain.cameras.TimelinePresenter>noOp(),
        threadExecutorProvider, mainThreadProvider);
    this.daysContractProvider = BillingGatewayFactory.create(
        builder.viewBindingModule, daysPresenterProvider);
    this.timelinePresenterProvider = TimelinePresenterFactory.create(mainThreadProvider,
        cameraDetailViewProvider, videoListContractProvider, daysContractProvider);
    this.timelineContractProvider = ViewPresenterFactory.create(
        builder.viewBindingModule, timelinePresenterProvider);
    this.detailsFragmentMembersInjector = DetailsFragmentMembersInjector.create(
        MembersInjectors.<BindingFragment>noOp(), timelineContractProvider);
    this.camerasPresenterProvider = CamerasPresenterFactory.create(
        MembersInjectors.<CamerasPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.camerasContractProvider = GatewayFactory.create(
        builder.screenBindingsModule, camerasPresenterProvider);
    this.favoriteCamerasPresenterImplProvider =
        ProfilePresenterFactory.create(camerasContractProvider);
    this.favoriteCamerasPresenterProvider = ScreenFactory.create(
        builder.screenBindingsModule, favoriteCamerasPresenterImplProvider);
    this.myCamerasFragmentMembersInjector = MyCamerasFragmentInjector.create(
        MembersInjectors.<CameraFragment>noOp(), favoriteCamerasPresenterProvider);
  }

  @Override
  public void inject(AuthActivity activity) {
    authActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StreamingActivity activity) {
    streamingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DetailsFragment fragment) {
    detailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyCamerasFragment fragment) {
    myCamerasFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ActivityModule activityModule;
    private ViewBindingModule viewBindingModule;
    private AppBindingsModule appBindingsModule;
    private StreamingModule streamingModule;
    private DialogBindingModule dialogBindingModule;
    private AnalyticsModule analyticsModule;
    private FeatureBindingModule featureBindingModule;
    private StorageBindingsModule storageBindingsModule;
    private ReportBindingsModule reportBindingsModule;
    private LocationModule locationModule;
    private PresenterBindingsModule presenterBindingsModule;
    private ScreenBindingsModule screenBindingsModule;

    private Builder() {
    }

    public ActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      if (viewBindingModule == null) {
        this.viewBindingModule = new ViewBindingModule();
      }
      if (appBindingsModule == null) {
        this.appBindingsModule = new AppBindingsModule();
      }
      if (streamingModule == null) {
        this.streamingModule = new StreamingModule();
      }
      if (dialogBindingModule == null) {
        this.dialogBindingModule = new DialogBindingModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (featureBindingModule == null) {
        this.featureBindingModule = new FeatureBindingModule();
      }
      if (storageBindingsModule == null) {
        this.storageBindingsModule = new StorageBindingsModule();
      }
      if (reportBindingsModule == null) {
        this.reportBindingsModule = new ReportBindingsModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (presenterBindingsModule == null) {
        this.presenterBindingsModule = new PresenterBindingsModule();
      }
      if (screenBindingsModule == null) {
        this.screenBindingsModule = new ScreenBindingsModule();
      }
      return new DaggerActivityComponent(this);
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

    public Builder viewBindingModule(ViewBindingModule viewBindingModule) {
      if (viewBindingModule == null) {
        throw new NullPointerException("viewBindingModule");
      }
      this.viewBindingModule = viewBindingModule;
      return this;
    }

    public Builder appBindingsModule(AppBindingsModule appBindingsModule) {
      if (appBindingsModule == null) {
        throw new NullPointerException("appBindingsModule");
      }
      this.appBindingsModule = appBindingsModule;
      return this;
    }

    public Builder streamingModule(StreamingModule streamingModule) {
      if (streamingModule == null) {
        throw new NullPointerException("streamingModule");
      }
      this.streamingModule = streamingModule;
      return this;
    }

    public Builder dialogBindingModule(DialogBindingModule dialogBindingModule) {
      if (dialogBindingModule == null) {
        throw new NullPointerException("dialogBindingModule");
      }
      this.dialogBindingModule = dialogBindingModule;
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      if (analyticsModule == null) {
        throw new NullPointerException("analyticsModule");
      }
      this.analyticsModule = analyticsModule;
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
  }
}
