// Stand-in for Play services' status reply of the location service (an internal type of the location
// library, which no registry serves under this name).
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.Status;

public final class zzac {

    private final Status status;

    public zzac(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
