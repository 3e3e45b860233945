/*
 * Tests the ad-ID lookup's states. GetCurUserAdsID only reads the stored value, while GetUserAdsID
 * starts a lookup and answers "isExecuting" until the result arrives on the main looper. The ad
 * client reads the ID and the opt-out from Settings.Secure, which each test fills in first.
 */
package net.selnevel.androidadsid;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.provider.Settings;

import example.UnityHostExample;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsIDRequestTest {

    private ContentResolver resolver;

    @Before
    public void startWithNoStoredId() throws Exception {
        // The stored ID is static, so it is reset to "" by reflection, letting each test start as
        // if no lookup had run.
        Field stored = AdsIDRequest.class.getDeclaredField("mUserAdsID");
        stored.setAccessible(true);
        stored.set(null, "");
        resolver = UnityHostExample.startGame().getContentResolver();
    }

    /** Lets the lookup's result reach the main looper, without starting another lookup. */
    private static String awaitLookup() throws InterruptedException {
        // Up to 500 polls, 10 ms apart (about 5 s), each idling the main looper so a posted result
        // can be stored.
        for (int poll = 0; poll < 500 && AdsIDRequest.GetCurUserAdsID().equals("isExecuting"); poll++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return AdsIDRequest.GetCurUserAdsID();
    }

    @Test
    public void lookupAnswersIsExecutingThenTheDeviceId() throws Exception {
        Settings.Secure.putString(resolver, "advertising_id", "abc");
        assertEquals("", AdsIDRequest.GetCurUserAdsID());
        // Waiting and idling with no request shows that no lookup starts by itself; the value
        // stays "".
        Thread.sleep(50);
        shadowOf(getMainLooper()).idle();
        assertEquals("", AdsIDRequest.GetCurUserAdsID());

        assertEquals("isExecuting", AdsIDRequest.GetUserAdsID());
        assertEquals("abc", awaitLookup());
        assertEquals("abc", AdsIDRequest.GetUserAdsID());
    }

    @Test
    public void limitAdTrackingOnGivesItsStatus() throws Exception {
        Settings.Secure.putString(resolver, "advertising_id", "abc");
        Settings.Secure.putInt(resolver, "limit_ad_tracking", 1);
        AdsIDRequest.GetUserAdsID();
        // With the opt-out on, this status string is stored instead of the ID "abc".
        assertEquals("isLimitAdTrackingEnabled", awaitLookup());
    }

    @Test
    public void noIdAvailableGivesUnknown() throws Exception {
        AdsIDRequest.GetUserAdsID();
        // With no advertising_id set, the client reports Play services as unavailable, and the
        // lookup stores UNKNOWN.
        assertEquals("UNKNOWN", awaitLookup());
    }
}
