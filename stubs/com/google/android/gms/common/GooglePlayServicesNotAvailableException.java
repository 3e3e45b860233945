/*
 * Stand-in for Google Play services' exception (the service is not rebuilt here): Play services is
 * missing on the device. errorCode is the connection result's code, as in Play services.
 */
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {

    public GooglePlayServicesNotAvailableException(int errorCode) {
        super("Google Play services is not available (error " + errorCode + ")");
    }
}
