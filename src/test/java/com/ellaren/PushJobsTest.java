package com.ellaren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import br.com.virtualcamera.R;

import com.ellaren.domain.service.ServerTestBase;
import com.ellaren.ui.activity.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A push message received by the application is shown as a notification that opens its camera.
 */
public class PushJobsTest extends ServerTestBase {

    @Test
    public void aPushIsShownAndOpensItsCameraWhenTapped() throws Exception {
        // GCM hands every value of the message's data as a string.
        Bundle data = new Bundle();
        data.putString("gcm.notification.title", "Movimento");
        data.putString("gcm.notification.body", "Garagem: movimento detectado");
        data.putString("push-vibrate", "true");
        data.putString("push-sound", "true");
        data.putString("push-icon", "ic_notificacao");
        data.putString("push-camera", "{\"id\":101}");

        ((EllarenApplication) context).onMessage("sender", data);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Movimento", shadowOf(shown).getContentTitle().toString());
        assertEquals("Garagem: movimento detectado", shadowOf(shown).getContentText().toString());
        assertEquals(R.mipmap.ic_notificacao, shown.getSmallIcon().getResId());
        assertArrayEquals(new long[]{1000, 1000}, shown.vibrate);
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, shown.sound);

        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        final BaseActivity main = Robolectric.buildActivity(BaseActivity.class, tapped).setup().get();
        waitFor(() -> main.getCurrentCamera() != null);
        assertEquals(101, main.getCurrentCamera().getRemoteId());
    }
}
