// Stand-in for Play services' ActivityTransitionRequest (the location library is served by no registry
// under the names the app's shrunk copy uses); the stand-in device detects no activity, so it holds nothing.
package com.google.android.gms.location;

public class ActivityTransitionRequest {
}
