/*
 * Hook that completes a caller's TaskCompletionSource with null whenever zza is invoked.
 */
package location.tasks;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class NullResultCallback implements FusedLocationProviderClient.UpdatesEndHook {
    public final TaskCompletionSource source;
    
    @Override
    public final void zza() {
        // trySetResult makes a repeated call, or a task already completed elsewhere, a no-op.
        this.source.trySetResult(null);
    }
    
    public NullResultCallback(final TaskCompletionSource source) {
        this.source = source;
    }
}
