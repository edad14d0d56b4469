/*
 * Holds the app's AB test configuration. It requests data for testIds through AbCenterClient and
 * hands each reply to a main-looper Handler. The Handler parses the JSON into one string per id of
 * groups and key:value pairs, caches the raw reply in SharedPrefs and replays that cache on
 * construction. The callback classes report into onRequestFailed or sendDataMessage. handleMessage
 * then calls parseResponse, which fills configsById, abTestIds and filterIds and notifies
 * listeners added through addListener. On failure, the bundled asset default_data is fed through
 * the same path, and getConfigValue reads stored values by key.
 */
package app.abtest;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import abcenter.AbCenterClient;
import abcenter.error.AbCenterException;
import abcenter.log.AbLog;
import app.AbSdk;
import app.SdkParams;
import app.helper.device.DeviceUtils;
import app.util.DebugSwitch;
import app.util.SharedPrefs;

/**
 * ab测试平台管理类
 */
public class AbTestManager implements AbTestHost, Handler.Callback {

    /**
     * Set by getInstance on its first call.
     */
    public static AbTestManager instance;
    public static final boolean showDebugToast = !DebugSwitch.release; // 是否显示调试debug信息
    /**
     * These separators are used both when parseDatas builds the stored strings and when
     * getConfigValue reads them, and itemSeparator also joins listener keys.
     */
    public static String itemSeparator = "|";// 键值对之间的分隔符
    public static String keyValueSeparator = ":"; // 键与值之间的分隔符
    public static String groupSeparator = "#"; // 每组配置之间的分隔符
    /**
     * The application context, so the singleton never holds on to a shorter-lived context.
     */
    public Context context;
    /**
     * Bound to the main looper with this class as its callback, so every data message is parsed on
     * the main thread.
     */
    public Handler handler = null;
    public AbTestConfig config;
    /**
     * Ids sent in each request; replies are matched against this array by position and by id.
     */
    public int[] testIds;
    /**
     * abTestIds and filterIds run parallel to the requested ids, one slot each, holding -1 where
     * the reply gave nothing or 0.
     */
    public int[] abTestIds; // 真实的abTestId
    public int[] filterIds; // 真实的filterId
    /**
     * An id's entry is replaced by each parse that produces pairs for it and removed when its cfgs
     * array is empty.
     */
    public ArrayMap<Integer, String> configsById; // {abTestId:<a1:b1|a2:b2#a3:b3>}
    /**
     * Keys are abTestId + itemSeparator + configKey, e.g. "5|color"; each list keeps registration
     * order and may hold the same listener twice.
     */
    public ArrayMap<String, ArrayList<AbTestListener>> listenersByKey;

    public AbTestManager(Context context) {
        this.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper(), this);
        config = new AbTestConfig(this.context, this);
        // The only id this instance requests.
        testIds = new int[]{772};
        configsById = new ArrayMap<>();

        // Replays the last successful reply so configs are readable before any request finishes.
        // Because listenersByKey is still null here, no listener is notified, although statistics
        // may still be uploaded.
        String cacheJson = SharedPrefs.getInstance().prefs.getString("key_sdk_abtest_data", "");
        if (!cacheJson.equals("")) {
            parseResponse(cacheJson, testIds, true);
        }
        if (showDebugToast) {
            AbLog.enabled = true;
        }
    }

    /**
     * Synchronized so that concurrent first calls build a single instance; later calls ignore
     * their context argument.
     */
    public static synchronized AbTestManager getInstance(Context context) {
        if (instance == null) {
            instance = new AbTestManager(context);
        }
        return instance;
    }


    /**
     * value值发生变化时通知监听者
     */
    public final void notifyListeners(int abTestId, String configKey, boolean fromCache) {
        // Nothing happens until addListener has created the map.
        if (listenersByKey != null) {
            if (listenersByKey.size() > 0) {
                // Built the same way as in addListener, so a listener fires only for the exact id
                // and configKey pair.
                String key = abTestId + itemSeparator + configKey;
                if (listenersByKey.containsKey(key)) {
                    ArrayList<AbTestListener> listeners = listenersByKey.get(key);
                    if (listeners != null) {
                        for (AbTestListener listener : listeners) {
                            listener.onConfigChanged(abTestId, configKey, fromCache);
                        }
                    }
                }
            }
        }
    }


    /**
     * 根据abTestId获得配置
     */
    public String getConfigValue(int abTestId, String key) {
        // Example: for the stored string "a1:b1|a2:b2#a3:b3" and key "a2", groups[0] is
        // "a1:b1|a2:b2", the items are "a1:b1" and "a2:b2", and "b2" is returned; "a3" is never
        // found because only the first group is read. An unknown id, a missing key or an empty map
        // gives null.
        if (configsById != null && configsById.size() != 0) {
            String groupValue = configsById.get(abTestId);
            if (!TextUtils.isEmpty(groupValue)) {
                // split takes a regex and "|" is a metacharacter, so each separator is escaped
                // first.
                String[] groups = groupValue.split("\\" + groupSeparator);
                if (groups != null && groups.length > 0) {
                    // 目前只支持取出第一组
                    String[] items = groups[0].split("\\" + itemSeparator);
                    for (String item : items) {
                        if (!TextUtils.isEmpty(item)) {
                            String[] keyAndValue = item.split("\\" + keyValueSeparator);
                            // Items without a key separator are skipped.
                            if (keyAndValue.length >= 2) {
                                if (key.equals(keyAndValue[0])) {
                                    return item.substring(key.length() + keyValueSeparator.length());
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * Shows a toast in debug builds, then tries the bundled default_data asset. Statistics are
     * uploaded here only when that asset is missing, unreadable or empty; otherwise they come from
     * the later parse.
     */
    public void onRequestFailed(final String errorMessage, int[] requestedIds) {
        if (showDebugToast) {
            if (handler != null) {
                // Posted to the main-looper handler so the toast is made on the main thread,
                // whatever thread reported the failure.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "请求AB数据失败，原因：" + errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
        // 读取assets文件夹内名为default_data的本地数据
        try (InputStream stream = context.getAssets().open("default_data")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            String line = "";
            StringBuilder builder = new StringBuilder();
            // readLine drops line breaks, so a multi-line file is joined into a single string.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            // Takes the same handler path as a network reply, so the asset is parsed later on the
            // main thread.
            sendDataMessage(builder.toString(), requestedIds);
            if (builder.length() > 0) {
                return; // parsing default_data uploads the statistics
            }
        } catch (IOException e) {
        }
        // If parsing did not fill the id arrays for this request size, they are reset to -1 so
        // statistics always receive arrays matching requestedIds.
        int length = requestedIds.length;
        if (abTestIds == null || abTestIds.length != length) {
            abTestIds = new int[length];
            for (int i = 0; i < length; i++) {
                abTestIds[i] = -1;
            }
        }
        if (filterIds == null || filterIds.length != length) {
            filterIds = new int[length];
            for (int i = 0; i < length; i++) {
                filterIds[i] = -1;
            }
        }
        // AB数据返回统计
        if (AbSdk.statisticsEnabled) {
            // Any slot the parse did not fill is sent as -1.
            AbCenterClient.uploadStatistics(context, AbSdk.params.productId, requestedIds, abTestIds, filterIds);
        }
    }


    /**
     * 把数据交给主线程处理
     *
     * @param data     需要处理的字符串数据
     */
    public void sendDataMessage(String data, int[] requestedIds) {
        // Empty data or a missing handler drops the reply without reporting a failure.
        if (!TextUtils.isEmpty(data) && handler != null) {
            // Message code 1 is the only one handleMessage acts on; the text travels as obj and
            // the requested ids in the bundle under "abTestId".
            Message message = handler.obtainMessage(1, data);
            Bundle bundle = new Bundle();
            bundle.putIntArray("abTestId", requestedIds);
            message.setData(bundle);
            message.sendToTarget();
        }
    }


    /**
     * 解析json数据
     *
     * @param responseData 响应数据
     */
    public final boolean parseResponse(String responseData, int[] requestedIds, boolean fromCache) {
        // Returns true only for valid JSON whose success flag is true; a null, malformed or
        // unsuccessful reply gives false, which handleMessage turns into onRequestFailed.
        boolean result = false;
        if (responseData != null) {
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                // optBoolean yields false when the field is missing.
                if (jsonObject.optBoolean("success")) {
                    parseDatas(jsonObject, requestedIds, fromCache);
                    result = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * 解析键值对
     *
     * @param jsonObject 响应数据jsonObject
     */
    public final boolean parseDatas(JSONObject jsonObject, int[] requestedIds, boolean fromCache) {
        JSONObject datas = jsonObject.optJSONObject("datas");
        if (datas == null) { // 可能返回"datas":null
            // Returning true still lets handleMessage cache the reply, but it leaves abTestIds,
            // filterIds and configsById untouched and uploads no statistics.
            return true;
        }
        // Fresh arrays sized to this request, filled with -1 before any block is read.
        filterIds = new int[requestedIds.length];
        abTestIds = new int[requestedIds.length];
        for (int i = 0; i < requestedIds.length; i++) {
            filterIds[i] = -1;
            abTestIds[i] = -1;
        }
        // Position in abTestIds and filterIds; it advances once per requested id.
        int abtestIndex = 0;
        StringBuffer configBuffer;
        ArrayList<String> addedKeys;
        ArrayList<String> addedValues;
        for (int requestedId : requestedIds) {
            configBuffer = new StringBuffer(); // 这一次需要添加的键和数据
            addedKeys = new ArrayList<>();
            addedValues = new ArrayList<>();
            JSONObject infos = null;
            // A single-id request reads the block "infos"; with several ids, each block is named
            // "infos_" plus the id, e.g. "infos_5".
            if (requestedIds.length == 1) {
                infos = datas.optJSONObject("infos");
            } else {
                infos = datas.optJSONObject("infos" + "_" + requestedId);
            }
            // The index still advances for a missing block so later entries stay aligned with
            // requestedIds.
            if (infos == null) {
                abtestIndex++;
                continue;
            }
            // optInt yields 0 when the field is missing, and 0 is stored as -1.
            int filterId = infos.optInt("filter_id");
            int abTestId = infos.optInt("abtest_id");
            filterIds[abtestIndex] = (filterId != 0 ? filterId : -1);
            abTestIds[abtestIndex] = (abTestId != 0 ? abTestId : -1);
            abtestIndex++;

            // A missing cfgs array leaves this id's stored config unchanged; an empty array
            // removes it.
            JSONArray configs = infos.optJSONArray("cfgs");
            if (configs != null) {
                int count = configs.length();
                if (count == 0) {
                    if (configsById != null) {
                        configsById.remove(requestedId);
                    }
                } else {
                    // Example: cfgs [{"a":"1","b":"2"},{"c":"3"}] builds "a:1|b:2#c:3". "#" is
                    // added before each group once the buffer has text, and "|" is added before
                    // each pair unless the buffer is empty or ends in "#".
                    for (int i = 0; i < count; i++) { // 最外圈循环获取每组数据
                        if (!TextUtils.isEmpty(configBuffer)) {
                            configBuffer.append(groupSeparator);
                        }
                        JSONObject item = configs.optJSONObject(i);
                        if (item != null) {
                            Iterator<String> keys = item.keys();
                            while (keys.hasNext()) { // 内圈循环获取每组数据中的键值对
                                String key = keys.next();
                                // cfg_tb_id and cfg_id are left out of the stored pairs.
                                if (!TextUtils.isEmpty(key) && !TextUtils.equals("cfg_tb_id", key) && !TextUtils.equals("cfg_id", key)) {
                                    String value = item.optString(key);
                                    // Empty values are skipped, so their keys are neither stored
                                    // nor notified.
                                    if (!TextUtils.isEmpty(value)) {
                                        if (showDebugToast) {
                                            // One toast for each stored pair in debug builds.
                                            Toast.makeText(context, key + ":" + value, Toast.LENGTH_SHORT).show();
                                        }
                                        String currentPutString = configBuffer.toString();
                                        if (!TextUtils.isEmpty(currentPutString) && !TextUtils.equals(currentPutString.substring(currentPutString.length() - 1, currentPutString.length()), groupSeparator)) {
                                            configBuffer.append(itemSeparator);
                                        }
                                        String pair = "";
                                        if (key != null && value != null) {
                                            pair = key + keyValueSeparator + value;
                                        }
                                        configBuffer.append(pair);
                                        // De-duplicated so each name is notified once per id per
                                        // parse, even when it appears in several groups.
                                        if (!addedKeys.contains(key)) {
                                            addedKeys.add(key);
                                        }
                                        if (!addedValues.contains(value)) {
                                            addedValues.add(value);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Stored only if some pair survived filtering; otherwise the previous string
                    // for this id stays in place.
                    if (!TextUtils.isEmpty(configBuffer.toString())) {
                        configsById.put(requestedId, configBuffer.toString());
                        for (String addedKey : addedKeys) {
                            // Listeners registered under a config key fire here, after the new
                            // string is stored, so getConfigValue already sees it.
                            notifyListeners(requestedId, addedKey, fromCache);
                        }
                        for (String addedValue : addedValues) {
                            // The id is also notified with each value as the configKey, so a
                            // listener registered under a value string fires too.
                            notifyListeners(requestedId, addedValue, fromCache);
                        }
                    }
                }
            }
        }
        // AB数据返回统计
        if (AbSdk.statisticsEnabled) {
            // Reports the requested ids together with the parsed abTestIds and filterIds.
            AbCenterClient.uploadStatistics(context, AbSdk.params.productId, requestedIds, abTestIds, filterIds);
        }
        return true;
    }


    /**
     * 请求AB数据，没有网络时按请求失败处理
     */
    public void requestAbTestData() {
        // Without a network, the failure path runs directly and falls back to default_data.
        if (DeviceUtils.hasNetwork(context)) {
            int userType = DeviceUtils.getUserType(context);
            // With an empty testIds, nothing is sent and no failure is reported.
            if (testIds.length > 0) {
                String country = DeviceUtils.getCountry(config.context);
                // Defaults to "us"; the country is sent upper-cased, e.g. "US".
                if (TextUtils.isEmpty(country)) {
                    country = "us";
                }
                SdkParams params = AbSdk.params;
                AbCenterClient.Builder builder = new AbCenterClient.Builder();
                builder.abTestIds(testIds);
                builder.productCode = params.productCode;
                builder.productId = params.productId;
                String packageName = config.context.getPackageName();
                int versionCode;
                try {
                    // versionCode falls back to 0 when the package lookup fails.
                    versionCode = config.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    versionCode = 0;
                }
                builder.versionCode = versionCode;
                builder.country = country.toUpperCase();
                String channel = params.channel;
                if (!TextUtils.isEmpty(channel)) {
                    // The channel is trimmed, and a null or empty channel is sent as "".
                    builder.channel = channel.trim();
                } else {
                    builder.channel = "";
                }
                builder.userFrom = params.userFrom + "";
                // 存在测试标记文件时使用测试服务器
                boolean useTestServer = !DebugSwitch.release && DebugSwitch.fileExists(DebugSwitch.testDir + "/abtestserver.txt");
                builder.server(useTestServer ? AbCenterClient.Builder.Server.TEST : AbCenterClient.Builder.Server.MAIN_PACKAGE);
                builder.userType = userType;
                builder.useAndroidId = true;
                // 2 for an upgraded install, 1 otherwise.
                builder.userStatus = params.isUpgrade ? 2 : 1;
                AbCenterClient client = builder.build(config.context);
                try {
                    Resources resources = config.context.getResources();
                    // getIdentifier returns 0 for a missing resource. Both ids must be found to
                    // send the resource ip and domain with AbTestResourceCallback; otherwise empty
                    // strings go with AbTestDefaultCallback.
                    int ipId = resources.getIdentifier("ab_center_ip", "string", config.context.getPackageName());
                    int domainId = resources.getIdentifier("ab_center_domain", "string", config.context.getPackageName());
                    if (ipId != 0 && domainId != 0) {
                        String ip = resources.getString(ipId);
                        String domain = resources.getString(domainId);
                        client.request(ip, domain, new AbTestResourceCallback(config, testIds));
                    } else {
                        client.request("", "", new AbTestDefaultCallback(config, testIds));
                    }
                } catch (AbCenterException e) {
                    // Errors thrown while requesting go through the same failure path as network
                    // failures.
                    onRequestFailed(e.getErrorMessage(), testIds);
                }
            }
        } else {
            onRequestFailed("没有网络不发起请求", testIds);
        }
    }


    /**
     * 分发消息
     */
    @Override
    public boolean handleMessage(Message msg) {
        // A successful parse caches the raw reply for the constructor to replay; a failed one goes
        // to onRequestFailed, which may queue default_data for parsing. Returning false lets the
        // Handler's own handleMessage run as well.
        if (msg.what == 1) {
            String data = (String) msg.obj;
            Bundle bundle = msg.getData();
            int[] requestedIds = bundle.getIntArray("abTestId");
            if (parseResponse(data, requestedIds, false)) {
                SharedPrefs.getInstance().prefs.edit().putString("key_sdk_abtest_data", data).apply();
            } else {
                onRequestFailed("解析数据失败", requestedIds);
            }
        }
        return false;
    }


    /**
     * 给指定的abTestId添加监听
     */
    public void addListener(int abTestId, String configKey, AbTestListener listener) {
        // A null listener or an empty key is ignored without notice.
        if (listener == null || TextUtils.isEmpty(configKey)) {
            return;
        }
        // Created lazily on the first registration.
        if (listenersByKey == null) {
            listenersByKey = new ArrayMap<>();
        }
        try {
            String key = abTestId + itemSeparator + configKey;
            if (listenersByKey.containsKey(key)) {
                listenersByKey.get(key).add(listener);
            } else {
                ArrayList<AbTestListener> listeners = new ArrayList<>();
                listeners.add(listener);
                listenersByKey.put(key, listeners);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called after a parse stores a config for the id; fromCache is true only for the replay in
     * the constructor.
     */
    public interface AbTestListener {
        void onConfigChanged(int abTestId, String configKey, boolean fromCache);
    }


}
