/*
 * Tests the region string and two permission paths. LocationAccessGranter asks through the
 * activity with request code 2412, and GameActivity passes the answer back to it. LocationGranter
 * takes an enum number: it answers at once when the permission is held or the enum is unknown, and
 * otherwise asks through a fragment that removes itself. Every outcome is read from the
 * UnitySendMessage lines that UnityPlayer logs under the tag "Unity", in the order they were sent.
 */
package net.selnevel.regioncollector;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import example.UnityHostExample;
import example.UnityHostExample.GameActivity;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RegionCollectorTest {

    /** What UnitySendMessage delivered so far, as the Unity stand-in logs it. */
    private static List<String> unityMessages() {
        // Each entry has the form object.method(message), so the lists below compare whole calls
        // in order.
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void regionIsLanguageUnderscoreCountry() {
        // The default locale is JVM-wide, so it is restored in finally even when an assertion
        // fails.
        Locale original = Locale.getDefault();
        try {
            Locale.setDefault(Locale.forLanguageTag("fr-CA"));
            assertEquals("fr_CA", DeviceRegionCollector.GetRegion());
            Locale.setDefault(Locale.forLanguageTag("de"));
            // A locale with no country keeps the underscore and leaves the country empty: "de"
            // gives "de_".
            assertEquals("de_", DeviceRegionCollector.GetRegion());
        } finally {
            Locale.setDefault(original);
        }
    }

    @Test
    public void locationDialogAnswersGrantedDeniedAndCancelled() {
        Activity activity = UnityHostExample.startGame();
        LocationAccessGranter.DisplayRequestPermissionDialog();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2412, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, request.requestedPermissions);
        // Denying yields the first OnLocationPermissionDenied message.
        UnityHostExample.answerDialog(activity, false);
        assertFalse(LocationAccessGranter.IsCoarseLocationPermissionGranted());

        LocationAccessGranter.DisplayRequestPermissionDialog();
        // Cancelling with no result data is also reported as denied; that is the second Denied
        // message.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);

        LocationAccessGranter.DisplayRequestPermissionDialog();
        // Granting adds the final Granted message.
        UnityHostExample.answerDialog(activity, true);
        assertTrue(LocationAccessGranter.IsCoarseLocationPermissionGranted());

        assertEquals(List.of("PhoenixGameCore.OnLocationPermissionDenied()",
                "PhoenixGameCore.OnLocationPermissionDenied()",
                "PhoenixGameCore.OnLocationPermissionGranted()"), unityMessages());
    }

    @Test
    public void alreadyGrantedAnswersAtOnceWithNoDialog() {
        GameActivity activity = UnityHostExample.startGame();
        // Granting beforehand takes the path that needs no dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        LocationGranter.grantPermission(activity, 1);
        // The message is checked before the looper idles, which shows it is sent right away from
        // within the call.
        assertEquals(List.of("PhoenixGameCore.permissionRequestCallbackInternal(PERMISSION_GRANTED)"),
                unityMessages());
        shadowOf(getMainLooper()).idle();
        // No request was recorded at all, not even after idling.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void fragmentAsksForTheEnumsPermissionAndReportsTheAnswer() {
        GameActivity activity = UnityHostExample.startGame();
        // Enum 0 maps to WRITE_EXTERNAL_STORAGE, and 1 to ACCESS_COARSE_LOCATION below.
        LocationGranter.grantPermission(activity, 0);
        // The fragment only makes its request after its transaction runs on the main looper.
        shadowOf(getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        UnityHostExample.answerDialog(activity, true);
        // After the answer the fragment is gone, so a later request starts clean.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        LocationGranter.grantPermission(activity, 1);
        shadowOf(getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        UnityHostExample.answerDialog(activity, false);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        assertEquals(List.of("PhoenixGameCore.permissionRequestCallbackInternal(PERMISSION_GRANTED)",
                "PhoenixGameCore.permissionRequestCallbackInternal(PERMISSION_DENIED)"), unityMessages());
    }

    @Test
    public void unknownEnumIsDeniedWithNoDialog() {
        GameActivity activity = UnityHostExample.startGame();
        // 7 is not a known enum value, so nothing is requested.
        LocationGranter.grantPermission(activity, 7);
        shadowOf(getMainLooper()).idle();

        assertNull(shadowOf(activity).getLastRequestedPermission());
        // An unknown enum reports not granted instead of failing.
        assertFalse(LocationGranter.isCoarseLocationPermissionGranted(7));
        assertEquals(List.of("PhoenixGameCore.permissionRequestCallbackInternal(PERMISSION_DENIED)"),
                unityMessages());
    }
}
