package app.dalnetro.sdk.core.impl.feature.lifecycle;

/** Marks that the reward process has been set up (one per process). */
public class LifecycleHolder {

    public static volatile LifecycleHolder instance;
}
