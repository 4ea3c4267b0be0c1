package com.vellaza.reportlib.decoration;

import android.content.Context;

import com.vellaza.baselib.LineDividerDecoration;

/**
 * The line between two comments: the same line as in the other lists.
 */
public class CommentItemDecoration extends LineDividerDecoration {

    public CommentItemDecoration(Context context) {
        super(context);
    }
}
