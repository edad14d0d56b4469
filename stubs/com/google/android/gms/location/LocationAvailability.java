// Stand-in for Play services' LocationAvailability (the location library is served by no registry under
// the names the app's shrunk copy uses).
package com.google.android.gms.location;

public class LocationAvailability {
}
