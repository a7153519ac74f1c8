/*
 * Receives a city name as a String each time the location changes.
 */
package com.cybevo.youcar.callback;

public interface OnLocationChanged {
    void onLocationChanged(String city);
}
