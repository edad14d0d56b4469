/*
 * Handles the app's statistic alarm broadcast. It checks the action and a non-zero type, then
 * posts a StatisticTask to StatisticHelper's handler. For the matching type, the task uploads
 * basic info, records the upload time and schedules the next alarm. A shared running flag makes
 * the receiver drop broadcasts while a task is executing.
 */
package com.mellador.journey.matching.statistic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import c.l.a.a.g.StatisticHelper
import c.l.a.a.g.StatisticsScheduler
import c.l.a.a.i.StatisticPrefs
import com.cs.statistic.StatisticsManager
import com.mellador.journey.match3.puzzle.R
import com.mellador.journey.matching.GameApplication

class AlarmStatisticReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Package name plus ".STATISTIC", so each app build listens for its own action.
         */
        val statisticAction = "${GameApplication.getInstance().packageName}.STATISTIC"
        /**
         * Set and cleared only by StatisticTask and read in onReceive. Broadcasts that arrive
         * while it is true are dropped, not queued.
         */
        private var running = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (running) {
            return
        }

        if (statisticAction != intent.action) {
            return
        }

        val type = intent.getIntExtra("key_statistic_type", 0)
        // 0 is the default when the extra is missing, so such intents are ignored.
        if (type == 0) {
            return
        }

        // If the handler is null, nothing is posted and the broadcast is lost.
        StatisticHelper.handler?.post(StatisticTask(type, context))
    }

    class StatisticTask(val type: Int, val context: Context) : Runnable {
        override fun run() {
            running = true

            try {
                // The type is compared with an integer parsed from a string resource. A parse
                // failure is caught by the outer catch.
                if (type == Integer.parseInt(context.getString(R.string.beldafen_105function_id))) {
                    // upload the basic info, then record the time and schedule the next alarm
                    val appContext = GameApplication.getInstance()
                    try {
                        StatisticsManager.getInstance(appContext)
                                .upLoadBasicInfoStaticData(appContext.getString(R.string.beldafen_105function_id),
                                        appContext.getString(R.string.cfg_commerce_channel), false, false, "",
                                        StatisticPrefs.uploadCount == 0, "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Recorded even when the upload threw, because the inner catch swallows that
                    // exception.
                    StatisticPrefs.lastUploadTime = System.currentTimeMillis()
                    val scheduler = StatisticsScheduler.getInstance()
                    scheduler.schedule(scheduler.context, scheduler.interval)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // Reached after either catch, so a failure still frees the receiver for later
            // broadcasts.
            running = false
        }
    }
}
