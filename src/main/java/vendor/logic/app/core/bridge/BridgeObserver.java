package vendor.logic.app.core.bridge;

/** A receiver of Unity's game events, registered with UnityEventHandler under a key. */
public interface BridgeObserver extends BridgeListener {
}
