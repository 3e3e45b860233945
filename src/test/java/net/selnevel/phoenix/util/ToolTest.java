/*
 * Checks that Tool.ShowToast shows exactly the given text as a long toast, read back through
 * Robolectric's ShadowToast.
 */
package net.selnevel.phoenix.util;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import example.UnityHostExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {

    @Test
    public void showToastShowsTheTextAsALongToast() {
        Tool.ShowToast(UnityHostExample.startGame(), "Saved!");

        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
        // A short toast would fail here, since LENGTH_LONG is required.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
