// Stand-in for Play services' GeofencingRequest (the location library is served by no registry under the
// names the app's shrunk copy uses): the request ids of the geofences to add.
package com.google.android.gms.location;

import java.util.List;

public class GeofencingRequest {

    private final List<String> requestIds;

    public GeofencingRequest(List<String> requestIds) {
        this.requestIds = requestIds;
    }

    public List<String> getRequestIds() {
        return requestIds;
    }
}
