/*
 * Adds spacing around each RecyclerView item. The constructors turn dimension resources into pixel
 * offsets once, and getItemOffsets applies them to every child. It drops the top margin on the
 * first adapter item and the bottom margin on the last, so the list gets no extra gap at either
 * end.
 */
package com.vellavik.apps.consumables.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int mLeftOffset;
    private final int mRightOffset;
    private final int mTopOffset;
    private final int mBottomOffset;

    private MarginDecoration(int leftOffset, int rightOffset, int topOffset, int bottomOffset) {
        mLeftOffset = leftOffset;
        mRightOffset = rightOffset;
        mTopOffset = topOffset;
        mBottomOffset = bottomOffset;
    }

    /**
     * Uses the one resource for all four sides.
     */
    public MarginDecoration(Context context, @DimenRes int margin) {
        this(context.getResources().getDimensionPixelSize(margin), context.getResources().getDimensionPixelSize(margin), context.getResources().getDimensionPixelSize(margin), context.getResources().getDimensionPixelSize(margin));
    }

    public MarginDecoration(Context context, @DimenRes int leftMargin, @DimenRes int rightMargin,
                            @DimenRes int topMargin, @DimenRes int bottomMargin) {
        this(context.getResources().getDimensionPixelSize(leftMargin), context.getResources().getDimensionPixelSize(rightMargin),
                context.getResources().getDimensionPixelSize(topMargin), context.getResources().getDimensionPixelSize(bottomMargin));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent,
                               RecyclerView.State state) {
        final int pos = parent.getChildAdapterPosition(view);
        int left = mLeftOffset;
        int top = mTopOffset;
        int right = mRightOffset;
        int bottom = mBottomOffset;
        // With an 8px margin and three items, item 0 gets top 0 and bottom 8, item 1 gets 8 and 8,
        // and item 2 gets top 8 and bottom 0.
        if (pos == 0) {
            top = 0;
        }
        // A one-item list matches both checks, so it gets neither top nor bottom offset. This line
        // needs an adapter to be attached.
        if (pos == parent.getAdapter().getItemCount() - 1) {
            bottom = 0;
        }
        outRect.set(left, top, right, bottom);
    }
}
