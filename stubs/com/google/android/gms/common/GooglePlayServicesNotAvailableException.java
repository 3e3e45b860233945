/*
 * Stand-in for Google Play services' exception (the service is not rebuilt here): Play services is
 * missing on the device. errorCode is the connection result's code, as in Play services.
 */
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {

    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
