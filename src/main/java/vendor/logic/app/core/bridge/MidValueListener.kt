package vendor.logic.app.core.bridge

import com.mellador.journey.matching.unityevent.UnityEventHandler

/** Hands the reward module's mid value to Unity ("106:<value>"). */
object MidValueListener {
    fun onResult(value: String) {
        UnityEventHandler.getInstance().sendResponseToUnity("106:$value")
    }
}
