/*
 * Checks page URLs against a list of ad hosts read once from assets and kept in a static list for
 * the life of the process. hasAd loads the list on first use through the synchronized hosts
 * method.
 */
package com.android.bsch.lhproject.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Ad blocking of the web pages: hosts listed in assets/adblock.txt, one a line. */
public class ADFilterTool {
    private static List<String> hosts;

    /** True when url (lower case) belongs to a listed ad host. */
    public static boolean hasAd(Context context, String url) {
        for (String host : hosts(context)) {
            // Plain substring test: a host matches anywhere in the URL, not only in its host part.
            // So url must already be lower case, as the stored hosts are.
            if (url.contains(host)) {
                return true;
            }
        }
        return false;
    }

    private static synchronized List<String> hosts(Context context) {
        if (hosts == null) {
            hosts = new ArrayList<>();
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("adblock.txt"), "UTF-8"));
                for (String line; (line = in.readLine()) != null; ) {
                    // Blank lines are skipped, because an empty entry would be contained in every
                    // URL.
                    if (line.trim().length() > 0) {
                        hosts.add(line.trim().toLowerCase());
                    }
                }
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return hosts;
    }
}
