/*
 * Holds the helpers that every test class uses, and the run screen's own tests. tap idles the main
 * looper after each click, and seconds moves the clock one tick at a time. Every check reads only
 * views and the latest dialog.
 */
package com.zm.sport_zy

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the launcher and taps through the run screen as a person would. */
fun launch(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/**
 * performClick runs the listener at once, but commits and other posted work wait on the looper
 * until idle drains it.
 */
fun Activity.tap(id: Int) {
    findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Steps one second at a time: one long idleFor would skip ticks. */
fun seconds(n: Int) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

@RunWith(RobolectricTestRunner::class)
class RunScreenTest {
    /**
     * JUnit builds a new instance for each test, so every test starts from a freshly launched run
     * screen.
     */
    private val activity = launch()

    /**
     * Reads the view's own visibility flag, not whether its parents are shown.
     */
    private fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Lists the sheet options in order, so option n sits at index n minus one, as choose uses.
     */
    private val optionIds = listOf(R.id.tv_end1, R.id.tv_end2, R.id.tv_end3, R.id.tv_end4, R.id.tv_end5)

    /**
     * The tap opens the sheet, so the latest dialog is the one just shown.
     */
    private fun openSheet(countLayout: Int): Dialog {
        activity.tap(countLayout)
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.visibleOptions() =
        optionIds.map { findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    private fun choose(countLayout: Int, option: Int) = openSheet(countLayout).findViewById<View>(optionIds[option - 1]).performClick()

    @Test
    fun countdownStartsPausesResumesAndResets() {
        activity.tap(R.id.iv_start)
        // Starting swaps the start button for the pause button.
        assertEquals(listOf(false, true), listOf(shown(R.id.iv_start), shown(R.id.iv_pause)))
        seconds(2)
        assertEquals("29:58", activity.text(R.id.tv_min))
        activity.tap(R.id.iv_pause)
        // While paused, three seconds pass with the time still at 29:58.
        seconds(3)
        assertEquals("29:58", activity.text(R.id.tv_min))
        activity.tap(R.id.iv_start)
        seconds(1)
        assertEquals("29:57", activity.text(R.id.tv_min))
        activity.tap(R.id.tv_reset)
        // Reset puts back 30:00 and stops the clock, so two more seconds change nothing.
        seconds(2)
        assertEquals("30:00", activity.text(R.id.tv_min))
        assertEquals(listOf(true, false), listOf(shown(R.id.iv_start), shown(R.id.iv_pause)))
    }

    @Test
    fun countdownEndsAtZeroWithTheFullTimeBack() {
        activity.tap(R.id.iv_start)
        // 1799 ticks leave 00:01; the 1800th reaches zero, which puts back the full 30:00 and
        // stops, as the next two seconds show.
        seconds(1799)
        assertEquals("00:01", activity.text(R.id.tv_min))
        seconds(1)
        assertEquals("30:00", activity.text(R.id.tv_min))
        assertEquals(listOf(true, false), listOf(shown(R.id.iv_start), shown(R.id.iv_pause)))
        seconds(2)
        assertEquals("30:00", activity.text(R.id.tv_min))
    }

    @Test
    fun minutesSwitchBetweenThirtyAndSixty() {
        activity.tap(R.id.tv_min)
        // Each tap switches the length, and the hint names the length the next tap would give.
        assertEquals("60:00 点击数字切换为30min", activity.text(R.id.tv_min) + " " + activity.text(R.id.tv_time_desc))
        activity.tap(R.id.tv_min)
        assertEquals("30:00 点击数字切换为60min", activity.text(R.id.tv_min) + " " + activity.text(R.id.tv_time_desc))
    }

    @Test
    fun switchWhileRunningGoesOnFromTheNewFullTime() {
        activity.tap(R.id.iv_start)
        seconds(3)
        // Three seconds had run; switching drops them, and counting goes on from 60:00, so two
        // more seconds give 59:58.
        activity.tap(R.id.tv_min)
        assertEquals("60:00", activity.text(R.id.tv_min))
        seconds(2)
        assertEquals("59:58", activity.text(R.id.tv_min))
    }

    @Test
    fun labelTapSelectsItAloneAndShowsItsText() {
        val labels = listOf(R.id.tv_label_one, R.id.tv_label_two, R.id.tv_label_three, R.id.tv_label_four)
        activity.tap(R.id.tv_label_three)
        assertEquals(listOf(false, false, true, false), labels.map { activity.findViewById<View>(it).isSelected })
        assertEquals(activity.getString(R.string.zy_home_label_three), activity.text(R.id.tv_content))
    }

    @Test
    fun countsAreSetFromTheSheetAndTheFirstStaysNoLarger() {
        val sheet = openSheet(R.id.rl_count_two)
        assertEquals(listOf("1", "2", "3", "4", "5"), sheet.visibleOptions())
        sheet.findViewById<View>(R.id.tv_end5).performClick()
        // Picking an option closes the sheet.
        assertFalse(sheet.isShowing)
        choose(R.id.rl_count_one, 4)
        assertEquals("4 5", activity.text(R.id.tv_count_time_one) + " " + activity.text(R.id.tv_count_time_two))
        choose(R.id.rl_count_two, 2)
        // Setting the second count to 2 pulls the first, which was 4, down to 2.
        assertEquals("2 2", activity.text(R.id.tv_count_time_one) + " " + activity.text(R.id.tv_count_time_two))
    }

    @Test
    fun firstCountSheetHidesOptionsAboveTheSecondCount() {
        // 1 to 4 cap the options; 5 lies outside the capped range and leaves all five.
        for (second in 1..5) {
            choose(R.id.rl_count_two, second)
            val sheet = openSheet(R.id.rl_count_one)
            assertEquals(listOf("1", "2", "3", "4", "5").take(second), sheet.visibleOptions())
            // The sheet is closed so the next openSheet finds the new dialog as the latest.
            sheet.dismiss()
        }
    }
}
