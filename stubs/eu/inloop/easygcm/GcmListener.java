// Stand-in for easygcm's GcmListener (eu.inloop:easygcm, not on Maven Central): implemented by the
// Application to receive push messages and the registration id.
package eu.inloop.easygcm;

import android.os.Bundle;

public interface GcmListener {

    void onMessage(String from, Bundle data);

    void sendRegistrationIdToBackend(String registrationId);
}
