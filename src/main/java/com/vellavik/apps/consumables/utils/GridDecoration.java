/*
 * Adds spacing around RecyclerView items laid out in columns. Items get the inner offset on top,
 * on the bottom and between columns, and the outer offset on the left of the first column and the
 * right of the last. The column count is the GridLayoutManager span count, or 1 for any other
 * layout manager.
 */
package com.vellavik.apps.consumables.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Offsets the items of a GridLayoutManager
 */
public class GridDecoration extends RecyclerView.ItemDecoration {

    private final int mInnerOffset;
    private final int mOuterOffset;

    private GridDecoration(int innerOffset, int outerOffset) {
        mInnerOffset = innerOffset;
        mOuterOffset = outerOffset;
    }

    /**
     * A resource id of 0 means a zero offset, and the dimension lookup is skipped.
     */
    public GridDecoration(Context context, int innerOffsetId, int outerOffsetId) {
        this(
            innerOffsetId == 0 ? 0 : context.getResources().getDimensionPixelSize(innerOffsetId),
            outerOffsetId != 0 ? context.getResources().getDimensionPixelSize(outerOffsetId) : 0
        );
    }

    public GridDecoration(Context context, int innerOffsetId) {
        this(context, innerOffsetId, 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int columnCount = getColumnCount(parent);
        int pos = parent.getChildAdapterPosition(view);

        int innerOffset = mInnerOffset;
        // Treats each item as taking one span. Example: with 3 columns, position 5 is column 2, so
        // left is inner and right is outer. With 1 column both sides are outer.
        int column = pos % columnCount;

        int left = (column == 0 ? mOuterOffset : innerOffset);
        int right = (column == columnCount - 1 ? mOuterOffset : innerOffset);
        outRect.set(left, innerOffset, right, innerOffset);
    }

    private int getColumnCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        GridLayoutManager gridLayoutManager = (layoutManager instanceof GridLayoutManager) ? (GridLayoutManager) layoutManager : null;
        return (gridLayoutManager != null) ? gridLayoutManager.getSpanCount() : 1;
    }
}
