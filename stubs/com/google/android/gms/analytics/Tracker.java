// Stand-in for Play services analytics' Tracker (play-services-analytics, not on Maven Central):
// the app only keeps trackers in a map and calls none of their members.
package com.google.android.gms.analytics;

public class Tracker {
}
