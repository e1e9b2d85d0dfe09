// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry
// serves. The device is where the setting -Dlhproject.location says (a place name of the map
// stand-in's table com/baidu/mapapi/places.txt, or "latitude,longitude"), else at the table's first
// place. start() delivers one fix later on the main thread: the point, with province, city,
// district and address of the nearest place in the table; a setting that names no place, or a point
// 50 km from every place, gives a TypeServerError fix.
package com.baidu.location;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        PlaceTable.later(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    BDLocation fix = fix();
                    for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                        l.onReceiveLocation(fix);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation fix() {
        BDLocation fix = new BDLocation();
        String where = System.getProperty("lhproject.location", "").trim();
        LatLng point = null;
        if (where.matches("-?[\\d.]+\\s*,\\s*-?[\\d.]+")) {
            String[] ll = where.split(",");
            point = new LatLng(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()));
        } else {
            List<PoiInfo> named = PlaceTable.find("", where);
            PoiInfo place = where.isEmpty() ? PlaceTable.first() : named.isEmpty() ? null : named.get(0);
            point = place == null ? null : place.location;
        }
        PoiInfo near = point == null ? null : PlaceTable.nearest(point);
        if (near != null) {
            fix.setLocType(BDLocation.TypeNetWorkLocation);
            fix.setLatitude(point.latitude);
            fix.setLongitude(point.longitude);
            fix.setProvince(near.province);
            fix.setCity(near.city);
            fix.setDistrict(near.area);
            fix.setAddrStr(near.address);
        }
        return fix;
    }
}
