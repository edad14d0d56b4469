package app.config;

public class BuildFlags {
    public static boolean isRelease = true;
}
