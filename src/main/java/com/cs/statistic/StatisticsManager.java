package com.cs.statistic;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.cs.statistic.beans.OptionBean;
import com.cs.statistic.connect.IpSwitchController;
import com.cs.statistic.connect.IpSwitchController.IpBean;
import com.cs.statistic.database.DataBaseProvider;
import com.cs.statistic.database.DataBaseProvider.Record;
import com.cs.statistic.utiltool.UtilTool;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import c.l.a.a.i.StatisticPrefs;
import common.util.helper.outline.AdMessageBuilder;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stores each statistics record in the database queue and posts it, with the device ids, to the
 * server that IpSwitchController picks; a record leaves the queue once the server accepts it.
 * Records without an immediate option wait in the queue for the next send.
 */
public class StatisticsManager {

    public static final String PATH = "/statistics";
    public static final int BASIC_INFO_LOG_ID = 105;
    /** Setting: comma-separated host:port list that replaces the built-in server addresses. */
    public static final String SERVERS_SETTING = "cfg_statistics_ips";

    private static StatisticsManager sInstance;

    private final Context mContext;
    private final DataBaseProvider mDataBase;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    private volatile String mUploadUrl;

    public static synchronized StatisticsManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new StatisticsManager(appContext);
        }
        return sInstance;
    }

    private StatisticsManager(Context context) {
        mContext = context;
        mDataBase = new DataBaseProvider(context);
        int id = context.getResources().getIdentifier(SERVERS_SETTING, "string", context.getPackageName());
        String servers = id == 0 ? null : context.getString(id);
        if (!TextUtils.isEmpty(servers)) {
            synchronized (IpBean.sLock) {
                IpSwitchController.sIpBeanList.clear();
                for (String server : servers.split(",")) {
                    AdMessageBuilder.addIpBean(server.trim(), 100, IpSwitchController.sIpBeanList);
                }
            }
        }
        // records left from an earlier run
        mExecutor.execute(this::flush);
    }

    /** The address uploads are posted to, in place of the picked server. */
    public void uploadRequestUrl(String url) {
        mUploadUrl = url;
    }

    public void enableLog(boolean enable) {
        UtilTool.setEnableLog(enable);
    }

    public void uploadStaticData(int logId, int funId, String data, OnInsertDBListener listener) {
        uploadStaticDataForOptions(logId, funId, data, listener);
    }

    public void uploadStaticDataForOptions(final int logId, final int funId, final String data,
                                           final OnInsertDBListener listener, OptionBean... options) {
        boolean immediately = false;
        String location = null;
        for (OptionBean option : options) {
            if (option.mOptionIndex == OptionBean.OPTION_INDEX_IMMEDIATELY_ANYWAY
                    || option.mOptionIndex == OptionBean.OPTION_INDEX_IMMEDIATELY_CARE_SWITCH) {
                immediately |= Boolean.TRUE.equals(option.mValue);
            } else if (option.mOptionIndex == OptionBean.OPTION_INDEX_POSITION && option.mValue != null) {
                location = option.mValue.toString();
            }
        }
        final boolean sendNow = immediately;
        final String recordLocation = location;
        mExecutor.execute(() -> {
            mDataBase.insertRecord(logId, funId, data, recordLocation);
            if (listener != null) {
                listener.onInsertToDBFinish();
            }
            if (sendNow) {
                flush();
            }
        });
    }

    /**
     * Queues the device's basic-info record (log 105) and sends the queue at once, on the calling
     * thread, which must not be the main one. Each accepted upload adds one to the upload count.
     */
    public void upLoadBasicInfoStaticData(String funId, String channel, boolean isUpgrade, boolean isPayUser,
                                          String referrer, boolean isFirstUpload, String buyChannel) {
        String version = "";
        try {
            version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            UtilTool.logStatic("no package info: " + e);
        }
        Locale locale = Locale.getDefault();
        String data = TextUtils.join("||", new Object[]{funId, channel, mContext.getPackageName(), version,
                Build.MODEL, Build.VERSION.RELEASE, locale.getCountry(), locale.getLanguage(),
                isUpgrade ? 1 : 0, isPayUser ? 1 : 0, referrer, isFirstUpload ? 1 : 0, buyChannel});
        long id = mDataBase.insertRecord(BASIC_INFO_LOG_ID, Integer.parseInt(funId), data, null);
        flush();
        boolean accepted = true;
        for (Record record : mDataBase.queryRecords()) {
            accepted &= record.mId != id;
        }
        if (accepted) {
            StatisticPrefs.INSTANCE.setUploadCount(StatisticPrefs.INSTANCE.getUploadCount() + 1);
        }
    }

    /** Sends the queued records in order; stops at the first that is not accepted. */
    private synchronized void flush() {
        for (Record record : mDataBase.queryRecords()) {
            String url = mUploadUrl;
            IpBean server = null;
            if (url == null) {
                server = IpSwitchController.getRandomIpBean();
                if (server == null) {
                    return;
                }
                url = "http://" + server.getIp() + PATH;
            }
            boolean accepted = send(url, record);
            UtilTool.logStatic("upload " + record.mLogId + " to " + url + ": " + accepted);
            if (!accepted) {
                if (server != null) {
                    server.reduceWeight();
                }
                return;
            }
            if (server != null) {
                server.addWeight();
            }
            mDataBase.deleteRecord(record.mId);
        }
    }

    private boolean send(String url, Record record) {
        FormBody.Builder form = new FormBody.Builder()
                .add("log_id", String.valueOf(record.mLogId))
                .add("fun_id", String.valueOf(record.mFunId))
                .add("go_id", IdManager.getGOId(mContext))
                .add("ga_id", IdManager.getGoogleAdvertisingId(mContext))
                .add("data", record.mData == null ? "" : record.mData);
        if (record.mLocation != null) {
            form.add("location", record.mLocation);
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = mClient.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            UtilTool.logStatic("upload failed: " + e);
            return false;
        }
    }
}
