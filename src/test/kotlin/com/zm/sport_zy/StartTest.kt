package com.zm.sport_zy

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsRunScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("30:00", activity.findViewById<TextView>(R.id.tv_min).text.toString())
        val label = activity.findViewById<TextView>(R.id.tv_label_one)
        assertTrue(label.isSelected)
        assertEquals(activity.getString(R.string.zy_home_label_one), activity.findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
