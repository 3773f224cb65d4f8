package com.ellaren;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellaren.core.http.ApiClient;
import com.ellaren.ui.activity.AuthActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

import appserver.AppServer;

/**
 * Starts the app as Android does (README's start command, `bash stubs/start`): the replacement
 * server on this machine, the application, then the launcher intent and each screen it hands over
 * to, up to the first screen the user sees. Prints that screen's texts and writes its picture to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppStartTest.HostAccountManager.class)
public class AppStartTest {

    private static AppServer server;
    private static String earlierUrl;

    /** Up before the host creates the application. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start(0);
        earlierUrl = System.getProperty(ApiClient.SERVER_URL_PROPERTY);
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        if (earlierUrl == null) {
            System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
        } else {
            System.setProperty(ApiClient.SERVER_URL_PROPERTY, earlierUrl);
        }
        server.stop();
    }

    @Test
    public void startsOnTheLoginScreenWithNoAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            screen = start(next);
        }
        shadowOf(Looper.getMainLooper()).idle();

        View window = screen.getWindow().getDecorView();
        List<String> texts = visibleTexts(window, new ArrayList<String>());
        System.out.println("First screen: " + screen.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());

        assertTrue(screen.getClass().getName(), screen instanceof AuthActivity);
        assertTrue(texts.toString(), texts.contains(app.getString(br.com.virtualcamera.R.string.login)));
    }

    /** Creates, starts and resumes the screen the intent names, as Android's activity manager does. */
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static List<String> visibleTexts(View view, List<String> texts) {
        CharSequence text = null;
        if (view instanceof TextView) {
            text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
        } else if (view instanceof TextInputLayout) {
            text = ((TextInputLayout) view).getHint();
        }
        if (text != null && text.length() > 0 && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /**
     * Android's account service: addAccount binds the app's authenticator service (the manifest's
     * android.accounts.AccountAuthenticator) and starts the screen it answers with from the caller.
     * Other answers go to the caller's future, which the start does not follow.
     */
    @Implements(AccountManager.class)
    public static class HostAccountManager extends ShadowAccountManager {

        @Implementation
        @Override
        protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType,
                String[] features, Bundle options, final Activity activity,
                AccountManagerCallback<Bundle> callback, Handler handler) {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
            Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveService(bind, 0);
            try {
                Service service = Robolectric.buildService(
                        Class.forName(info.serviceInfo.name).asSubclass(Service.class), bind).create().get();
                IAccountAuthenticator.Stub.asInterface(service.onBind(bind)).addAccount(
                        new IAccountAuthenticatorResponse.Stub() {
                            @Override
                            public void onResult(Bundle result) {
                                if (result.containsKey(AccountManager.KEY_INTENT)) {
                                    activity.startActivity(result.<Intent>getParcelable(AccountManager.KEY_INTENT));
                                }
                            }

                            @Override
                            public void onRequestContinued() {
                            }

                            @Override
                            public void onError(int code, String message) {
                            }
                        }, accountType, authTokenType, features, options);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return super.addAccount(accountType, authTokenType, features, options, activity, callback, handler);
        }
    }
}
