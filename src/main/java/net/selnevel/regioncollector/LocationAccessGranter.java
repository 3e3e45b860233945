/*
 * Checks and requests coarse-location permission on the Unity player's current activity, and
 * passes the user's answer to the game object PhoenixGameCore through Unity messages.
 */
package net.selnevel.regioncollector;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.unity3d.player.UnityPlayer;

public class LocationAccessGranter implements ActivityCompat.OnRequestPermissionsResultCallback {

  private static int MY_PERMISSIONS_REQUEST_ACCESS_LOCATION = 2412;

  public static boolean IsCoarseLocationPermissionGranted() {
    // The check looks at the permission as currently granted to the app, so it can change after
    // the dialog is answered.
    int result = UnityPlayer.currentActivity.checkCallingOrSelfPermission(
        Manifest.permission.ACCESS_COARSE_LOCATION);
    return result == PackageManager.PERMISSION_GRANTED;
  }

  public static void DisplayRequestPermissionDialog() {
    ActivityCompat.requestPermissions(UnityPlayer.currentActivity,
        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
        MY_PERMISSIONS_REQUEST_ACCESS_LOCATION);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[],
      int[] grantResults) {
    Log.w("PHX", "PHX - onRequestPermissionsResult");
    // Only the first result is read because one permission is asked for; an empty array, as when
    // the request is cancelled, counts as denied.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      Log.i("[RegionCollector]",
          "[LocationAccessGranter] onRequestPermissionsResult | Call-PhoenixGameCore - OnLocationPermissionGranted");
      UnityPlayer.UnitySendMessage("PhoenixGameCore", "OnLocationPermissionGranted", "");
    } else {
      Log.i("[RegionCollector]",
          "[LocationAccessGranter] onRequestPermissionsResult | Call-PhoenixGameCore - OnLocationPermissionDenied");
      UnityPlayer.UnitySendMessage("PhoenixGameCore", "OnLocationPermissionDenied", "");
    }
  }
}
