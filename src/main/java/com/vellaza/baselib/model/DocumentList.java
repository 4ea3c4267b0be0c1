/*
 * One uploaded file (document or image) of a broadcast or a page, read through Gson. Serializable
 * because lists of it travel in fragment arguments.
 */
package com.vellaza.baselib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DocumentList implements Serializable {
    /**
     * Gson fills these package-private fields directly by reflection, so parsing does not go
     * through the setters below.
     */
    @SerializedName("id")
    int id;
    @SerializedName("direct_upload_url")
    String directUploadUrl;
    @SerializedName("upload_file_name")
    String uploadFileName;
    /**
     * A long, so sizes beyond the int range fit; when absent from the JSON it reads as 0, like id.
     */
    @SerializedName("upload_file_size")
    long uploadFileSize;
    /**
     * Kept as the raw string the server sends; nothing here checks it against known types.
     */
    @SerializedName("upload_content_type")
    String uploadContentType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDirectUploadUrl() {
        return directUploadUrl;
    }

    public void setDirectUploadUrl(String directUploadUrl) {
        this.directUploadUrl = directUploadUrl;
    }

    public String getUploadFileName() {
        return uploadFileName;
    }

    public void setUploadFileName(String uploadFileName) {
        this.uploadFileName = uploadFileName;
    }

    public long getUploadFileSize() {
        return uploadFileSize;
    }

    public void setUploadFileSize(long uploadFileSize) {
        this.uploadFileSize = uploadFileSize;
    }

    public String getUploadContentType() {
        return uploadContentType;
    }

    public void setUploadContentType(String uploadContentType) {
        this.uploadContentType = uploadContentType;
    }
}
