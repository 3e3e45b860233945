package net.selnevel.customtab;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.unity3d.player.UnityPlayer;

public class ChromeCustomTabs {
    /**
     * Opens the page in a Custom Tab over Unity's current activity. Only an empty string falls
     * back to the default page; a null URL throws NullPointerException at the check.
     */
    public static void ShowCustomTab(String _url)
    {
        String url = _url;
        // fall back to the default page when no URL is given
        if (_url.equalsIgnoreCase(""))
        {
            url = "http://www.game-portal.example/";
        }
        //create browser tab builder
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        //enter and exit animations for custom tab
        builder.setStartAnimations(UnityPlayer.currentActivity, R.anim.slide_in_up, R.anim.slide_out_down);
        builder.setExitAnimations(UnityPlayer.currentActivity, R.anim.slide_in_left, R.anim.slide_out_right);
        //show the page title and hide the url bar on scroll
        builder.setShowTitle(true);
        builder.enableUrlBarHiding();
        CustomTabsIntent customTabsIntent = builder.build();
        //pass the url to launch in intent and launch the activity
        // Uri.parse does no validation, so a malformed URL is still launched.
        customTabsIntent.launchUrl(UnityPlayer.currentActivity, Uri.parse(url));
    }
}
