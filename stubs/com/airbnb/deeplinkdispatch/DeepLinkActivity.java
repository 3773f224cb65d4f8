// Stand-in for DeepLinkDispatch 1.x's DeepLinkActivity (com.airbnb:deeplinkdispatch 1.3, not on
// Maven Central; the library's annotation processor generated it with a registry). This one finds
// the registry at run time: it matches the incoming URI against the @DeepLinks templates of the
// app's declared activities and starts the match with the template's {parameters}, the query
// parameters, IS_DEEP_LINK and the URI as extras.
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

public class DeepLinkActivity extends Activity {

    public static final String IS_DEEP_LINK = "is_deep_link_flag";
    public static final String URI = "deep_link_uri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null) {
            Intent target = findTarget(uri);
            if (target != null) {
                startActivity(target);
            }
        }
        finish();
    }

    private Intent findTarget(Uri uri) {
        ActivityInfo[] activities;
        try {
            activities = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (activities == null) return null;
        for (ActivityInfo info : activities) {
            Class<?> activityClass;
            try {
                activityClass = Class.forName(info.name);
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            DeepLinks deepLinks = activityClass.getAnnotation(DeepLinks.class);
            if (deepLinks == null) continue;
            for (String template : deepLinks.value()) {
                Bundle parameters = match(Uri.parse(template), uri);
                if (parameters == null) continue;
                for (String name : uri.getQueryParameterNames())
                    parameters.putString(name, uri.getQueryParameter(name));
                Intent intent = new Intent(this, activityClass);
                intent.setData(uri);
                intent.putExtras(parameters);
                intent.putExtra(IS_DEEP_LINK, true);
                intent.putExtra(URI, uri.toString());
                return intent;
            }
        }
        return null;
    }

    /** The template's {parameters} taken from uri, or null when uri doesn't fit the template. */
    private static Bundle match(Uri template, Uri uri) {
        if (!equal(template.getScheme(), uri.getScheme()) || !equal(template.getHost(), uri.getHost()))
            return null;
        List<String> templateSegments = template.getPathSegments();
        List<String> segments = uri.getPathSegments();
        if (templateSegments.size() != segments.size()) return null;
        Bundle parameters = new Bundle();
        for (int i = 0; i < segments.size(); i++) {
            String expected = templateSegments.get(i);
            if (expected.startsWith("{") && expected.endsWith("}")) {
                parameters.putString(expected.substring(1, expected.length() - 1), segments.get(i));
            } else if (!expected.equals(segments.get(i))) {
                return null;
            }
        }
        return parameters;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
