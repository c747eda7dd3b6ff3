package com.landaren.gcband.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Grid layout manager that starts with one span and stores a column width in pixels. A width that
 * is not positive falls back to 48dp. On layout it fits as many columns of that width as the
 * space across allows, at least one.
 */
public class GridAutoFitLayoutManager extends GridLayoutManager {

    private int columnWidth;
    private boolean sizeChanged = true;

    public GridAutoFitLayoutManager(Context context, int columnWidth) {
        /* Initially set spanCount to 1. */
        super(context, 1);
        setColumnWidth(resolveColumnWidth(context, columnWidth));
    }

    /**
     * A positive width is returned unchanged. Otherwise the result is 48dp converted to pixels for
     * this display, e.g. 96 px at density 2.0.
     */
    private int resolveColumnWidth(Context context, int columnWidth) {
        return columnWidth > 0
                ? columnWidth
                : // Default if no columnWidth is passed.
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                        context.getResources().getDisplayMetrics());
    }

    /**
     * columnWidth is taken as a pixel width and is not converted.
     */
    public GridAutoFitLayoutManager(Context context, int columnWidth, int orientation, boolean reverseLayout) {
        // Initially set spanCount to 1.
        super(context, 1, orientation, reverseLayout);
        setColumnWidth(resolveColumnWidth(context, columnWidth));
    }

    public GridAutoFitLayoutManager(Context context, int unit, int size) {
        // Initially set spanCount to 1.
        super(context, 1);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The int cast truncates, so a size that converts to less than 1 px falls back to the 48dp
        // default.
        int columnWidth = (int) TypedValue.applyDimension(unit, size, displayMetrics);
        setColumnWidth(resolveColumnWidth(context, columnWidth));
    }

    public void setColumnWidth(int newColumnWidth) {
        // Zero, negative and unchanged widths are ignored, so only a real change raises
        // sizeChanged.
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth;
            sizeChanged = true;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();
        int height = getHeight();
        int orientation = getOrientation();
        if (sizeChanged && columnWidth > 0 && width > 0 && height > 0) {
            int totalSpace = orientation == VERTICAL
                    ? width - getPaddingRight() - getPaddingLeft()
                    : height - getPaddingTop() - getPaddingBottom();
            setSpanCount(Math.max(1, totalSpace / columnWidth));
            sizeChanged = false;
        }

        // Logs the current width before laying out the children.
        timber.log.Timber.d("recycler width layout:" + width);
        super.onLayoutChildren(recycler, state);
    }
}
