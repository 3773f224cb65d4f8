package com.ellaren.di;

import android.app.Application;
import android.view.LayoutInflater;
import com.ellaren.threading.JobExecutor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.threading.UiThread;
import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;

/**
 * This is a Dagger module. We use this to pass in the context dependency to the
 * classes that need it.
 */
@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton Application provideApplication() {
        return application;
    }

    @Provides @Singleton LayoutInflater provideLayoutInflater() {
        // Built on the application context, not an activity's.
        return LayoutInflater.from(application);
    }

    /**
     * JobExecutor is exposed only through ThreadExecutor, so injectees depend on the interface.
     */
    @Provides @Singleton ThreadExecutor bindService(JobExecutor executor) {
        return executor;
    }

    @Provides @Singleton MainThread bindCache(UiThread uiThread) {
        return uiThread;
    }
}
