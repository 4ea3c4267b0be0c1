/*
 * Pairs the definition of one form field with the answer state the user builds while filling it
 * in. The definition fields have getters only, apart from id and field_type, which also have
 * setters. answer, address, upload_image, upload_File, the two range texts and the two check flags
 * have setters for the filling screen to write. Nothing in the class validates anything; the two
 * boolean flags only hold what callers set.
 */
package com.vellaza.baselib.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One field (question) of a form as the server sends it, plus the answer state kept while the
 * form is filled in (answer, address, chosen image or file, range ends, validation flags).
 */
public class Prapatra {
    private int id;
    private String field_type;
    private String question;
    private String question_image;
    /**
     * Boxed Boolean, so it is null rather than false when the value was never filled, and unboxing
     * it in a condition would then throw.
     */
    private Boolean required;
    private String default_value;
    private ArrayList<ChoiceOptions> options;
    /**
     * Zero when the value was never filled, as is rating_max_step.
     */
    private int character_limit;
    private String character_limit_type;
    /**
     * May be null. getNumber_range returns this list itself, so a caller that changes it changes
     * this field.
     */
    private List<Integer> number_range;
    private int rating_max_step;

    private String answer;
    private String address;
    /**
     * Marked transient, so Gson by default skips it both ways and the chosen image stays in memory
     * only; upload_File, a String, is not excluded.
     */
    private transient File upload_image;
    private String upload_File;
    /**
     * Range ends are kept as the user typed them and are not parsed here, so they may be empty or
     * non-numeric.
     */
    private String numberRangeFromText;
    private String numberRangeToText;
    private boolean is_mandatory_check;
    private boolean is_minmax_check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestion_image() {
        return question_image;
    }

    public Boolean getRequired() {
        return required;
    }

    public String getDefault_value() {
        return default_value;
    }

    public ArrayList<ChoiceOptions> getOptions() {
        return options;
    }

    public int getCharacter_limit() {
        return character_limit;
    }

    public String getCharacter_limit_type() {
        return character_limit_type;
    }

    public List<Integer> getNumber_range() {
        return number_range;
    }

    public int getRating_max_step() {
        return rating_max_step;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public File getUpload_image() {
        return upload_image;
    }

    public void setUpload_image(File upload_image) {
        this.upload_image = upload_image;
    }

    public String getUpload_File() {
        return upload_File;
    }

    public void setUpload_File(String upload_File) {
        this.upload_File = upload_File;
    }

    public String getNumberRangeFromText() {
        return numberRangeFromText;
    }

    public void setNumberRangeFromText(String numberRangeFromText) {
        this.numberRangeFromText = numberRangeFromText;
    }

    public String getNumberRangeToText() {
        return numberRangeToText;
    }

    public void setNumberRangeToText(String numberRangeToText) {
        this.numberRangeToText = numberRangeToText;
    }

    public boolean is_mandatory_check() {
        return is_mandatory_check;
    }

    public void setIs_mandatory_check(boolean is_mandatory_check) {
        this.is_mandatory_check = is_mandatory_check;
    }

    public boolean is_minmax_check() {
        return is_minmax_check;
    }

    public void setIs_minmax_check(boolean is_minmax_check) {
        this.is_minmax_check = is_minmax_check;
    }
}
