/*
 * Checks the notification plug-in end to end under Robolectric. It initializes the plug-in with
 * the activity from startGame and confirms there is no permission yet. It then requests the
 * permission and reads back the request Robolectric recorded. Finally, answerDialog answers that
 * request and the test confirms HasPermission turns true.
 */
package com.miterix.androidnotification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import example.UnityHostExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class NotificationPluginTest {

    @Test
    public void requestPermissionAsksForNotificationsAndHasPermissionFollowsTheGrant() {
        Activity activity = UnityHostExample.startGame();
        NotificationPlugin.Initialize(activity);
        NotificationPlugin plugin = new NotificationPlugin();
        assertFalse(plugin.HasPermission());

        plugin.RequestPermission();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 is not 2412, so GameActivity does not pass this result on to
        // LocationAccessGranter; it stops at the superclass.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        // answerDialog grants the permission on the application before it delivers the result, as
        // the system would, so the later check sees the grant.
        UnityHostExample.answerDialog(activity, true);
        assertTrue(plugin.HasPermission());
    }
}
