/*
 * Floating action button whose setImageResource keeps the current image matrix across an image
 * change.
 */
package com.vellavik.apps.consumables.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Floating action button that keeps its image matrix when the image resource is changed.
 */
public class FixedFab extends FloatingActionButton {

    public FixedFab(Context context) {
        super(context);
    }

    public FixedFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageResource(int resId) {
        // The matrix is captured before super swaps the drawable, then applied again so the new
        // image keeps the earlier transform.
        Matrix imageMatrix = getImageMatrix();
        super.setImageResource(resId);
        setImageMatrix(imageMatrix);
    }
}
