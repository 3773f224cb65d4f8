/*
 * Stand-in for Google Play services' PlusShare (play-services-plus, not served on Maven Central): builds the
 * share intent for the Google+ app.
 */
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class PlusShare {

    private PlusShare() {
    }

    public static class Builder {
        private final Intent intent = new Intent(Intent.ACTION_SEND);

        public Builder(Activity activity) {
            intent.setPackage("com.google.android.apps.plus");
        }

        public Builder setType(String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        public Builder setContentUrl(Uri uri) {
            intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(uri));
            return this;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}
