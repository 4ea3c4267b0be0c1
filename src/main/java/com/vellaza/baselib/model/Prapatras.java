/*
 * One row of the forms list (id, name, question count, draft marker) or of a form's submissions
 * (id, submitted_at, comment count and a preview of the first answers). Gson fills it from the
 * backend; draft is set on the device from the draft store.
 */
package com.vellaza.baselib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Prapatras {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("number_of_questions")
    private int number_of_questions;
    private transient boolean draft;
    @Expose
    @SerializedName("submitted_at")
    private Date submitted_at;
    @Expose
    @SerializedName("comment_count")
    private int comment_count;
    /**
     * Question and answer pairs of the submission, in form order.
     */
    @Expose
    @SerializedName("preview")
    private List<Prapatra> preview;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumber_of_questions() {
        return number_of_questions;
    }

    public boolean isDraft() {
        return draft;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public Date getSubmitted_at() {
        return submitted_at;
    }

    public int getComment_count() {
        return comment_count;
    }

    public List<Prapatra> getPreview() {
        return preview;
    }
}
