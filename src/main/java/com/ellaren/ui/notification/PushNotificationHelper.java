/*
 * Turns a push message's data bundle into a system notification. The title, body, optional
 * vibration and sound, and an icon chosen by name all come from bundle keys. A push-camera value
 * adds deep-link extras to an intent for BaseActivity, which is wrapped in a back stack and set as
 * the tap action. Every call posts under the same notification id, so a new push replaces the one
 * already shown.
 */
package com.ellaren.ui.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import br.com.virtualcamera.R;

import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.util.Logger;
import com.ellaren.util.MapperHolder;

public class PushNotificationHelper {
    public static void  showNotification(Context context, Bundle data) {
        // A missing title falls back to the app name, and a missing body becomes an empty string.
        String title = data.getString("gcm.notification.title", context.getResources().getString(R.string.app_name));
        String body = data.getString("gcm.notification.body", "");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(body)
                .setColor(context.getResources().getColor(R.color.send_button))
                .setAutoCancel(true);

        // parseBoolean is true only for "true" in any letter case; a missing key gives null and so
        // false.
        if (Boolean.parseBoolean(data.getString("push-vibrate")) == true) {
            // The pattern gives off and on durations in milliseconds: wait 1000, then vibrate
            // 1000.
            builder.setVibrate(new long[]{1000, 1000});
        }
        if (Boolean.parseBoolean(data.getString("push-sound")) == true) {
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        }

        // Only the lights default is enabled, so the vibration and sound set above are not
        // replaced by system defaults.
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
        builder.setSmallIcon(context.getApplicationInfo().icon);

        try {
            // Resolves the icon by name among the app's mipmap resources. getIdentifier returns 0
            // when no resource matches, so the app icon set above is replaced only when one is found.
            int notificationSmallIcon = context.getResources().getIdentifier(data.getString("push-icon", "ic_notificacao"), "mipmap", context.getApplicationContext().getPackageName());
            if (notificationSmallIcon > 0) {
                builder.setSmallIcon(notificationSmallIcon);
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }


        Intent notificationIntent = new Intent(context, BaseActivity.class);
        if (data.containsKey("push-camera")) {

            // The camera is sent either as a plain numeric id or as a JSON object with an "id" field
            String value = data.getString("push-camera");
            boolean isInt = false;
            try {
                //noinspection ResultOfMethodCallIgnored
                Integer.parseInt(value);
                isInt = true;
            } catch (NumberFormatException ignored) {
            }

            if (isInt) {
                notificationIntent.putExtra("is_deep_link_flag", true);
                notificationIntent.putExtra("id", value);
            } else {
                try {
                    // For {"id":"42"} this yields "42". A value that is not JSON or has no id
                    // throws and is caught, and the intent then opens BaseActivity without extras.
                    final String camera = MapperHolder.MapperSingleton.INSTANCE.getMapper().readTree(value).get("id").asText();
                    notificationIntent.putExtra("is_deep_link_flag", true);
                    notificationIntent.putExtra("id", camera);

                } catch (Exception ex) {
                    if (Logger.enabled) {
                        ex.printStackTrace();
                    }
                }

            }
        }

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        // Any parent activities declared for BaseActivity are placed beneath the intent, giving
        // Back navigation a stack to return through.
        taskStackBuilder.addParentStack(BaseActivity.class);
        taskStackBuilder.addNextIntent(notificationIntent);
        PendingIntent resultPendingIntent = taskStackBuilder.getPendingIntent(0, Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentIntent(resultPendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0 /* ID of notification */, builder.build());
    }
}
