/*
 * Checks the intent that ShowCustomTab starts from the activity set by startGame. It covers the
 * view action and URL, the enter and exit animations, the visible page title and URL-bar hiding.
 * It also checks that an empty URL falls back to a fixed default page.
 */
package net.selnevel.customtab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import example.UnityHostExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ChromeCustomTabsTest {

    @Test
    public void opensTheUrlWithItsAnimationsTitleAndUrlBarHiding() {
        Activity activity = UnityHostExample.startGame();
        ChromeCustomTabs.ShowCustomTab("https://example.org/a");

        IntentForResult tab = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, tab.intent.getAction());
        assertEquals("https://example.org/a", tab.intent.getDataString());
        // Enter animations travel in the activity options bundle under the platform's keys, not in
        // the intent.
        assertEquals(R.anim.slide_in_up, tab.options.getInt("android:activity.animEnterRes"));
        assertEquals(R.anim.slide_out_down, tab.options.getInt("android:activity.animExitRes"));
        // Exit animations ride inside the intent as a bundle extra and are used when the tab
        // closes.
        Bundle exit = tab.intent.getBundleExtra(CustomTabsIntent.EXTRA_EXIT_ANIMATION_BUNDLE);
        assertEquals(R.anim.slide_in_left, exit.getInt("android:activity.animEnterRes"));
        assertEquals(R.anim.slide_out_right, exit.getInt("android:activity.animExitRes"));
        assertEquals(CustomTabsIntent.SHOW_PAGE_TITLE,
                tab.intent.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, -1));
        // The default of false makes a missing extra fail the check.
        assertTrue(tab.intent.getBooleanExtra(CustomTabsIntent.EXTRA_ENABLE_URLBAR_HIDING, false));
    }

    @Test
    public void emptyUrlOpensTheDefaultPage() {
        Activity activity = UnityHostExample.startGame();
        ChromeCustomTabs.ShowCustomTab("");

        // An empty string is replaced with this page rather than opening an empty URI.
        assertEquals("http://www.game-portal.example/",
                shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());
    }
}
