// Part of the Baidu map SDK stand-in (no such class in the SDK): the places that searches and
// geocoding answer from, read from the class-path file com/baidu/mapapi/places.txt (one place a
// line: name|address|city|latitude|longitude, then optionally province|district), and the answers
// are delivered later on the main thread, as the SDK's network answers would be.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PlaceTable {

    /** A point farther than this from every place has no address. */
    private static final double MAX_METRES = 50000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static List<PoiInfo> places;

    public static void later(Runnable answer) {
        MAIN.post(answer);
    }

    private static synchronized List<PoiInfo> places() {
        if (places == null) {
            places = new ArrayList<>();
            InputStream in = PlaceTable.class.getResourceAsStream("/com/baidu/mapapi/places.txt");
            if (in != null) {
                try (BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
                    for (String line; (line = r.readLine()) != null; ) {
                        String[] f = line.split("\\|");
                        if (f.length >= 5) {
                            PoiInfo p = new PoiInfo();
                            p.name = f[0];
                            p.address = f[1];
                            p.city = f[2];
                            p.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                            p.province = f.length > 5 ? f[5] : null;
                            p.area = f.length > 6 ? f[6] : null;
                            places.add(p);
                        }
                    }
                } catch (IOException e) {
                    places.clear();
                }
            }
        }
        return places;
    }

    /** The table's first place, or null when it is empty. */
    public static PoiInfo first() {
        return places().isEmpty() ? null : places().get(0);
    }

    /** The place nearest to point, or null when none is within MAX_METRES. */
    public static PoiInfo nearest(LatLng point) {
        PoiInfo best = null;
        double bestMetres = MAX_METRES;
        for (PoiInfo p : places()) {
            double d = metres(point, p.location);
            if (d <= bestMetres) {
                best = p;
                bestMetres = d;
            }
        }
        return best;
    }

    /** Places in city (blank: any city) whose name or address contains keyword. */
    public static List<PoiInfo> find(String city, String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        String c = city == null ? "" : city.trim();
        String k = keyword == null ? "" : keyword.trim();
        if (k.isEmpty()) {
            return found;
        }
        for (PoiInfo p : places()) {
            boolean inCity = c.isEmpty() || p.city.contains(c) || c.contains(p.city);
            if (inCity && (p.name.contains(k) || p.address.contains(k))) {
                found.add(p);
            }
        }
        return found;
    }

    /** Great-circle distance in metres. */
    static double metres(LatLng a, LatLng b) {
        double la1 = Math.toRadians(a.latitude);
        double la2 = Math.toRadians(b.latitude);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
