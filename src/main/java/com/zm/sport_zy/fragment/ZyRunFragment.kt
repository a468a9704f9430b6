/*
 * Runs a 30- or 60-minute countdown screen with four selectable labels and two numeric counts
 * picked from a bottom dialog. A Handler drives the countdown by posting MSG_TICK every second;
 * each tick decrements duration and redraws minuteText, and whether a tick is pending is the only
 * record of "running". The start, pause, reset and minute-text clicks add or remove that pending
 * tick, while applyDurationMode resets duration and labels for the current mode. All views are
 * looked up and wired in onFragmentFirstVisible, and the dialog options hand their text back
 * through a callback.
 */
package com.zm.sport_zy.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.yx.mljhrj.R
import com.zm.common.BaseFragment
import com.zm.module.walk.core.SportStepJsonUtils

class ZyRunFragment : BaseFragment() {
    //4个标签
    private var labelOne: AppCompatTextView? = null
    private var labelTwo: AppCompatTextView? = null
    private var labelThree: AppCompatTextView? = null
    private var labelFour: AppCompatTextView? = null

    /**
     * Shows the text for whichever label is currently selected.
     */
    private var contentText: AppCompatTextView? = null
    /**
     * Displays the remaining time; tapping it also toggles between the 30- and 60-minute modes.
     */
    private var minuteText: AppCompatTextView? = null
    private var timeDesc: AppCompatTextView? = null
    /**
     * Both count texts are parsed with toInt in the dialog logic, so they must always hold plain
     * integers or a NumberFormatException is thrown.
     */
    private var countTimeOne: AppCompatTextView? = null
    private var countTimeTwo: AppCompatTextView? = null
    private var countOneLayout: RelativeLayout? = null
    private var countTwoLayout: RelativeLayout? = null

    private var resetButton: AppCompatImageView? = null
    private var startButton: AppCompatImageView? = null
    private var pauseButton: AppCompatImageView? = null

    /**
     * Remaining seconds of the countdown; starts at 1800 to match halfHourMode being true, and is
     * changed only by ticks and applyDurationMode.
     */
    private var duration: Long = HALF_HOUR_SECONDS
    /**
     * True selects the 30-minute duration, false the 60-minute one.
     */
    private var halfHourMode = true

    private val TICK_INTERVAL_MS = 1000L
    /**
     * hasMessages(MSG_TICK) is used as the "timer is running" test, so at most one tick should be
     * pending at a time.
     */
    private val MSG_TICK = 3
    private inner class TimerHandlerCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // Messages with any other what value are ignored here.
            if (msg.what == MSG_TICK) {
                // 每秒减一并刷新倒计时显示
                duration--
                minuteText?.text = SportStepJsonUtils.getTimeByMinStep(duration)
                // Example: with duration at 1, this tick makes it 0, so no further tick is
                // scheduled and the stop branch runs.
                if (duration > 0) {
                    handler.sendEmptyMessageDelayed(MSG_TICK, TICK_INTERVAL_MS)
                } else {
                    handler.removeMessages(MSG_TICK)
                    startButton?.visibility = View.VISIBLE
                    pauseButton?.visibility = View.GONE

                    // Restores the full duration for the current mode, so the display jumps from
                    // the finished state back to 30:00 or 60:00 and start can run again.
                    applyDurationMode()
                }
            }
            // Returning false lets the Handler's own handleMessage also run after this callback.
            return false
        }
    }
    // 未指定 Looper，使用创建时所在线程的 Looper
    private var handler = Handler(TimerHandlerCallback())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching; the fragment machinery adds the view to the container.
        return inflater.inflate(R.layout.hw_run_fragment, container, false)
    }

    /**
     * View fields stay null until this first-visible hook, so every ?. call on them before it is a
     * no-op.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        labelOne = view?.findViewById(R.id.tv_label_one)
        // Label one starts out selected.
        labelOne?.isSelected = true
        labelTwo = view?.findViewById(R.id.tv_label_two)
        labelThree = view?.findViewById(R.id.tv_label_three)
        labelFour = view?.findViewById(R.id.tv_label_four)
        contentText = view?.findViewById(com.zm.sport_zy.R.id.tv_content)
        timeDesc = view?.findViewById(R.id.tv_time_desc)
        resetButton = view?.findViewById(R.id.tv_reset)

        minuteText = view?.findViewById(R.id.tv_min)
        pauseButton = view?.findViewById(R.id.iv_pause)
        startButton = view?.findViewById(R.id.iv_start)
        countTimeOne = view?.findViewById(R.id.tv_count_time_one)
        countTimeTwo = view?.findViewById(R.id.tv_count_time_two)
        countOneLayout  = view?.findViewById(R.id.rl_count_one)
        countTwoLayout  = view?.findViewById(R.id.rl_count_two)
        // Type 1 restricts the dialog so the first count cannot be picked higher than the current
        // second count.
        countOneLayout?.setOnClickListener {
            showEndDialog(1) {
                countTimeOne?.text = it
            }
        }
        countTwoLayout?.setOnClickListener {
            showEndDialog(0) {
                // Keeps the first count no greater than the second: with the first at 4, choosing
                // 2 for the second also sets the first to 2; a null first text is treated as 0.
                if ((countTimeOne?.text ?: 0).toString().toInt() > it.toInt()) countTimeOne?.text = it
                countTimeTwo?.text = it
            }
        }
        // Only schedules the next tick, so after a pause the countdown resumes from the current
        // duration rather than restarting.
        startButton?.setOnClickListener {
            startButton?.visibility = View.INVISIBLE
            pauseButton?.visibility = View.VISIBLE
            handler.sendEmptyMessageDelayed(MSG_TICK, TICK_INTERVAL_MS)
        }
        // Removing the pending tick stops the countdown while leaving duration intact for a later
        // resume.
        pauseButton?.setOnClickListener {
            startButton?.visibility = View.VISIBLE
            pauseButton?.visibility = View.GONE
            handler.removeMessages(MSG_TICK)
        }
        // Toggling resets duration to the new mode's full value; if a tick was pending, the
        // one-second delay is restarted so counting continues from that value, otherwise the timer
        // stays stopped.
        minuteText?.setOnClickListener {
            halfHourMode = !halfHourMode
            applyDurationMode()
            // 如果正在计时，重新开始计时
            if (handler.hasMessages(MSG_TICK)) {
                handler.removeMessages(MSG_TICK)
                handler.sendEmptyMessageDelayed(MSG_TICK, TICK_INTERVAL_MS)
            }
        }

        // Stops any pending tick before restoring the full duration, so no late tick decrements
        // the freshly reset value.
        resetButton?.setOnClickListener {
            handler.removeMessages(MSG_TICK)
            applyDurationMode()
            // 重置后按钮状态恢复到初始状态
            startButton?.visibility = View.VISIBLE
            pauseButton?.visibility = View.GONE
        }
        // Each label click selects only its own label and shows its matching string in
        // contentText.
        labelOne?.setOnClickListener {
            labelOne?.isSelected = true
            labelTwo?.isSelected = false
            labelThree?.isSelected = false
            labelFour?.isSelected = false
            contentText?.text = getString(R.string.zy_home_label_one)
        }
        labelTwo?.setOnClickListener {
            labelOne?.isSelected = false
            labelTwo?.isSelected = true
            labelThree?.isSelected = false
            labelFour?.isSelected = false
            contentText?.text = getString(R.string.zy_home_label_two)
        }
        labelThree?.setOnClickListener {
            labelOne?.isSelected = false
            labelTwo?.isSelected = false
            labelThree?.isSelected = true
            labelFour?.isSelected = false
            contentText?.text = getString(R.string.zy_home_label_three)
        }
        labelFour?.setOnClickListener {
            labelOne?.isSelected = false
            labelTwo?.isSelected = false
            labelThree?.isSelected = false
            labelFour?.isSelected = true
            contentText?.text = getString(R.string.zy_home_label_four)
        }
        val trainText: AppCompatTextView? = view?.findViewById(R.id.tv_train)
        // Navigates to the training route through the base fragment's router.
        trainText?.setOnClickListener {
            router.push("/hw_run/mljhrj_train")
        }

        view?.findViewById<AppCompatTextView>(R.id.tv_daka)?.setOnClickListener {
            router.push("/hw_run/mljhrj_daka")
        }
    }
    /**
     * Shows a full-width dialog at the bottom with five options; type 1 hides some of them based
     * on the second count, while the default 0 shows all five.
     */
    private fun showEndDialog(type: Int = 0, callback: (time: String) -> Unit) {

        // The non-null assertion throws if the fragment is no longer attached to a context.
        val dialog = Dialog(context!!, com.zm.sport_zy.R.style.DialogCommon)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        val view: View = View.inflate(context, R.layout.mljhrj_dialog_end, null)

        dialog.setContentView(view)
        // Window attributes are set after setContentView so the dialog fills the width, wraps its
        // height and sits at the bottom.
        val window: Window = dialog.window!!
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp

        // Hides options from tv_end(n+1) through tv_end5, where n is the second count; for
        // example, n = 3 leaves tv_end1 to tv_end3, and values outside 1 to 4 leave all five
        // visible.
        if (type == 1) {
            when ((countTimeTwo?.text ?: 0).toString().toInt()) {
                1 -> {
                    view.findViewById<TextView>(R.id.tv_end2).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_end3).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_end4).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_end5).visibility = View.GONE
                }
                2 -> {
                    view.findViewById<TextView>(R.id.tv_end3).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_end4).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_end5).visibility = View.GONE
                }
                3 -> {
                    view.findViewById<TextView>(R.id.tv_end4).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_end5).visibility = View.GONE
                }
                4 -> {
                    view.findViewById<TextView>(R.id.tv_end5).visibility = View.GONE
                }
            }
        }

        // Each option gets its own listener that returns that option's text to the callback and
        // closes the dialog.
        val option1 = view.findViewById<TextView>(R.id.tv_end1)
        option1.setOnClickListener(EndOption1Listener(option1, callback, dialog))

        val option2 = view.findViewById<TextView>(R.id.tv_end2)
        option2.setOnClickListener(EndOption2Listener(option2, callback, dialog))

        val option3 = view.findViewById<TextView>(R.id.tv_end3)
        option3.setOnClickListener(EndOption3Listener(option3, callback, dialog))

        val option4 = view.findViewById<TextView>(R.id.tv_end4)
        option4.setOnClickListener(EndOption4Listener(option4, callback, dialog))

        val option5 = view.findViewById<TextView>(R.id.tv_end5)
        option5.setOnClickListener(EndOption5Listener(option5, callback, dialog))

        dialog.show()
    }

    /**
     * Applies halfHourMode's full duration and labels; the mode itself is flipped in the minuteText
     * click.
     */
    private fun applyDurationMode() {
        // Does not touch the handler, so callers must stop or reschedule ticks themselves, as the
        // reset and minute-text clicks do.
        duration = if (halfHourMode) {
            minuteText?.text = "30:00"
            timeDesc?.text = "点击数字切换为60min"
             HALF_HOUR_SECONDS
        } else {
            minuteText?.text = "60:00"
            timeDesc?.text = "点击数字切换为30min"
             HOUR_SECONDS
        }
    }

    override fun onDestroyView() {
        // Clears any pending tick so the countdown cannot keep updating views after they are torn
        // down.
        handler.removeMessages(MSG_TICK)
        super.onDestroyView()
    }
    companion object {

        /** 半小时倒计时总秒数（30 * 60） */
        const val HALF_HOUR_SECONDS: Long = 30L * 60L
        /** 1 小时倒计时总秒数（60 * 60） */
        const val HOUR_SECONDS: Long = 60L * 60L
    }
}
