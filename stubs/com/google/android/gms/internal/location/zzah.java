// Stand-in for Play services' callback of the location service's status replies (an internal type of the
// location library, which no registry serves under this name).
package com.google.android.gms.internal.location;

import android.os.RemoteException;

public abstract class zzah {

    /** Takes the service's reply to one call. */
    public abstract void zza(zzac reply) throws RemoteException;

    public void a_() {
    }
}
