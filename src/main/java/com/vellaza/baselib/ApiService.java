package com.vellaza.baselib;

import com.google.gson.JsonObject;
import com.vellaza.baselib.model.Appuser;
import com.vellaza.baselib.model.form_model.RenderPrapatraModel;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's calls. Each takes the header "Token token=<token>,mobile_number=<mobile>" as
 * Authorization and, where it answers in a language, the locale as the "locale" query parameter.
 */
public interface ApiService {

    @POST("api/v1/appusers/logout")
    Call<Void> logout(@Header("Authorization") String authorization, @Body Appuser appuser);

    // Retrofit takes no @Path after a @Query, so this call sends its locale as a header.
    @GET("api/v1/prapatras/{id}/fields")
    Call<RenderPrapatraModel> getFormFields(@Header("Authorization") String authorization, @Header("locale") String locale,
                                            @Path("id") int prapatraId);

    @POST("api/v1/prapatras/{id}/submissions")
    Call<JsonObject> submitForm(@Header("Authorization") String authorization, @Path("id") int prapatraId,
                                @Body HashMap<String, Object> submission);

    @POST("api/v1/submissions/{id}/attachments")
    Call<ResponseBody> uploadAttachment(@Header("Authorization") String authorization, @Path("id") int submissionId,
                                        @Query("field_id") int fieldId, @Query("field_type") String fieldType,
                                        @Query("attachment_name") String attachmentName, @Body RequestBody file);
}
