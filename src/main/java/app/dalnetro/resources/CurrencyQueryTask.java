package app.dalnetro.resources;

import java.lang.String;

import app.dalnetro.resources.data.model.CurrencyInfo;
import app.dalnetro.resources.log.AppLog;
import app.dalnetro.sdk.core.impl.remote.IDalneTroService;
import base.core.task.Task;
import base.core.util.JsonParser;

/**
 * Runs on the task executor and yields a CurrencyInfo parsed from the JSON that sdk.service
 * supplies. A failed remote call is logged and rethrown.
 */
public class CurrencyQueryTask extends Task {

    public final DalneTroClient sdk;

    public CurrencyQueryTask(DalneTroClient sdk) {

        this.sdk = sdk;
    }

    @Override
    public Object execute(Object v) throws Exception {

        // Read once into a local so that the null check and the call below use the same reference.
        final IDalneTroService service = sdk.service;
        final String jsonData;

        if (service != null) {
            try {

                jsonData = service.getCurrencySync();

            } catch (Throwable t) {

                AppLog.error("DalneTroSdk", "getCurrencySync: ", t);
                // Rethrown unchanged so that the task's error callback, for example
                // ExchangeRateCallback.onError, receives it.
                throw t;
            }
        } else {

            jsonData = null;
        }

        return JsonParser.fromJson(jsonData, CurrencyInfo.class);
    }
}
