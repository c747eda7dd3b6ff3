/*
 * Draws grid gaps in a RecyclerView: getItemOffsets reserves spacing pixels to the right of and
 * below each item, and onDraw paints those reserved strips in the given colour.
 */
package com.landaren.gcband.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class GridItemDecoration(private val color: Int = ThemeColors.getBackgroundColor(), private val spacing: Int = 2) : RecyclerView.ItemDecoration() {

    private val paint: Paint = initPaint()

    private fun initPaint(): Paint {
        val paint = Paint()
        paint.color = color
        paint.isAntiAlias = true
        return paint
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only right and bottom are reserved, so the first row and column get no top or left gap.
        outRect.set(0, 0, spacing, spacing)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val size = parent.childCount
        for (i in 0..size - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val ty = child.top - params.topMargin
            val lx = child.left - params.leftMargin
            val rx = child.right + params.rightMargin
            var by = child.bottom + params.bottomMargin

            // 绘制right ，包含了上右下右
            c.drawRect(rx.toFloat(), ty.toFloat(), (rx + spacing).toFloat(), by.toFloat(), paint)
            // Runs to rx + spacing so it also fills the corner square below the right strip; with
            // spacing 2 and rx 100 it ends at 102.
            c.drawRect(lx.toFloat(), by.toFloat(), (rx + spacing).toFloat(), (by + spacing).toFloat(), paint)

        }
    }

    companion object {
        fun create(spaceDp: Int, color: Int): GridItemDecoration {
            // spaceDp is turned into pixels here.
            return GridItemDecoration(color, DisplayUtils.dpToPx(spaceDp.toFloat()).toInt())
        }
    }

}
