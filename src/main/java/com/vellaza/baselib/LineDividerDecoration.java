/*
 * Draws a line drawable under each RecyclerView child that is currently laid out, from 10 pixels
 * past the left padding to the right padding edge.
 */
package com.vellaza.baselib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LineDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public LineDividerDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The 10 is raw pixels and is not scaled by screen density.
        int left = (parent.getPaddingLeft())+10;
        int right = parent.getWidth() - (parent.getPaddingRight());

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height. No item offsets are added, so no extra space is reserved for it.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
