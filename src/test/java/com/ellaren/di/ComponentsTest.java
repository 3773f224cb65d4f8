package com.ellaren.di;

import static org.junit.Assert.assertTrue;

import com.ellaren.core.SupportNavigator;
import com.ellaren.core.StreamNavigator;
import com.ellaren.di.component.ActivityComponentBuilder;
import com.ellaren.di.component.DaggerActivityComponent;
import com.ellaren.domain.presenter.CameraSyncPresenter;
import com.ellaren.EllarenApplication;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.activity.ConfigActivity;
import com.ellaren.ui.activity.StreamingActivity;
import com.ellaren.ui.presenter.AccountPresenterImpl;
import com.ellaren.ui.presenter.AccountStatusPresenterImpl;
import com.ellaren.ui.presenter.AnalyticsPresenter;
import com.ellaren.ui.presenter.BaseActivityPresenter;
import com.ellaren.ui.presenter.CameraDetailPresenter;
import com.ellaren.ui.presenter.DeepLinkCameraPresenter;
import com.ellaren.ui.presenter.CameraListPresenter;
import com.ellaren.ui.presenter.ChannelPresenter;
import com.ellaren.ui.presenter.LocationPresenter;
import com.ellaren.ui.presenter.SessionPresenterImpl;
import com.ellaren.ui.presenter.ShareFacebookPresenter;
import com.ellaren.ui.presenter.StreamPresenter;
import com.ellaren.ui.presenter.CommentsPresenter;
import com.ellaren.ui.presenter.SyncPresenter;
import com.ellaren.ui.presenter.UserEditPresenter;
import com.ellaren.ui.presenter.UserPresenter;
import com.ellaren.ui.presenter.UserSavePresenter;
import com.ellaren.ui.view.SearchView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each component shape fills its target's @Inject fields with the presenters the program means.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    @Test
    public void appComponentOverTheApplicationsFillsBaseActivity() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).get();
        activity.getAppComponent().inject(activity);

        Object sync = field(activity, "cameraPresenter");
        assertTrue(sync instanceof SyncPresenter);
        assertTrue(field(sync, "useCase") instanceof CameraSyncPresenter);
        assertTrue(field(activity, "cameraSession") instanceof BaseActivityPresenter);
        assertTrue(field(activity, "deepLinkPresenter") instanceof DeepLinkCameraPresenter);
        assertTrue(field(activity, "navigationPresenter") instanceof AccountPresenterImpl);
        assertTrue(field(activity, "favoritePresenter") instanceof SessionPresenterImpl);
        assertTrue(field(activity, "analyticsTracker") instanceof AnalyticsPresenter);
        assertTrue(field(activity, "mainPresenter") instanceof CameraDetailPresenter);
    }

    @Test
    public void activityComponentFillsStreamingActivity() throws Exception {
        StreamingActivity activity = Robolectric.buildActivity(StreamingActivity.class).get();
        DaggerActivityComponent.builder()
                .appComponent(((EllarenApplication) RuntimeEnvironment.getApplication()).getComponent())
                .build()
                .inject(activity);

        assertTrue(field(activity, "streamPresenter") instanceof StreamPresenter);
        assertTrue(field(activity, "cameraPresenter") instanceof LocationPresenter);
        assertTrue(field(activity, "sharePresenter") instanceof ShareFacebookPresenter);
        assertTrue(field(activity, "preferences") instanceof StreamNavigator);
        assertTrue(field(activity, "analytics") instanceof AnalyticsPresenter);
        assertTrue(field(activity, "chatPresenter") instanceof CommentsPresenter);
    }

    @Test
    public void configComponentFillsConfigActivity() throws Exception {
        ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).get();
        ActivityComponentBuilder.builder()
                .applicationComponent(((EllarenApplication) RuntimeEnvironment.getApplication()).getComponent())
                .activityModule(new ActivityModule(activity))
                .build()
                .inject(activity);

        assertTrue(field(activity, "configPresenter") instanceof UserPresenter);
        assertTrue(field(activity, "menuPresenter") instanceof AccountStatusPresenterImpl);
        assertTrue(field(activity, "passwordPresenter") instanceof UserSavePresenter);
        assertTrue(field(activity, "recoveryEmailPresenter") instanceof ChannelPresenter);
        assertTrue(field(activity, "profilePresenter") instanceof UserEditPresenter);
        assertTrue(field(activity, "navigator") instanceof SupportNavigator);
    }

    @Test
    public void viewComponentFillsSearchViewAsItIsBuilt() throws Exception {
        SearchView view = new SearchView(RuntimeEnvironment.getApplication(), null);

        assertTrue(field(view, "presenter") instanceof CameraListPresenter);
    }

    private static Object field(Object target, String name) throws Exception {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
