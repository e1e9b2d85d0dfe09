package com.android.bsch.lhproject.presenter;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;

import java.util.List;
import java.util.Locale;

/**
 * Finds the device through the platform LocationManager: the newest last-known fix of the enabled
 * providers, or else the first new fix within 20 seconds. The fix is turned into province, city,
 * district and address by the platform Geocoder (left null where it knows nothing) and handed to
 * LocationSuccess on the main thread. No enabled provider, no permission or no fix in time gives
 * LocationFail.
 */
public class LocationPresenterImpl implements LocationPresenter {
    private static final long TIMEOUT = 20000;

    private final Context context;
    private final LocationView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationManager manager;
    private boolean listening;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            unlocation();
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            unlocation();
            view.LocationFail();
        }
    };

    public LocationPresenterImpl(Context context, LocationView view) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.view = view;
    }

    @Override
    public void onlocation() {
        unlocation();
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            List<String> providers = manager == null ? null : manager.getProviders(true);
            if (providers == null || providers.isEmpty()) {
                view.LocationFail();
                return;
            }
            Location best = null;
            for (String p : providers) {
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best != null) {
                report(best);
                return;
            }
            for (String p : providers) {
                manager.requestLocationUpdates(p, 0, 0, listener, Looper.getMainLooper());
            }
            listening = true;
            handler.postDelayed(timeout, TIMEOUT);
        } catch (SecurityException e) {
            unlocation();
            view.LocationFail();
        }
    }

    @Override
    public void unlocation() {
        handler.removeCallbacks(timeout);
        if (listening && manager != null) {
            manager.removeUpdates(listener);
        }
        listening = false;
    }

    private void report(final Location location) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaiduPositioning positioning = new BaiduPositioning();
                positioning.setLatitude(location.getLatitude());
                positioning.setLongitude(location.getLongitude());
                try {
                    if (Geocoder.isPresent()) {
                        List<Address> list = new Geocoder(context, Locale.CHINA)
                                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (list != null && !list.isEmpty()) {
                            Address a = list.get(0);
                            positioning.setProvince(a.getAdminArea());
                            positioning.setCity(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
                            positioning.setDistrict(a.getSubLocality());
                            positioning.setAddress(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.LocationSuccess(positioning);
                    }
                });
            }
        }).start();
    }
}
