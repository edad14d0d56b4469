/*
 * Resolves two per-device identifiers and caches them in static fields: a Google advertising ID
 * and a go id made of 32 random hex characters. Each lookup checks the static field first, then a
 * key in DataBaseProvider, then a file under CACHEDIR on external storage. It then writes the
 * value back to whichever of database and file lacked it. A go id is generated only when all three
 * sources are empty, while the advertising ID is fetched from Play services on a background
 * thread. The byte-array locks make first-time resolution run once per process.
 */
package com.cs.statistic;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.cs.statistic.database.DataBaseProvider;
import com.cs.statistic.utiltool.UtilTool;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class IdManager {
  public static String sGoogleId;
  public static String sGoId;
  /** Google Advertising ID 是否初始化完成 */
  public static boolean sGoogleAdIdIsInited;
 
  public static final String DEFAULT_GO_ID = "NOT-READY";
  public static final String DEFAULT_GOOGLE_ID = "UNABLE-TO-RETRIEVE";
  
  /**
   * Evaluated once at class load; both ID files live directly under this hidden directory.
   */
  public static String CACHEDIR = Environment.getExternalStorageDirectory().getPath()+"/.csproduct/";
  
  
  /**
   * Empty arrays used only as monitors: sGoIdLock guards doGetGOId and sGaIdLock guards the
   * one-time advertising ID initialization.
   */
  public static byte[] sGoIdLock = new byte[0];
  public static byte[] sGaIdLock = new byte[0];
  
  public static final String GO_ID_FILE ="statistics_go_id";
  public static final String GA_ID_FILE = "statistics_ga_id";
  

  public static void saveIdToSdCard(Context context, String fileName, String value) {


    UtilTool.logStatic("saveIdToSdCard fileName: " + fileName);

    int permission = ContextCompat.checkSelfPermission(context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
    UtilTool.logStatic("saveIdToSdCard status: " + permission);
    if (permission != PackageManager.PERMISSION_GRANTED) {
      // 没有写文件的权限，就结束掉
      return;
    }

    // String literals and constant fields are interned, so the save and read methods lock the same
    // object for the same file name; any other name shares the "default" monitor.
    String lock = "default";
    if (fileName.equals(GO_ID_FILE)) {
      lock = GO_ID_FILE;
    } else if (fileName.equals(GA_ID_FILE)) {
      lock = GA_ID_FILE;
    }
    
    
    synchronized (lock) {
      File file = new File(CACHEDIR+fileName);
      UtilTool.createNewFile(file.getAbsolutePath(), false);
      FileOutputStream fos = null;
      try {
        // FileOutputStream without append truncates, so each save replaces the whole previous
        // value.
        fos = new FileOutputStream(file);
        fos.write(value.getBytes("utf-8"));
      } catch (IOException e) {
        e.printStackTrace();
      }finally{
        if (fos!=null) {
          try {
            fos.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }
  

  public static String readIdFromSdCard(Context context, String fileName) {
    String lock = "default";
    if (fileName.equals(GO_ID_FILE)) {
      lock = GO_ID_FILE;
    } else if (fileName.equals(GA_ID_FILE)) {
      lock = GA_ID_FILE;
    }
    
    
    String result = null;
    synchronized (lock) {
      File file = new File(CACHEDIR+fileName);
      if (file.exists()) {
        // A single read call fills at most 1024 bytes; the result stays null when the file is
        // missing, empty or unreadable.
        byte[] buffer = new byte[1024];
        FileInputStream fis = null;
        try {
          fis = new FileInputStream(file);
          int len;
          if ((len = fis.read(buffer)) >0) {
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = buffer[i];
            }
            result=new String(data,"utf-8");
            // Outer whitespace is trimmed first, then inner line breaks are removed, so
            // "ab\r\ncd\n" becomes "abcd".
            result = result.trim();
            if (result.contains("\r\n")) {
              result=result.replaceAll("\r\n", "");
            }
            if (result.contains("\n")) {
              result=result.replaceAll("\n", "");
            }
          }
        } catch (IOException e) {
          e.printStackTrace();
        }finally{
          if (fis!=null) {
            try {
              fis.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
      }
    }
    return result;
  }

/**
 * Cases: if the database has the ID and the file is missing, the file is written; if the database
 * is empty but the file has it, the database is filled; if both are empty, nothing is stored until
 * the background fetch below succeeds.
 */
public static void initGoogleAdvertisingId(final Context context) {
  final DataBaseProvider provider = new DataBaseProvider(context);
  
  boolean needInsert = false;
  boolean needSave = false;
  sGoogleId = provider.queryValueByKey("ga_id");
  if (TextUtils.isEmpty(sGoogleId)) {
    sGoogleId = readIdFromSdCard(context, GA_ID_FILE);
    if (TextUtils.isEmpty(sGoogleId)) {
      needSave = true;
    }
    needInsert = true;
  }else{
    if (!checkIdFromSdCard(GA_ID_FILE)) {
      needSave = true;
    }
  }	
  if (!TextUtils.isEmpty(sGoogleId)) {
    if (needSave) {
      saveIdToSdCard(context, GA_ID_FILE, sGoogleId);
    }
    if (needInsert) {
      provider.insertKeyAndValue("ga_id", sGoogleId);
    }
  }
  
  
  // The fetch runs on its own thread, so this method returns with sGoogleId still empty, and
  // callers fall back to DEFAULT_GOOGLE_ID until the thread finishes.
  if (TextUtils.isEmpty(sGoogleId)) {
    new Thread(){
      public void run() {
        try {
          // An AsyncTask instance can be executed only once; a second execute throws
          // IllegalStateException, which the catch below absorbs.
          AsyncTask<Context, Void, String> task = sGetGoogleAdsIDAsyncTask
              .execute(context);
          // Waits at most 10,000 ms; a timeout or task failure is caught and leaves sGoogleId
          // empty.
          sGoogleId = task.get(10 * 1000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (TextUtils.isEmpty(sGoogleId)) {
          sGoogleId = DEFAULT_GOOGLE_ID;
        } else {
          provider.insertKeyAndValue("ga_id",
              sGoogleId);
          saveIdToSdCard(context, GA_ID_FILE, sGoogleId);
        }
      }
    }
    .start();

  }
}

  public static AsyncTask<Context, Void, String> sGetGoogleAdsIDAsyncTask = 
      new AsyncTask<Context, Void, String>() {

    @Override
    public String doInBackground(Context... params) {
      String googleId = null;

      AdvertisingIdClient.Info info = null;
      try {
        // getAdvertisingIdInfo blocks on Play services, which is why it runs inside
        // doInBackground.
        info = AdvertisingIdClient.getAdvertisingIdInfo(params[0]);// 这里可能有异常
      } catch (Throwable e) {
        e.printStackTrace();
      }
      if (null != info) {
        googleId = info.getId();
      } else {
        // Failures resolve to null, so the caller keeps DEFAULT_GOOGLE_ID in memory only and
        // stores nothing.
        googleId = null;
      }

      return googleId;
    }
  };

	/**
	 * A stored DEFAULT_GOOGLE_ID is returned but not cached in sGoogleId, so later calls query the
	 * database again.
	 */
	public static String getGoogleAdvertisingId(Context context) {
    if (!TextUtils.isEmpty(sGoogleId)) {
      return sGoogleId;
    } else {
      String googleId = new DataBaseProvider(context)
          .getGoogleAdvertisingId();
      if (TextUtils.isEmpty(googleId)) {

        googleId = doGetGoogleAdvertisingId(context);
      } else {
        if (!DEFAULT_GOOGLE_ID.equals(googleId)) {
          sGoogleId = googleId;
        }
      }
      return googleId;
    }
  }
  
  /**
   * sGoogleAdIdIsInited is set even when no ID was found, so initialization runs only once per
   * process. Later calls get DEFAULT_GOOGLE_ID until the background thread assigns sGoogleId.
   */
  public static String doGetGoogleAdvertisingId(Context context) {
    if (null == sGoogleId) {
      synchronized (sGaIdLock) {
        if (!sGoogleAdIdIsInited) {
          initGoogleAdvertisingId(context);
          sGoogleAdIdIsInited = true;
        }
      }
      if (TextUtils.isEmpty(sGoogleId)) {
        return DEFAULT_GOOGLE_ID;
      } else {
        return sGoogleId;
      }
    } else {
      return sGoogleId;
    }
  }
  
  /**
   * go id
   */
  public static String getGOId(Context context) {
    if (!TextUtils.isEmpty(sGoId)) {
      UtilTool.log("TestId", "sGoId: " + sGoId);
      return sGoId;
    } else {
      // Same lookup order as getGoogleAdvertisingId; a stored DEFAULT_GO_ID is returned without
      // being cached.
      String goId = new DataBaseProvider(context).getGOId();
      if (TextUtils.isEmpty(goId)) {

        goId = doGetGOId(context);
      } else {
        if (!DEFAULT_GO_ID.equals(goId)) {
          sGoId = goId;
        }
      }
      UtilTool.log("TestId", "goId: " + goId);
      return goId;
    }
  }
  
 //生成go id ，每次值都不一样
  public static String generateGoId(){
    // Each call builds a fresh Random and yields a new 32-character ID.
    Random random = new Random();
    return String.valueOf(randomHexString(random, 32));
  }
  
  //取随机字符
  public static String randomHexString(Random rand, int length) {
    try {
      StringBuilder result = new StringBuilder();
      for (int i = 0; i < length; i++) {
        // nextInt(16) gives 0 to 15, and toHexString turns each into a single lowercase character,
        // so the output is always exactly length characters.
        result.append(Integer.toHexString(rand.nextInt(16)));
      }
      return result.toString().toLowerCase();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
  

  public static String doGetGOId(Context context) {
    // An unlocked fast path, repeated inside the lock so that only one thread queries, generates
    // and stores the ID.
    if (!TextUtils.isEmpty(sGoId)) {
      return sGoId;
    }
    synchronized (sGoIdLock) {
      if (!TextUtils.isEmpty(sGoId)) {
        return sGoId;
      }
      
      boolean needInsert = false;
      boolean needSave = false;
      DataBaseProvider provider = new DataBaseProvider(context);
      sGoId = provider.queryValueByKey("go_id");
      if (!TextUtils.isEmpty(sGoId)) {//数据库有值，确定SD卡上是否有文件
        if (!checkIdFromSdCard(GO_ID_FILE)) {//数据库有值但SD卡上没有，存到SD卡上
          needSave = true;
        }
      }else{//数据库没值，SD卡上有没有值
        needInsert = true;
        // Example: the database is empty and the file holds an ID, so the ID is inserted into the
        // database and the file is not rewritten.
        sGoId = readIdFromSdCard(context, GO_ID_FILE);
        if (TextUtils.isEmpty(sGoId)) {//如果SD卡上也没有值，存到SD卡上
          needSave = true;
        }
      }
      if (TextUtils.isEmpty(sGoId)) {//如果这3个地方都没值，生成一个GoId
        sGoId = generateGoId();
      }
      if (!TextUtils.isEmpty(sGoId)) {
        if (needInsert) {//存到数据库
          provider.insertKeyAndValue("go_id", sGoId);
        }
        if (needSave) {//存到SD卡上
          saveIdToSdCard(context, GO_ID_FILE, sGoId);
        }
      }
    }
    return sGoId;
  }
  
  /**
   * Only checks that the file exists, so an empty file counts as present and is not rewritten.
   */
  public static boolean checkIdFromSdCard(String fileName) {
    return new File(CACHEDIR + fileName).exists();
  }
  
  

}
