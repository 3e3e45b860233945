/*
 * Asks for one runtime permission from inside a fragment and reports the outcome to
 * PhoenixGameCore's permissionRequestCallbackInternal as PERMISSION_GRANTED or PERMISSION_DENIED.
 * newInstance stores the requested permission type in the arguments. onStart turns that type into
 * a permission string and requests it. The matching result callback then answers Unity and removes
 * the fragment.
 */
package net.selnevel.regioncollector;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.unity3d.player.UnityPlayer;

public class PermissionRequestFragment extends Fragment {

  /**
   * Create the fragment through this method, because onStart and the result callback both read the
   * "requested" argument and would fail without it.
   */
  public static PermissionRequestFragment newInstance(int intPermissionTypeRequested) {
    PermissionRequestFragment fragment = new PermissionRequestFragment();

    Bundle args = new Bundle();
    args.putInt("requested", intPermissionTypeRequested);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onStart() {
    super.onStart();
    Bundle mArgs = getArguments();
    int intPermissionTypeRequested = mArgs.getInt("requested");
    try {
      // The same int also serves as the request code, so the result can be matched back to this
      // request.
      String[] permissionsToRequest = {LocationGranter.getPermissionStringFromEnumInt(intPermissionTypeRequested)};
      Log.i("[RegionCollector]",
          "[PermissionRequestFragment] onStart | permissionsToRequest: " + permissionsToRequest[0]);
      requestPermissions(permissionsToRequest, intPermissionTypeRequested);
    } catch (Exception error) {
      Log.w("[RegionCollector]", String.format(
          "[PermissionRequestFragment] onStart | ERROR | error.getMessage: %s",
          error.getMessage()));
      UnityPlayer.UnitySendMessage("PhoenixGameCore", "permissionRequestCallbackInternal",
          "PERMISSION_DENIED");
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    Log.i("[RegionCollector]", "[PermissionRequestFragment] onRequestPermissionsResult | requestCode: "
        + requestCode);
    Bundle mArgs = getArguments();
    int intPermissionTypeRequested = mArgs.getInt("requested");
    // Results for other request codes are ignored, and the fragment stays attached.
    if (requestCode != intPermissionTypeRequested) {
      return;
    } else {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        Log.i("[RegionCollector]",
            "[PermissionRequestFragment] onRequestPermissionsResult | PERMISSION_GRANTED");
        UnityPlayer.UnitySendMessage("PhoenixGameCore", "permissionRequestCallbackInternal",
            "PERMISSION_GRANTED");
      } else {
        Log.i("[RegionCollector]",
            "[PermissionRequestFragment] onRequestPermissionsResult | PERMISSION_DENIED");
        UnityPlayer.UnitySendMessage("PhoenixGameCore", "permissionRequestCallbackInternal",
            "PERMISSION_DENIED");
      }
      // The fragment removes itself once answered; this needs the current activity to be a
      // FragmentActivity.
      FragmentTransaction transaction = ((FragmentActivity) UnityPlayer.currentActivity).getSupportFragmentManager()
          .beginTransaction();
      transaction.remove(this);
      transaction.commit();
    }
  }
}
