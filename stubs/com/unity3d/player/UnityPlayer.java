/*
 * Stand-in for Unity's com.unity3d.player.UnityPlayer: the engine is not rebuilt here. It holds the
 * activity that the host sets, and logs each UnitySendMessage (tag "Unity") as
 * "<gameObject>.<method>(<message>)", which is what Unity would deliver to the game's scripts.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
