// Stand-in for easygcm's GcmHelper (eu.inloop:easygcm, not on Maven Central; Google Cloud
// Messaging is a host service). init hands the Application's GcmListener a registration id: the
// one kept in the "easygcm" preferences, or a new local one stored there, never asked of Google.
package eu.inloop.easygcm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class GcmHelper {

    private static final String PREFS = "easygcm";
    private static final String PROPERTY_REG_ID = "registration_id";

    public static void init(Activity activity) {
        Context app = activity.getApplicationContext();
        if (!(app instanceof GcmListener)) {
            throw new IllegalStateException("Application must implement GcmListener");
        }
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String registrationId = prefs.getString(PROPERTY_REG_ID, null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString();
            prefs.edit().putString(PROPERTY_REG_ID, registrationId).commit();
            ((GcmListener) app).sendRegistrationIdToBackend(registrationId);
        }
    }
}
