/*
 * Checks that MainActivity shows the slots help overlay at launch and shows nothing after one tap.
 */
package com.clever.taste

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsTheHelpOverlayUntilItIsTapped() {
        // setup() drives the activity through onCreate, so host is set by now.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue("Click to start play" in activity.host.root.texts())
        // The tap sets helpShown to false, so the recomposed root has no texts.
        activity.host.root.click()
        assertEquals(emptyList<String>(), activity.host.root.texts())
    }
}
