/*
 * Keeps a per-package set of string switches in a plain text file under a fixed directory on
 * external storage, one key=value pair per line. The constructor picks the file from the static
 * package name, loads it into a Bundle, and from then on reads come from the Bundle while every
 * change through saveValue or delete rewrites the whole file. The static sPACKAGE_CONFIG is shared
 * by all instances and by the static helpers, so the last name registered decides which file a
 * no-argument constructor or getDeBugFileByName() uses.
 */
package com.cs.bd.commerce.util;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import support.text.util.helper.AdMessageBuilder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * DevHelper.java
 * 依托 SD卡的上开关协助工具
 */
public class DevHelper {
    public static final String sDEV_HELPER_FILE_NAME = "devhelper";
    /**
     * @m-status : 在每个应用自己用的时候，自己指定packagname
     */
    public static final String sCOMMON = "common";
    public static final String sPOINT = ".";
    public static final String sUNDER_LINE = "_";
    public static final String sSPLIT_KEY = "=";

    public static final String sVALUE_TRUE = "true";
    public static final String sVALUE_FALSE = "false";
    public static final String sDEBUG_FILENAME_SUFFIX_DEBUG = "debug";
    /**
     * Resolves once, at class load, to the external storage root plus "/devhelper/", so every
     * debug file sits directly in that one directory.
     */
    public static String sPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + sDEV_HELPER_FILE_NAME + File.separator;
    /**
     * Static and overwritten by every constructor call through setRegister, so it always holds the
     * underscored form of the most recently registered name.
     */
    public static String sPACKAGE_CONFIG = sCOMMON;

    public Bundle mBundle = null;
    public File mDebugFile = null;
    public String mPackageName;

    public DevHelper() {
        // Passes the already-underscored static name, so mPackageName here holds e.g.
        // "com_example_app" rather than the dotted form.
        this(sPACKAGE_CONFIG);
    }

    /**
     * Register first so that getDeBugFileByName sees the new name: "com.example.app" gives sPATH +
     * "com_example_app.debug", while mPackageName keeps the dotted original.
     */
    public DevHelper(String packageName) {
        setRegister(packageName);
        mPackageName = packageName;
        mDebugFile = getDeBugFileByName(sPACKAGE_CONFIG);
        mBundle = new Bundle();
        buid(mDebugFile);
    }

    /**
     * Rewrites the file from scratch (FileWriter without append) with only the pairs whose key and
     * value are both non-empty, so the file always mirrors the Bundle.
     */
    private void out(File outputFile) {
        if (mBundle == null || outputFile == null) {
            return;
        }
        BufferedWriter outter = null;
        try {
            Set<String> keys = mBundle.keySet();
            // Each write also asks the VM to delete this file when it terminates.
            outputFile.deleteOnExit();
            createFileInUnExists(outputFile);
            outter = new BufferedWriter(new FileWriter(outputFile));
            for (String key : keys) {
                String value = mBundle.getString(key);
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    outter.write(key + sSPLIT_KEY + value);
                    outter.newLine();
                }
            }
            outter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outter != null) {
                try {
                    outter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Merges the file into the existing Bundle: later lines overwrite earlier ones with the same
     * key, and keys no longer in the file stay in the Bundle.
     */
    private void buid(File buidFile) {
        if (buidFile == null || !buidFile.isFile() || !buidFile.exists()) {
            return;
        }
        BufferedReader bufferedReader = null;
        try {

            bufferedReader = new BufferedReader(new FileReader(buidFile));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                line = line.trim();
                if (!TextUtils.isEmpty(line) && line.contains(sSPLIT_KEY)) {
                    // The limit of 2 splits only at the first "=", so values may contain "=". For
                    // "ad_test = on" the key becomes "ad_test" but the value keeps its leading
                    // space, " on".
                    String[] keyAndValue = line.split(sSPLIT_KEY, 2);
                    if (keyAndValue.length > 1
                            && !TextUtils.isEmpty(keyAndValue[0].trim())
                            && !TextUtils.isEmpty(keyAndValue[1])) {
                        mBundle.putString(keyAndValue[0].trim(), keyAndValue[1]);
                    }
                }
            }
            bufferedReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads from disk before returning keys, so edits made to the file by hand since
     * construction show up here.
     */
    public Set<String> keySetBuid() {
        buid(mDebugFile);
        return keySet();
    }

    public Set<String> keySet() {
        // Returns null rather than an empty set when nothing is stored, so callers must check for
        // null.
        if (mBundle == null || mBundle.isEmpty()) {
            return null;
        }
        return mBundle.keySet();
    }

    /**
     * 如果调试文件不存在，则创建它
     */
    public void outOnDismiss() {
        if (!mDebugFile.exists()) {    // 如果文件不存在，
            try {
                createFileInUnExists(mDebugFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setValueByKey(String key, String actionValue) {
        saveValue(key, actionValue);
    }

    public void setValueByKey(String key, boolean actionValue) {
        saveValue(key, actionValue ? sVALUE_TRUE : sVALUE_FALSE);
    }

    public void setValueByKey(String key, int actionValue) {
        // The int goes through AdMessageBuilder.toText and then meets the same empty and trim
        // checks as any string value.
        saveValue(key, AdMessageBuilder.toText(actionValue, ""));
    }

    /**
     * Blank keys or values are ignored after trimming, so "  " never reaches the file.
     */
    private void saveValue(String key, String actionValue) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        key = key.trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (TextUtils.isEmpty(actionValue)) {
            return;
        }
        actionValue = actionValue.trim();
        if (TextUtils.isEmpty(actionValue)) {
            return;
        }
        if (mBundle == null) {
            buid(mDebugFile);
        }
        // 如果设置的值与已经保存的值相等则不继续
        String savedValue = mBundle.getString(key);
        // A case-insensitive match skips the disk rewrite: storing "TRUE" when "true" is saved
        // leaves both Bundle and file untouched.
        if (!TextUtils.isEmpty(savedValue) && actionValue.equalsIgnoreCase(savedValue)) {
            return;
        }
        mBundle.putString(key, actionValue);
        out(mDebugFile);
    }

    /**
     * 如果文件不存在，则创建路径和文件
     *
     * @param inputFile 输入文件路径
     * @throws IOException
     */
    public static void createFileInUnExists(File inputFile) throws IOException {
        if (inputFile == null) {
            return;
        }
        // Creates the parent directories first; createNewFile leaves an existing file as it is.
        inputFile.getParentFile().mkdirs();
        inputFile.createNewFile();
    }

    /**
     * 根据名字获取文件
     * a.外层路径地址
     *
     * @param fileName 文件名字
     */
    public static File getDeBugFileByName(String fileName) {
        return new File(sPATH + fileName + sPOINT + sDEBUG_FILENAME_SUFFIX_DEBUG);
    }

    /**
     * 获取debug文件
     */
    public static File getDeBugFileByName() {
        return getDeBugFileByName(sPACKAGE_CONFIG);
    }

    /**
     * 设置调试文件所用的包名，其中的点号替换为下划线
     */
    public static void setRegister(String packageName) {
        // Dots become underscores so the name can be turned back into a package by getDevApps.
        sPACKAGE_CONFIG = packageName.replace(sPOINT, sUNDER_LINE);
    }

    public String getPackageName() {
        if (TextUtils.isEmpty(mPackageName)) {
            return sPACKAGE_CONFIG;
        }
        return mPackageName;
    }

    /**
     * 从类加载器的描述中解析出所在apk的包名，解析失败返回null
     */
    public static String peepPackageName() {
        try {
            ArrayList<String> apkPaths = new ArrayList<String>();
            String classLoaderText = DevHelper.class.getClassLoader().toString();
            if (!TextUtils.isEmpty(classLoaderText) && classLoaderText.contains("\"")) {
                String allText[] = classLoaderText.split("\"");
                for (String part : allText) {
                    if (TextUtils.isEmpty(part)) {
                        continue;
                    }
                    if (part.endsWith(".apk")) {
                        apkPaths.add(part);
                    }
                }
            }

            String startString = "/data/app/";
            String endString = ".apk";
            for (String path : apkPaths) {
                if (!TextUtils.isEmpty(path) && path.startsWith(startString) && path.endsWith(endString)) {
                    // 咪到'/data/app/xxxxxx-1.apk'
                    // 挖出'xxxxxx-1'
                    path = path.replace(startString, "");
                    path = path.replace(endString, "");
                    if (path.contains("-")) {
                        String root[] = path.split("-");
                        if (root.length > 0) {
                            return root[0];
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 判断值是否是打开的值
     */
    public static boolean isOpenValue(String value) {
        // Boolean.parseBoolean ignores case, so "True" and " TRUE " both count as open; anything
        // else, including null, is not.
        if (!TextUtils.isEmpty(value)) {
            return Boolean.parseBoolean(value.trim());
        }
        return false;
    }

    /**
     * 判断值是否是关闭的值
     */
    public static boolean isCloseValue(String value) {
        // Only "false" in any case counts as closed, so a value like "0" is neither open nor
        // closed.
        if (!TextUtils.isEmpty(value)) {
            return sVALUE_FALSE.equalsIgnoreCase(value.trim());
        }
        return false;
    }

    /**
     * 获取调试目录下各应用调试文件对应的包名（不含common）
     */
    public static List<String> getDevApps(){
        List<String> returnList = new ArrayList<String>();
        File devDir = new File(sPATH);
        if(devDir.exists()){
            File children[] = devDir.listFiles();
            if(children!=null&&children.length>0){
                for(File child:children){
                    String fileName = child.getName();
                    if(fileName.endsWith(sPOINT+sDEBUG_FILENAME_SUFFIX_DEBUG)){
                        if(fileName.contains(sUNDER_LINE)&&!fileName.startsWith(sCOMMON)){
                            fileName = fileName.replace(sPOINT+sDEBUG_FILENAME_SUFFIX_DEBUG, "");
                            fileName = fileName.replace(sUNDER_LINE, sPOINT);
                            returnList.add(fileName);
                        }
                    }
                }
            }
        }
        return returnList;
    }

    /**
     * 判断本 key所对应的 value 是否 等同于 {@link #sVALUE_TRUE}
     */
    public boolean isOpen(String key) {
        return isOpenValue(getValueByKey(key));
    }

    /**
     * 判断本 key所对应的 value 是否 等同于 {@link #sVALUE_FALSE}
     */
    public boolean isClose(String key) {
        return isCloseValue(getValueByKey(key));
    }

    /**
     * 判断本 key所对应的 value 是否是一个为 开关
     */
    public boolean isSwitch(String key) {
        String value = getValueByKey(key);
        // True only for values spelling true or false, so keys holding other text are not treated
        // as switches.
        return isOpenValue(value) || isCloseValue(value);
    }

    /**
     * 根据key 获取value
     */
    public String getValueByKey(String key) {
        // Reads only the in-memory Bundle; changes made to the file after loading are seen only
        // after keySetBuid.
        if (mBundle == null) {
            return null;
        }
        return mBundle.getString(key);
    }

    /**
     * 如果存在，则删除
     */
    public void delete(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        key = key.trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (mBundle == null) {
            return;
        }
        // The file is rewritten even if the key was not present.
        mBundle.remove(key);
        out(mDebugFile);
    }

    /**
     * 将key 设置为打开状态，暨设置为 {@link DevHelper#sVALUE_TRUE}
     */
    public void open(String key) {
        // Stored as the text "true", which isOpen reads back as open.
        setValueByKey(key, true);
    }

    /**
     * 将key 设置为关闭状态，暨设置为 {@link DevHelper#sVALUE_FALSE}
     */
    public void close(String key) {
        setValueByKey(key, false);
    }
}
