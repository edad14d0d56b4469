package app.dalnetro.sdk.core.impl.data.store;

import android.util.Pair;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kit.base.util.SharedPrefs;

/** Counts, per lottery and day, the draws offered to the user (one per sequence id). */
public class EventCounter {

    private final SharedPrefs prefs;

    EventCounter(SharedPrefs prefs) {
        this.prefs = prefs;
    }

    /**
     * Counts the draw sequenceId for lotteryId and answers (sequenceId, the draws of the day before
     * it); asking again for the same draw gives the same count.
     */
    public synchronized Pair<String, Integer> count(String sequenceId, Integer lotteryId) {
        String key = prefs.key("event_count_" + lotteryId);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String saved = prefs.preferences.getString(key, "");
        List<String> sequences = new ArrayList<>();
        if (saved.startsWith(today + "|")) {
            sequences.addAll(Arrays.asList(saved.substring(today.length() + 1).split(",")));
        }
        int before = sequences.indexOf(sequenceId);
        if (before < 0) {
            before = sequences.size();
            sequences.add(sequenceId);
            prefs.apply(prefs.preferences.edit().putString(key, today + "|" + TextUtils.join(",", sequences)));
        }
        return new Pair<>(sequenceId, before);
    }
}
