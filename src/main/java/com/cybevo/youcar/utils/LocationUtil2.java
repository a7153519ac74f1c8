/*
 * Registers one shared listener on every enabled location provider and turns each fix into a place
 * name off the main thread. Each fix, whether cached or live, stores its coordinates at once and
 * starts a Geocoder lookup, cancelling any lookup still pending. stopLocation removes the
 * registration, the pending lookup and the listener.
 */
package com.cybevo.youcar.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.callback.MsgEvent;
import com.cybevo.youcar.callback.OnLocationChanged;
import com.cybevo.youcar.callback.RxBus;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Locates the device with Android's LocationManager (GPS and network providers) and resolves the
 * place with Geocoder. Results go to MyApplication.lat/lng/city/address/aoiname; when the city
 * changes, the listener is told and RxBus gets a "weather" MsgEvent.
 */
public class LocationUtil2 implements LocationListener {

    /**
     * Updates are requested at most once a minute, and only after at least 100 m of movement, from
     * each provider.
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 100;

    private static LocationUtil2 instance;
    private LocationManager locationManager;
    private OnLocationChanged onLocationChanged;
    private Disposable geocoding;

    public static synchronized LocationUtil2 getInstance() {
        if (instance == null) {
            instance = new LocationUtil2();
        }
        return instance;
    }

    public void setOnLocationChanged(OnLocationChanged listener) {
        onLocationChanged = listener;
    }

    //调用前需已获得定位权限
    @SuppressLint("MissingPermission")
    public void startLocation() {
        locationManager = (LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        // Keeps the newest cached fix by timestamp across enabled providers: a GPS fix from 5
        // minutes ago loses to a network fix from 1 minute ago.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            Location known = locationManager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
            // Live callbacks arrive on the main looper.
            locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
        }
        // Replaying the cached fix fills the fields and starts a city lookup without waiting for
        // the first live update. If there is no cached fix, nothing happens until one arrives.
        if (last != null) {
            onLocationChanged(last);
        }
    }

    public void stopLocation() {
        // The null checks let this run before startLocation has ever been called. Once the
        // listener is cleared, a later city change reaches only RxBus.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        if (geocoding != null) {
            geocoding.dispose();
        }
        onLocationChanged = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Coordinates are stored before geocoding, so they stay current even when the lookup
        // fails.
        MyApplication.lat = location.getLatitude();
        MyApplication.lng = location.getLongitude();
        final double lat = location.getLatitude();
        final double lng = location.getLongitude();
        // Only the latest fix's lookup may deliver. A slower lookup for an older fix is disposed
        // so it cannot overwrite a newer place.
        if (geocoding != null) {
            geocoding.dispose();
        }
        // Geocoder blocks on the network, so it runs on io; a failed lookup keeps the last place.
        geocoding = Observable.fromCallable(() -> {
            List<Address> list = new Geocoder(MyApplication.getInstance(), Locale.CHINA).getFromLocation(lat, lng, 1);
            return list == null ? Collections.<Address>emptyList() : list;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (!list.isEmpty()) {
                        onAddress(list.get(0));
                    }
                }, throwable -> TLog.error("geocode failed: " + throwable.getMessage()));
    }

    private void onAddress(Address place) {
        // Falls back to the admin area when there is no locality. address and aoiname are written
        // for every result, but notification happens only when the city is non-null and differs
        // from the stored one.
        String city = place.getLocality() != null ? place.getLocality() : place.getAdminArea();
        MyApplication.address = place.getAddressLine(0);
        MyApplication.aoiname = place.getFeatureName();
        if (city == null || TextUtils.equals(city, MyApplication.city)) {
            return;
        }
        MyApplication.city = city;
        if (onLocationChanged != null) {
            onLocationChanged.onLocationChanged(city);
        }
        RxBus.getInstance().post(new MsgEvent(1, "weather"));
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
}
