// Stand-in for Play services' LocationCallback (the location library is served by no registry under the
// names the app's shrunk copy uses).
package com.google.android.gms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
