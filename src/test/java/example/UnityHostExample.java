/*
 * Plays a Unity game's part so every plug-in can run on a JVM under Robolectric. startGame builds
 * a resumed GameActivity and stores it in UnityPlayer.currentActivity, so it must come before any
 * plug-in call. answerDialog takes the next permission dialog that Robolectric recorded and
 * delivers the player's answer as Android does. It expects a dialog to be pending, so call it once
 * per request and in order. play reads its inputs from system properties, seeds the ad settings in
 * Settings.Secure, calls each plug-in in turn and prints every result.
 */
package example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.miterix.androidnotification.NotificationPlugin;
import com.unity3d.player.UnityPlayer;

import net.selnevel.androidadsid.AdsIDRequest;
import net.selnevel.customtab.ChromeCustomTabs;
import net.selnevel.phoenix.util.Tool;
import net.selnevel.regioncollector.DeviceRegionCollector;
import net.selnevel.regioncollector.LocationAccessGranter;
import net.selnevel.regioncollector.LocationGranter;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the Unity game's part under Robolectric and calls each plug-in as the game's
 * scripts do. Input comes as system properties (see README.md); every result is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    /** Stands for Unity's activity: it forwards the location dialog's results to the plug-in. */
    public static class GameActivity extends FragmentActivity {
        /**
         * One instance per activity, so the location dialog's results reach the granter that this
         * activity owns.
         */
        private final LocationAccessGranter locationAccessGranter = new LocationAccessGranter();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                int[] grantResults) {
            // The superclass routes results to any fragment that asked for them; LocationGranter's
            // requests go that way.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // 2412 is the request code the location dialog uses, as RegionCollectorTest asserts;
            // results with any other code are left to the superclass.
            if (requestCode == 2412) {
                locationAccessGranter.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /** Starts Unity's activity and makes it the plug-ins' current activity. */
    public static GameActivity startGame() {
        // setup() takes the activity through create, start and resume, so plug-ins get an activity
        // that is already showing.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        return activity;
    }

    /**
     * The player's answer to the open permission dialog, delivered as Android delivers it; a grant
     * also grants the permissions, as the system does.
     */
    public static void answerDialog(Activity activity, boolean grant) {
        // Robolectric records a permission request as an activity started for result; taking the
        // next one uses it up, and with none pending the next line fails on null.
        IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = dialog.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // One result per requested name, all with the same value; for example, one name gives a
        // one-element array.
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        System.out.println("dialog " + Arrays.toString(names) + ": " + (grant ? "granted" : "denied"));
        if (grant) {
            // The grant must be in place before the result is delivered, so any permission check
            // made inside the callback already sees it.
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        // The result goes back in the shape the system uses, with names and results as extras, and
        // the activity turns it into onRequestPermissionsResult.
        shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // Runs work that was posted during the callback, such as fragment transactions, before the
        // caller checks anything.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void play() throws InterruptedException {
        ShadowLog.stream = System.out;
        Locale.setDefault(Locale.forLanguageTag(System.getProperty("locale", "en-US")));
        // Only the exact value "deny" denies; any other value, including no value, grants.
        boolean grant = !System.getProperty("answer", "grant").equals("deny");
        GameActivity activity = startGame();
        ContentResolver resolver = activity.getContentResolver();
        // With no adid given, no ID is stored, so the lookup reports UNKNOWN, as AdsIDRequestTest
        // shows.
        if (System.getProperty("adid") != null) {
            Settings.Secure.putString(resolver, "advertising_id", System.getProperty("adid"));
        }
        // Defaults to 0, which leaves limit-ad-tracking off.
        Settings.Secure.putInt(resolver, "limit_ad_tracking", Integer.getInteger("limitAdTracking", 0));

        System.out.println("region: " + DeviceRegionCollector.GetRegion());
        System.out.println("respond: " + DeviceRegionCollector.GetRespond());

        Tool.ShowToast(activity, System.getProperty("toast", "Hello from the game"));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        // An empty url opens the plug-in's default page, as ChromeCustomTabsTest shows.
        ChromeCustomTabs.ShowCustomTab(System.getProperty("url", ""));
        System.out.println("custom tab: " + shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());

        String adsId = AdsIDRequest.GetUserAdsID();
        // The first call answers "isExecuting" while the lookup runs. This loop polls up to 500
        // times, 10 ms apart (about 5 s), and idles the main looper so the result can land.
        for (int poll = 0; poll < 500 && adsId.equals("isExecuting"); poll++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
            adsId = AdsIDRequest.GetUserAdsID();
        }
        System.out.println("ad ID: " + adsId);

        NotificationPlugin.Initialize(activity);
        NotificationPlugin notifications = new NotificationPlugin();
        notifications.RequestPermission();
        answerDialog(activity, grant);
        System.out.println("notification permission: " + notifications.HasPermission());

        LocationAccessGranter.DisplayRequestPermissionDialog();
        answerDialog(activity, grant);
        System.out.println("coarse location permission: "
                + LocationAccessGranter.IsCoarseLocationPermissionGranted());

        // Defaults to 0, which asks for WRITE_EXTERNAL_STORAGE; 1 asks for coarse location.
        int permission = Integer.getInteger("permission", 0);
        LocationGranter.grantPermission(activity, permission);
        // The request is made by a fragment once its transaction runs, so the looper must idle
        // before the pending dialog can be seen.
        shadowOf(getMainLooper()).idle();
        // grantPermission answers at once with no dialog when the permission is already held or
        // the enum is unknown. Peeking does not use the dialog up, so answerDialog only runs when
        // there is something to answer.
        if (shadowOf(activity).peekNextStartedActivityForResult() != null) {
            answerDialog(activity, grant);
        }
        System.out.println("permission " + permission + ": "
                + LocationGranter.isCoarseLocationPermissionGranted(permission));
    }
}
