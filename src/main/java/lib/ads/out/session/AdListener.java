package lib.ads.out.session;

/** What a requester of an out ad hears about it; each event carries the ad's extras. */
public interface AdListener {
    default void onLoaded(AdExtras ad) {
    }

    default void onFail(AdExtras ad, int code) {
    }

    default void onShow(AdExtras ad) {
    }

    default void onClick(AdExtras ad) {
    }

    default void onClose(AdExtras ad) {
    }

    default void onComplete(AdExtras ad) {
    }
}
