/*
 * Carries one draft answer between the form screen and DraftDatabaseHelper. getAnswers fills it
 * from a cursor row, and saveAnswer reads it back into the row that replaces the field's earlier
 * one.
 */
package com.vellaza.formbuilderlib.entity;

/**
 * One saved answer of a form draft: one row per (form, field) in DraftDatabaseHelper.
 */
public class DraftAnswer {
    private int formId;
    private int fieldId;
    /**
     * Saved next to the answer in the same row; a null here is written as SQL NULL.
     */
    private String fieldType;
    private String answer;

    public int getFormId() {
        return formId;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public int getFieldId() {
        return fieldId;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
