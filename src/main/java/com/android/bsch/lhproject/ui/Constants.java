package com.android.bsch.lhproject.ui;

/**
 * The app's base addresses. Each keeps the app's own host unless the JVM property lhproject.server
 * (e.g. http://127.0.0.1:8080/; unset or empty: the app's own hosts) names another root; that root
 * then serves them all, each under its own path.
 */
public class Constants {
    private static final String ROOT = System.getProperty("lhproject.server", "").trim();

    public static final String SERVER_URL = at("http://203.0.113.17/", "bsp/");
    public static final String FORUM_URL = at("http://203.0.113.10/", "bsp/");
    /** The numbered data calls ("862-1", ...) are resolved against it. */
    public static final String JUHE_URL = at("http://route.showapi.com/", "");
    /** The "type" of the download-info report. */
    public static final String XZTYPE = "android";

    private static String at(String ownRoot, String path) {
        return (ROOT.isEmpty() ? ownRoot : ROOT.replaceFirst("/*$", "/")) + path;
    }
}
