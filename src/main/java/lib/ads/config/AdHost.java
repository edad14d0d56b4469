package lib.ads.config;

/** What the out-opts register their loaders with (the registry). */
public interface AdHost {
}
