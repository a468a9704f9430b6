/*
 * Shows a training screen of four exercise images; tapping one opens a dialog at the bottom of the
 * screen that describes that exercise. onCreateView inflates the screen. onFragmentFirstVisible
 * finds the four images and binds each to showSportDesc with a fixed position. showSportDesc
 * builds a new dialog on every tap, fills its text rows and shows or hides the optional row
 * containers for that position. Image order and position numbers differ: the first image opens
 * position 2, the second 3, the third 4 and the fourth 1.
 */
package com.zm.sport_zy.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zm.common.BaseFragment
import com.zm.sport_zy.R

@Route(path = "/hw_run/mljhrj_train")
class MljhrjTrainFragment : BaseFragment() {
    /**
     * Image views that stay null until onFragmentFirstVisible looks them up; the safe calls there
     * skip listener setup for any id the layout lacks.
     */
    private var ivOne: AppCompatImageView? = null
    private var ivTwo: AppCompatImageView? = null
    private var ivThree: AppCompatImageView? = null
    private var ivFour: AppCompatImageView? = null


    /**
     * Position 1, 2 or 3 each picks its own branch, while 4, the default 0 and any other value
     * fall to the last branch. Each call inflates a new view, so a text view a branch does not set
     * keeps the layout's text, not text from an earlier tap.
     */
    private fun showSportDesc(position: Int = 0) {
        // context!! throws if the fragment is not attached, so this relies on being called from
        // click handlers on the fragment's own view.
        val dialog = Dialog(context!!, R.style.DialogCommon)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val view = View.inflate(context, com.yx.mljhrj.R.layout.mljhrj_sport_desc_dialog, null)
        dialog.setContentView(view)
        // The attributes are changed after setContentView and before show, so the dialog spans the
        // full width, sizes to its content and sits at the bottom.
        val window = dialog.window!!
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
        // The assignments below use safe calls, so an id that findViewById cannot find leaves that
        // row untouched instead of throwing.
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvOne=view.findViewById<TextView>(R.id.tv_one)
        val tvTwo=view.findViewById<TextView>(com.yx.mljhrj.R.id.tv_two)
        val tvThree=view.findViewById<TextView>(com.yx.mljhrj.R.id.tv_three)
        val tvFour=view.findViewById<TextView>(com.yx.mljhrj.R.id.tv_four)
        val tvFive=view.findViewById<TextView>(com.yx.mljhrj.R.id.tv_five)
        val tvSix=view.findViewById<TextView>(com.yx.mljhrj.R.id.tv_six)
        val tvSeven=view.findViewById<TextView>(com.yx.mljhrj.R.id.tv_seven)
        val tvEight=view.findViewById<TextView>(com.yx.mljhrj.R.id.tv_eight)
        val tvNine=view.findViewById<TextView>(com.yx.mljhrj.R.id.tv_nine)
        val llSix=view.findViewById<LinearLayout>(com.yx.mljhrj.R.id.ll_six)
        val llSeven=view.findViewById<LinearLayout>(com.yx.mljhrj.R.id.ll_seven)
        val llEight=view.findViewById<LinearLayout>(com.yx.mljhrj.R.id.ll_eight)
        val llNine=view.findViewById<LinearLayout>(com.yx.mljhrj.R.id.ll_nine)
        // Only containers six to nine are shown or hidden; rows one to five keep whatever the
        // layout sets. Position 1 shows row six alone.
        if (position == 1) {//肱三头肌--哑铃划船
            tvTitle?.text="肱三头肌--哑铃划船"
            tvOne?.text="屈体正握哑铃，将你的另外一只手扶在长凳、哑铃架或其它可以俯身的地方用来支撑身体，另一条腿的膝盖也可以弯曲的跪在长凳上或扎弓步，让身体与地面平行，然后挺胸抬头"
            tvTwo?.text="然后把重量下垂到尽可能的低，充分伸展背阔肌！再掌面面向身体方向然后将哑铃拉起"
            tvThree?.text="在动作的过程中尽可能的保持身体静止，要意识集中在背部，用背部的肌肉而不是用手臂来将哑铃拉到身体侧位"
            tvFour?.text="尽可能的将重量向上提起,然后缓缓的放下"
            tvFive?.text="注意有意识的收缩背部肌肉，而非手臂肌肉。"
            tvSix?.text="运动过程中身体不要晃动扭转，运动时保持左右对称，避免腰椎受到伤害。"
            llSix?.visibility=View.VISIBLE
            llSeven?.visibility=View.GONE
            llEight?.visibility=View.GONE
            llNine?.visibility=View.GONE
        } else if (position == 2) {//肩三角肌后束--俯身哑铃反向飞鸟
            tvTitle?.text="练肩三角肌后束--俯身哑铃反向飞鸟"
            tvOne?.text="两脚分开站立同肩宽，两手掌心相对。持哑铃，上体向前屈体至与地面平行，两腿稍屈，使下背部没有拉紧感"
            tvTwo?.text="两手持铃向两侧举起，直至上臂与背部平行（或略为超过），稍停，然后放下哑铃还原。重复做"
            tvThree?.text="俯身的姿势都比较不好掌握要领，先选择好偏小的重量"
            tvFour?.text="注重动态中的稳健动作，不能利用摆臂的力量完成动作"
            tvFive?.text="尽量减少腰部的摆动，运劲集中在背脊处"
            tvSix?.text="当负荷增加到一定程度时，会感到腰部负担过重"
            tvSeven?.text="保障安全，按计划不断增加负荷，防止腰肌劳损"
            llSeven?.visibility=View.VISIBLE
            llEight?.visibility=View.GONE
            llNine?.visibility=View.GONE
            llSix?.visibility=View.VISIBLE
        } else if (position == 3) {//练背部 杠铃俯身划船
            tvTitle?.text="练背部\u00a0杠铃俯身划船"
            tvOne?.text="宽距站姿，双手正握，握距比肩稍宽，双臂完全伸直；微微屈膝，从臀部屈背，保持身体成45度角不变；持铃在身前，稍稍低于膝盖"
            tvTwo?.text="收紧肩胛骨，绷紧整个上身，将杠铃提至上腹部"
            tvEight?.text="稍停顿，然后缓缓下铃回复到起始位置；重复上述动作，直至完成一组训练"
            tvThree?.text="初次尝试这种方法，用稍轻的重量缓缓提拉，感受上背和后肩肌肉群的收缩"
            tvFour?.text="在提拉时努力避免双腿和臀部参与发力；整个动作过程中，始终保持微微屈膝，上身角度也应当保持不变；提拉结束时肘部应当对着天花板，在动作的顶点，收缩双肩并挤压"
            tvFive?.text="这项训练如果稍有不慎，容易伤到腰部和下背部，所以在整个提拉动作中一直要保持后背绷紧，务必不要猛提杠铃或骤然下铃。"
            tvSix?.text="握法的影响：正握握距宽，可以增加上背阔肌、中斜方肌和菱形肌的厚度；反握握距近只能将杠铃提到肚脐的高度，但能更好地冲击下背阔肌。"
            llEight?.visibility=View.VISIBLE
            llSeven?.visibility=View.GONE
            llNine?.visibility=View.GONE
            llSix?.visibility=View.VISIBLE
        } else{//练肱二头肌 站姿哑铃交替弯举
            tvTitle?.text="练肱二头肌 站姿哑铃交替弯举"
            tvOne?.text="自然站立，双手持哑铃于身体两侧，手臂自然下垂，掌心相对，挺胸收腹"
            tvTwo?.text="一侧肱二头肌收缩，将哑铃举至肩部高度"
            tvEight?.text="过程中，手腕外翻，掌心朝上，顶峰收缩数秒后，将哑铃缓慢下放"
            tvNine?.text="回到起始位置，另外一侧手臂重复"
            tvThree?.text="不可贪图重量，利用惯性上下甩动，身体也跟着前仰后合，但摆动幅度越大，二头肌受到的刺激就越不能集中。"
            tvFour?.text="手腕勿弯曲过多，很多人在锻炼完手臂后其充血的小臂完全不亚于二头肌本身，尽可能地保持手腕小臂成一条直线，把注意力从死命握着器材的双手转移到二头肌上。"
            tvFive?.text="缓慢起落速度过快，肌肉完全感受不到离心和收缩，不仅如此，这样很容易让你受伤。除非你是想训练快如闪电的爆发力，否则你应该慢慢地孤立二头肌，让它独自享受这个训练过程。"
            llEight?.visibility=View.VISIBLE
            llNine?.visibility=View.VISIBLE
            llSeven?.visibility=View.GONE
            llSix?.visibility=View.GONE

        }
        dialog.show()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(com.yx.mljhrj.R.layout.mljhrj_qx_sport_fragment, container, false)
    }

    /**
     * The listeners are attached on first visibility rather than in onCreateView; if view is null
     * at this point, the safe calls attach no listeners at all.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        view?.findViewById<ImageView>(R.id.iv_back)?.also {
            it.setOnClickListener {
                router.back()
            }
        }
        ivOne = view?.findViewById(com.yx.mljhrj.R.id.iv_one)
        ivTwo = view?.findViewById(com.yx.mljhrj.R.id.iv_two)
        ivThree = view?.findViewById(com.yx.mljhrj.R.id.iv_three)
        ivFour = view?.findViewById(com.yx.mljhrj.R.id.iv_four)
        // Each image passes its own fixed position, so changing which exercise an image opens only
        // needs the number changed here.
        ivOne?.setOnClickListener {
            showSportDesc(2)
        }
        ivTwo?.setOnClickListener {
            showSportDesc(3)
        }
        ivThree?.setOnClickListener {
            showSportDesc(4)
        }
        ivFour?.setOnClickListener {
            showSportDesc(1)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
