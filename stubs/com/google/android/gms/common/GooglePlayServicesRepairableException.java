/*
 * Stand-in for Google Play services' exception (the service is not rebuilt here): Play services is
 * present but needs the user to repair it. The stand-in client never throws it.
 */
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
