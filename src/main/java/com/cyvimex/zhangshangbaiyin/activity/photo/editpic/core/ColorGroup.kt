/*
 * Builds a horizontal radio group of round colour buttons from a colour array resource and reports
 * the checked colour through checkColor. Buttons are added in the order of colors, so a child's
 * index is its colour's index, and checkColor relies on this to map the checked id back to a
 * colour.
 */
package com.cyvimex.zhangshangbaiyin.activity.photo.editpic.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import com.cyvimex.zhangshangbaiyin.R

/**
 * A row of pen colours (R.array.edit_pic_pen_colors), one round button each, the first checked;
 * the checked one has a ring.
 */
class ColorGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {

    private val colors: IntArray

    init {
        orientation = HORIZONTAL
        val array = resources.obtainTypedArray(R.array.edit_pic_pen_colors)
        // An entry with no value reads as white; the TypedArray is recycled right after reading,
        // as it must be once used.
        colors = IntArray(array.length()) { array.getColor(it, Color.WHITE) }
        array.recycle()
        val density = resources.displayMetrics.density
        // Sizes scale with density; for example, at density 2 a button is 48 px square with 12 px
        // side margins and a 6 px ring when checked.
        val size = (SIZE * density).toInt()
        for (color in colors) {
            val radio = RadioButton(context)
            radio.id = generateViewId()
            radio.buttonDrawable = null
            val states = StateListDrawable()
            // The checked state goes in before the empty state set, which matches every state, so
            // the ringed dot wins whenever the button is checked.
            states.addState(intArrayOf(android.R.attr.state_checked), dot(color, (RING * density).toInt()))
            states.addState(intArrayOf(), dot(color, 0))
            radio.background = states
            val params = LayoutParams(size, size)
            params.setMargins(size / 4, 0, size / 4, 0)
            addView(radio, params)
        }
        if (childCount > 0) check(getChildAt(0).id)
    }

    /** The colour of the checked button, white when none is checked. */
    val checkColor: Int
        get() {
            // With nothing checked the id is -1, findViewById returns null and indexOfChild gives
            // -1, so the getter falls back to white.
            val index = indexOfChild(findViewById(checkedRadioButtonId))
            return if (index >= 0) colors[index] else Color.WHITE
        }

    private fun dot(color: Int, ring: Int): GradientDrawable {
        val dot = GradientDrawable()
        dot.shape = GradientDrawable.OVAL
        dot.setColor(color)
        if (ring > 0) dot.setStroke(ring, Color.LTGRAY)
        return dot
    }

    companion object {
        /** A button's side and its ring when checked, in dp. */
        const val SIZE = 24f
        const val RING = 3f
    }
}
