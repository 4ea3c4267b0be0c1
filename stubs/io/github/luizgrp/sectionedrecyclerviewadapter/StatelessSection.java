/*
 * Stand-in for StatelessSection of the SectionedRecyclerViewAdapter library 1.1.x (not served for
 * the support library): a section that has no loading or failed state.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }
}
