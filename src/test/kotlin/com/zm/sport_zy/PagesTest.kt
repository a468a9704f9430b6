/*
 * Robolectric tests for the pages pushed over the run screen and for the sheets the training page
 * opens. Each test launches MainActivity and taps through it. The run screen stays alive but
 * hidden under any page pushed over it, and the checks of tv_min rely on that.
 */
package com.zm.sport_zy

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.zm.sport_zy.fragment.MljhrjDakaFragment
import com.zm.sport_zy.fragment.MljhrjTrainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    private val activity = launch()

    /**
     * Each page is added into the container of the page it hides, so this lookup in that container
     * gives the page on top.
     */
    private fun topPage() = activity.fragmentManager.findFragmentById(android.R.id.content)

    @Test
    fun trainingPageOpensAndItsBackArrowReturnsToTheRunScreenAsLeft() {
        activity.tap(R.id.tv_label_two)
        activity.tap(R.id.iv_start)
        seconds(2)
        activity.tap(R.id.tv_train)
        assertTrue(topPage() is MljhrjTrainFragment)
        // The run screen is hidden rather than removed, so its view is still found, but isShown is
        // false.
        assertFalse(activity.findViewById<View>(R.id.tv_min).isShown)
        seconds(1)
        activity.tap(R.id.iv_back)
        assertTrue(activity.findViewById<View>(R.id.tv_min).isShown)
        // The countdown ran on while hidden: two seconds before the push and one on the training
        // page give 29:57.
        assertEquals("29:57", activity.text(R.id.tv_min))
        assertTrue(activity.findViewById<View>(R.id.tv_label_two).isSelected)
        assertEquals(activity.getString(R.string.zy_home_label_two), activity.text(R.id.tv_content))
    }

    @Test
    fun eachExerciseImageOpensItsOwnSheetWithItsRows() {
        activity.tap(R.id.tv_train)
        val rows = listOf(R.id.ll_six, R.id.ll_seven, R.id.ll_eight, R.id.ll_nine)
        // Image, title, then which of the optional rows six to nine show.
        val sheets = listOf(
            Triple(R.id.iv_one, "练肩三角肌后束--俯身哑铃反向飞鸟", listOf(true, true, false, false)),
            Triple(R.id.iv_two, "练背部\u00a0杠铃俯身划船", listOf(true, false, true, false)),
            Triple(R.id.iv_three, "练肱二头肌 站姿哑铃交替弯举", listOf(false, false, true, true)),
            Triple(R.id.iv_four, "肱三头肌--哑铃划船", listOf(true, false, false, false)))
        // Each sheet is dismissed before the next tap, so the latest dialog is the one this image
        // opened.
        for ((image, title, shownRows) in sheets) {
            activity.tap(image)
            val sheet = ShadowDialog.getLatestDialog()
            assertTrue(sheet.isShowing)
            assertEquals(Gravity.BOTTOM, sheet.window!!.attributes.gravity)
            assertEquals(title, sheet.findViewById<TextView>(R.id.tv_title).text.toString())
            assertTrue(sheet.findViewById<TextView>(R.id.tv_one).text.isNotEmpty())
            assertEquals(shownRows, rows.map { sheet.findViewById<View>(it).visibility == View.VISIBLE })
            sheet.dismiss()
        }
    }

    @Test
    fun checkInPageOpensAndTheBackKeyReturns() {
        activity.tap(R.id.tv_daka)
        assertTrue(topPage() is MljhrjDakaFragment)
        // Both halves of the key press reach onBackPressed, which pops the check-in page off the
        // back stack.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(topPage() !is MljhrjDakaFragment)
        // The run screen shows again because it was only hidden during the push.
        assertTrue(activity.findViewById<View>(R.id.tv_min).isShown)
    }
}
