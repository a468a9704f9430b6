/*
 * Checks the state a fresh launch shows: the run screen with a 30:00 countdown, and the first
 * label selected with its text below.
 */
package com.zm.sport_zy

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsRunScreen() {
        val activity = launch()
        assertEquals("30:00", activity.text(R.id.tv_min))
        assertTrue(activity.findViewById<View>(R.id.tv_label_one).isSelected)
        assertEquals(activity.getString(R.string.zy_home_label_one), activity.text(R.id.tv_content))
    }
}
