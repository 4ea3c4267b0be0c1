/*
 * Mirrors selected R constants of this module as plain int fields, one nested class per resource
 * type and one field per resource, each named exactly as its R entry. Each holder field is
 * assigned straight from its R constant, so code can pass either one to the same Android call.
 */
package com.vellaza.formbuilderlib;

/**
 * Holds the resource identifiers that the form builder adapters use, grouped by resource type, one
 * nested class per type. Unlike the other libraries' holders it keeps no numbers of its own: each
 * field names the id that aapt gives the resource in R.
 */
public final class FormBuilderResources {

    /**
     * Adding a resource means adding a field with the same name as in R, and the right-hand side
     * must name an existing R entry or the class will not compile.
     */
    public static final class LayoutRes {
        public static final int fetch_form_items = R.layout.fetch_form_items;
        public static final int recyclerview_footer_layout = R.layout.recyclerview_footer_layout;
        public static final int list_submission_header = R.layout.list_submission_header;
        public static final int list_submission_item_layout = R.layout.list_submission_item_layout;
        public static final int multichoice_with_image_item = R.layout.multichoice_with_image_item;
        public static final int checkbox_choice_item = R.layout.checkbox_choice_item;
    }

    public static final class IdRes {
        public static final int pbFooter = R.id.pbFooter;
        public static final int llParent = R.id.llParent;
        public static final int imgDraft = R.id.imgDraft;
        /**
         * Spelled as the id is in R, forbuilderlib, so that the reference resolves.
         */
        public static final int forbuilderlib_form_name = R.id.forbuilderlib_form_name;
        public static final int txtNumberOfQuestions = R.id.txtNumberOfQuestions;
        public static final int llListSubmission = R.id.llListSubmission;
        public static final int llQuestionAnswer = R.id.llQuestionAnswer;
        public static final int txtDate = R.id.txtDate;
        public static final int txtTime = R.id.txtTime;
        public static final int txtComments = R.id.txtComments;
        public static final int view_negative_margin = R.id.view_negative_margin;
        public static final int txtListCount = R.id.txtListCount;
        public static final int chChoices = R.id.chChoices;
        public static final int llCheckedItem = R.id.llCheckedItem;
        public static final int txtCheckBoxName = R.id.txtCheckBoxName;
        public static final int llParentItem = R.id.llParentItem;
        public static final int imgCheckbox = R.id.imgCheckbox;
        public static final int txtCheckbox = R.id.txtCheckbox;
    }

    /**
     * Only one drawable, one dimension and two colours are mirrored, and any other resource of
     * those types has no field here.
     */
    public static final class DrawableRes {
        public static final int ic_default_product_image = R.drawable.ic_default_product_image;
    }

    public static final class DimenRes {
        public static final int app_text_size_medium = R.dimen.app_text_size_medium;
    }

    public static final class ColorRes {
        public static final int background_tertiary = R.color.background_tertiary;
        public static final int header_border_background = R.color.header_border_background;
    }
}
