package vendor.logic.app.core.bridge

import app.net.bean.CurrencyInfo
import base.core.util.callback.AdCallback
import com.mellador.journey.matching.unityevent.UnityEventHandler

/** Hands the reward module's mid value (the currency's rate) to Unity: "106:<rate>", "106:-1" on failure. */
object MidValueListener : AdCallback {
    override fun onResult(result: Any?) {
        val rate = (result as? CurrencyInfo)?.rate ?: -1
        UnityEventHandler.getInstance().sendResponseToUnity("106:$rate")
    }
}
