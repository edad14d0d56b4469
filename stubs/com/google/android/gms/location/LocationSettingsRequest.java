// Stand-in for Play services' LocationSettingsRequest (the location library is served by no registry under
// the names the app's shrunk copy uses): a request that the device's location be on.
package com.google.android.gms.location;

public class LocationSettingsRequest {
}
