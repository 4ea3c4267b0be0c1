package com.vellaza.formbuilderlib.listener;

/**
 * Told which option of a single choice list was tapped.
 */
public interface OnChoiceClickListener {
    void onChoiceClick(int position);
}
