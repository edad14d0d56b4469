/*
 * Draws one or more lotteries in a single call. The ids are joined into a comma-separated
 * lottery_ids query parameter, an empty JSON object is posted, and the parsed SlotRaffleResult is
 * tagged with the events or ids it was drawn for. The id constructor can skip the validity check;
 * the event constructor always applies it. Code 10003 is accepted as success alongside the
 * parent's code.
 */
package app.action;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;

import app.net.ContentTypes;
import app.net.bean.SlotCountLimit;
import app.net.bean.SlotRaffleResult;
import app.util.AppLog;
import common.util.ConfigUtil;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LotteryAction extends ApiAction<SlotRaffleResult> {

    /**
     * Exactly one of eventIds and events is set, by whichever constructor ran; the other stays
     * null.
     */
    public final int[] eventIds;
    public final String eventIdsParam;
    public final SlotCountLimit[] events;
    /**
     * When true, an invalid result is returned instead of rejected; only the id constructor can
     * set it.
     */
    public final boolean checkEvents;

    public LotteryAction(boolean checkEvents, @NonNull int[] eventIds) {
        super("RaffleAction", SlotRaffleResult.class, "/api/v1/lottery");
        this.checkEvents = checkEvents;
        // Empty input is refused up front, which also keeps the trailing-comma removal below from
        // running on an empty builder.
        if (ConfigUtil.isEmpty(eventIds)) {
            throw new IllegalStateException("Please provide one or more parameters for " + LotteryAction.class.getCanonicalName());
        }
        events = null;
        this.eventIds = eventIds;

        final StringBuilder stringBuilder = new StringBuilder();
        for (int id : eventIds) {
            stringBuilder.append(id).append(",");
        }
        // Drops the comma after the last id: ids {3, 7} give "3,7".
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        eventIdsParam = stringBuilder.toString();
    }

    public LotteryAction(@NonNull SlotCountLimit[] events) {
        super("RaffleAction", SlotRaffleResult.class, "/api/v1/lottery");
        if (ConfigUtil.isEmpty(events)) {
            throw new IllegalStateException("Please provide one or more parameters for " + LotteryAction.class.getCanonicalName());
        }
        checkEvents = false;
        this.events = events;
        eventIds = null;

        final StringBuilder stringBuilder = new StringBuilder();
        for (SlotCountLimit event : events) {
            stringBuilder.append(event.id).append(",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        // Same join as the id constructor, using each event's id: events with ids 4 and 9 give
        // "4,9".
        eventIdsParam = stringBuilder.toString();
    }

    @Override
    public void prepareRequest(Request.Builder builder) throws Exception {
        super.prepareRequest(builder);
        final JSONObject jsonObject = new JSONObject();
        // The body is an empty JSON object; the lottery ids travel only in the query string.
        final RequestBody body = RequestBody.create(ContentTypes.json, jsonObject.toString());
        builder.post(body);
    }

    @Override
    public void addUrlParams(HttpUrl.Builder urlBuilder) {
        super.addUrlParams(urlBuilder);
        urlBuilder.addQueryParameter("lottery_ids", eventIdsParam);
    }

    @Override
    public void checkCode(int code) throws Exception {
        // 10003 is accepted like 10000, so the data field is still parsed and returned.
        if (code == 10003) {
            return;
        }
        super.checkCode(code);
    }

    @Override
    public SlotRaffleResult parseResponse(@NonNull String body) throws Exception {
        final SlotRaffleResult resp = super.parseResponse(body);

        // A null result always fails. An invalid one fails unless checkEvents was set.
        if (resp == null || (!checkEvents && !resp.isValid())) {
            if (resp == null) {
                AppLog.i("RaffleAction", "resp == null");
            } else {
                AppLog.i("RaffleAction", "resp = " + resp);
                AppLog.i("RaffleAction", "resp is not support");
            }
            throw new ActionException("Raffle action result is not supported");
        }

        // Copies the events into a new list on the result so callers know which events the draw
        // was for; otherwise the raw id array is attached.
        if (!ConfigUtil.isEmpty(events)) {
            final ArrayList<SlotCountLimit> countLimits = new ArrayList<>(events.length);
            Collections.addAll(countLimits, events);
            resp.events = countLimits;
        } else if (!ConfigUtil.isEmpty(eventIds)) {
            resp.eventIds = eventIds;
        }

        return resp;
    }
}
