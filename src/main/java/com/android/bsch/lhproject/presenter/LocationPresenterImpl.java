/*
 * One LocationClient and one listener live as long as this presenter. onlocation restarts the
 * client, and the listener stops it before judging the result, so each start yields a single
 * report instead of continuous updates. Three error types lead to LocationFail; every other result
 * is copied into a BaiduPositioning.
 */
package com.android.bsch.lhproject.presenter;

import android.content.Context;

import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/**
 * Finds the device through the Baidu LocationClient: onlocation starts it, and its fix (point,
 * province, city, district and address) goes to LocationSuccess on the main thread; a fix of the
 * error kind gives LocationFail. Location stops after each fix.
 */
public class LocationPresenterImpl implements LocationPresenter {
    private final LocationView view;
    private final LocationClient client;

    public LocationPresenterImpl(Context context, LocationView view) {
        this.view = view;
        // The application context keeps the client from holding the screen; the context itself is
        // used only if that is null.
        client = new LocationClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stops first, so further fixes are not delivered while the view handles this one.
                unlocation();
                int locType = location.getLocType();
                // Only these three types count as failures; any other type is reported as success
                // with whatever fields it carries.
                if (locType == BDLocation.TypeServerError
                        || locType == BDLocation.TypeNetWorkException
                        || locType == BDLocation.TypeCriteriaException) {
                    // Qualified because the anonymous listener is a different object.
                    LocationPresenterImpl.this.view.LocationFail();
                    return;
                }
                BaiduPositioning positioning = new BaiduPositioning();
                positioning.setLatitude(location.getLatitude());
                positioning.setLongitude(location.getLongitude());
                positioning.setProvince(location.getProvince());
                positioning.setCity(location.getCity());
                positioning.setDistrict(location.getDistrict());
                positioning.setAddress(location.getAddrStr());
                LocationPresenterImpl.this.view.LocationSuccess(positioning);
            }
        });
    }

    @Override
    public void onlocation() {
        // Stop before start so a call while a request is running begins a fresh one.
        client.stop();
        client.start();
    }

    @Override
    public void unlocation() {
        client.stop();
    }
}
