package vendor.logic.app.core.bridge;

/** The game events Unity sends to Android. */
public interface BridgeListener {
    void EnterGameBridge();

    void SetBannerActiveBridge(boolean active);

    void WatchVideoBridge();

    void QuitGameBridge();

    void PlayAdsBridge(int adType, String entrance);

    void EnterMainSceneBridge();
}
