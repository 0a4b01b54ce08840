/*
 * Reserves a gap of mHeight pixels below every list item and draws the divider drawable into those
 * gaps. The divider is inset horizontally by the same height on both sides.
 */
package com.vellavik.apps.consumables.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider decoration for the lists.
 */

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mHeight;

    /**
     * Divider creation
     * @param heightId The height of the divider, 0 for same as drawable's.
     */
    public ListDividerDecoration(Context context, int dividerDrawableId, int heightId) {
        mDivider = ContextCompat.getDrawable(context, dividerDrawableId);
        // An id of 0 or below falls back to the drawable's intrinsic height.
        if (heightId > 0) {
            mHeight = context.getResources().getDimensionPixelSize(heightId);
        }
        else {
            mHeight = mDivider.getIntrinsicHeight();
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mHeight;
        int right = parent.getWidth() - parent.getPaddingRight() - mHeight;

        // The last attached child is left out, so no divider is drawn under it, though its bottom
        // gap is still reserved. Example: 5 visible children get dividers below the first 4.
        int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin so the divider fills the reserved gap.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + mHeight;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }
}
