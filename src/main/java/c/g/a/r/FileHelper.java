package c.g.a.r;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import c.g.a.AdSdk;

/** Small text files of the ad SDK, in the app's files folder. */
public class FileHelper {

    /** The file's text, trimmed; null when there is no such file. */
    public static String readText(String name) {
        File file = new File(AdSdk.appContext.getFilesDir(), name);
        if (!file.isFile()) return null;
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }
}
