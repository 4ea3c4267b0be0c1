package com.vellaza.baselib.ui;

/**
 * Another name for {@link OnItemClickListener}.
 */
public interface OnDocumentClickListener extends DocumentClickListener {
}
