/*
 * Shows a long-duration toast message over a given activity from static code.
 */
package net.selnevel.phoenix.util;

import android.app.Activity;
import android.widget.Toast;

public final class Tool {

    public static void ShowToast(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
}
