package com.cs.bd.commerce.util.topApp;

import android.content.Context;
import android.content.pm.ResolveInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Guesses the top app from the processes the system lets us see: among app processes with
 * oom_score_adj 0 (the foreground class), the one with the lowest oom_score. Null when none is seen.
 */
public class ProcessHelperUtil {

    public static ProcessHelperBean getTopApp(Context context) {
        return findTop(context, procPids(), null);
    }

    /** Like {@link #getTopApp}, with the process ids that {@code ps} lists. */
    public static ProcessHelperBean getTopAppByPs(Context context) {
        List<String> pids = new ArrayList<>();
        try {
            Process ps = Runtime.getRuntime().exec("ps");
            BufferedReader reader = new BufferedReader(new InputStreamReader(ps.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.trim().split("\\s+");
                if (columns.length > 1 && columns[1].matches("\\d+")) {
                    pids.add(columns[1]);
                }
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pids.isEmpty() ? null : findTop(context, pids, null);
    }

    /** Like {@link #getTopApp}, counting only apps that have a launcher entry. */
    public static ProcessHelperBean getTopAppOnlyLauncher(Context context) {
        Set<String> launcherPkgs = new HashSet<>();
        List<ResolveInfo> apps = TopHelper.getLauncherApps(context);
        if (apps != null) {
            for (ResolveInfo info : apps) {
                launcherPkgs.add(info.activityInfo.packageName);
            }
        }
        return findTop(context, procPids(), launcherPkgs);
    }

    private static List<String> procPids() {
        List<String> pids = new ArrayList<>();
        File[] dirs = new File("/proc").listFiles(TopHelper.FILENAME_FILTER_NUMS);
        if (dirs != null) {
            for (File dir : dirs) {
                pids.add(dir.getName());
            }
        }
        return pids;
    }

    private static ProcessHelperBean findTop(Context context, List<String> pids, Set<String> onlyPkgs) {
        ProcessHelperBean top = null;
        int lowestScore = Integer.MAX_VALUE;
        for (String pid : pids) {
            try {
                String proc = "/proc/" + pid + "/";
                if (Integer.parseInt(TopHelper.readFile(proc + "oom_score_adj").trim()) != 0) {
                    continue;
                }
                int uid = -1;
                for (String line : TopHelper.readFile(proc + "status").split("\n")) {
                    if (line.startsWith("Uid:")) {
                        uid = Integer.parseInt(line.substring(4).trim().split("\\s+")[0]);
                    }
                }
                if (uid % TopHelper.AID_USER < TopHelper.AID_APP) {
                    continue;
                }
                String[] pkgs = context.getPackageManager().getPackagesForUid(uid);
                if (pkgs == null || pkgs.length == 0 || onlyPkgs != null && !containsAny(onlyPkgs, pkgs)) {
                    continue;
                }
                int score = Integer.parseInt(TopHelper.readFile(proc + "oom_score").trim());
                if (score < lowestScore) {
                    lowestScore = score;
                    String name = TopHelper.readFile(proc + "cmdline").split("\0")[0].trim();
                    top = new ProcessHelperBean(name, pkgs);
                }
            } catch (Exception e) {
                // the process has gone, or its files can't be read: skip it
            }
        }
        return top;
    }

    private static boolean containsAny(Set<String> set, String[] values) {
        for (String value : values) {
            if (set.contains(value)) {
                return true;
            }
        }
        return false;
    }
}
