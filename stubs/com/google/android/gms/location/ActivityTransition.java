// Stand-in for Play services' ActivityTransition (the location library is served by no registry under the
// names the app's shrunk copy uses).
package com.google.android.gms.location;

public class ActivityTransition {

    private final int activityType;
    private final int transitionType;

    public ActivityTransition(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }
}
