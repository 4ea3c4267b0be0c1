package com.vellaza.formbuilderlib.listener;

import com.vellaza.baselib.model.ChoiceOptions;

import java.util.ArrayList;

/**
 * Keeps the select-all control of a multiple choice list in step with its options.
 */
public interface ChoiceSelectionListener {
    boolean areAllChecked(ArrayList<ChoiceOptions> choices);

    void setSelectAllChecked(boolean isChecked);
}
