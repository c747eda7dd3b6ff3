/*
 * Puts a thin divider under each RecyclerView item: getItemOffsets reserves dividerHeight pixels
 * below every child, and onDraw fills that band across the list's padded width with dividerColor.
 */
package com.landaren.gcband.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class LineItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * 左侧边距
     */
    private val insetLeft = 0

    private val dividerColor = Color.parseColor("#ECECEF")
    private val dividerPaint = Paint()
    /**
     * 0.5 dp truncated to an Int; at a density of 2 this is 1 pixel, at a density of 1 it is 0.
     */
    private val dividerHeight = DisplayUtils.dpToPx(0.5f).toInt()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        dividerPaint.color = dividerColor
        for (i in 0..parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val bottom = child.bottom + params.bottomMargin
            // top equals the child's bottom margin edge, so the rectangle covers exactly the band
            // reserved in getItemOffsets.
            val top = bottom
            c.drawRect((left + insetLeft).toFloat(), top.toFloat(), right.toFloat(), (bottom + dividerHeight).toFloat(), dividerPaint)
        }
    }
}
