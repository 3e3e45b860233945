/*
 * Bridges Unity and Android runtime permissions: an integer code from Unity is mapped to an
 * Android permission name, checked against the current activity, and either answered at once
 * through UnitySendMessage or handed to a PermissionRequestFragment that is added to the activity.
 * Results go back to Unity as one of the status strings below, sent to a fixed GameObject and
 * method.
 */
package net.selnevel.regioncollector;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.unity3d.player.UnityPlayer;

public class LocationGranter {

    /**
     * UnitySendMessage targets the GameObject and method by these names, so they must match the
     * Unity scene.
     */
    public static final String UNITY_CALLBACK_GAMEOBJECT_NAME = "PhoenixGameCore";
    public static final String UNITY_CALLBACK_METHOD_NAME = "permissionRequestCallbackInternal";

    /**
     * Payload strings Unity receives as the callback argument.
     */
    public static final String PERMISSION_GRANTED = "PERMISSION_GRANTED";
    public static final String PERMISSION_DENIED = "PERMISSION_DENIED";
    public static final String PERMISSION_DENIED_NEVER_ASK_AGAIN = "PERMISSION_DENIED_NEVER_ASK_AGAIN";

    // Maps the permission enum value passed from Unity to an Android permission name
    public static String getPermissionStringFromEnumInt(int permissionEnum) throws Exception {
        String permissionStr;
        // Only codes 0 and 1 are known; any other value, such as 2, throws.
        switch (permissionEnum){
            case 0:
                permissionStr = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            case 1:
                permissionStr = Manifest.permission.ACCESS_COARSE_LOCATION;
                break;
            default:
                throw new Exception(String.format("[RegionCollector][LocationGranter] getPermissionStringFromEnumInt | ERROR - Unknown permissionEnum: %d", permissionEnum));
        }
        return permissionStr;
    }

    /**
     * Checks whichever permission the code maps to, not only coarse location; an unknown code
     * returns false instead of throwing.
     */
    public static boolean isCoarseLocationPermissionGranted(int permissionEnum){
        boolean isPermissionGranted;
        try{
            String permissionStr = getPermissionStringFromEnumInt(permissionEnum);
            isPermissionGranted = UnityPlayer.currentActivity.checkCallingOrSelfPermission(permissionStr) == PackageManager.PERMISSION_GRANTED;
        }
        catch (Exception e){
            isPermissionGranted = false;
        }
        return isPermissionGranted;
    }

    public static void grantPermission(FragmentActivity activity, int permissionEnum) {
        Log.i("[RegionCollector]", "[LocationGranter] grantPermission: " + permissionEnum);
        boolean alreadyGranted;
        try{
            String permissionStr = getPermissionStringFromEnumInt(permissionEnum);
            alreadyGranted = activity.checkCallingOrSelfPermission(permissionStr) == PackageManager.PERMISSION_GRANTED;
            // When the permission is already held, Unity is answered right away and no fragment is
            // created.
            if (alreadyGranted){
                Log.i("[RegionCollector]", "[LocationGranter] grantPermission | Already granted");
                UnityPlayer.UnitySendMessage(UNITY_CALLBACK_GAMEOBJECT_NAME, UNITY_CALLBACK_METHOD_NAME, PERMISSION_GRANTED);
            }
            else{
                PermissionRequestFragment fragment = PermissionRequestFragment.newInstance(permissionEnum);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Container id 0 attaches the fragment without placing it in any view.
                fragmentTransaction.add(0, fragment);
                fragmentTransaction.commit();
            }
        }
        catch(Exception e){
            // Any exception in this block, including an unknown code, is reported to Unity as a
            // denial.
            Log.w("[RegionCollector]", String.format("[LocationGranter] grantPermission | ERROR - getMessage: %s", e.getMessage()));
            UnityPlayer.UnitySendMessage(UNITY_CALLBACK_GAMEOBJECT_NAME, UNITY_CALLBACK_METHOD_NAME, PERMISSION_DENIED);
        }
    }

}
