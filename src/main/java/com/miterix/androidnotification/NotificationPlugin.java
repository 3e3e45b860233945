/*
 * Stores a Unity activity, then checks or requests the notification-posting permission through it;
 * call Initialize first, since both instance methods use that activity.
 */
package com.miterix.androidnotification;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class NotificationPlugin {

    private static Activity unityActivity;

    public static void Initialize(Activity activity)
    {
        unityActivity = activity;
    }

    public boolean HasPermission(){
        if (unityActivity.checkSelfPermission( Manifest.permission.POST_NOTIFICATIONS ) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public void RequestPermission(){
        // Request code 1 tags this request in the activity's permission-result callback.
        unityActivity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
    }
}
