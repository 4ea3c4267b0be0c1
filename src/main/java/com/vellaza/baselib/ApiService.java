package com.vellaza.baselib;

import com.google.gson.JsonObject;
import com.vellaza.baselib.model.Appuser;
import com.vellaza.baselib.model.MyReport;
import com.vellaza.baselib.model.Broadcast;
import com.vellaza.baselib.model.BroadcastList;

import java.util.List;
import com.vellaza.baselib.model.form_model.RenderPrapatraModel;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's calls. Each takes the header "Token token=<token>,mobile_number=<mobile>" as
 * Authorization and, where it answers in a language, the locale as the "locale" query parameter.
 */
public interface ApiService {

    @POST("api/v1/appusers/logout")
    Call<Void> logout(@Header("Authorization") String authorization, @Body Appuser appuser);

    @GET("api/v1/broadcasts")
    Call<List<BroadcastList>> getBroadcasts(@Header("Authorization") String authorization, @Query("locale") String locale, @Query("page") int page);

    @GET("api/v1/broadcasts/{id}")
    Call<Broadcast> getBroadcast(@Header("Authorization") String authorization, @Query("locale") String locale, @Path("id") int id);
    @GET("api/v1/prapatras/{id}/fields")
    Call<RenderPrapatraModel> getFormFields(@Header("Authorization") String authorization, @Query("locale") String locale,
                                            @Path("id") int prapatraId);

    @POST("api/v1/prapatras/{id}/submissions")
    Call<JsonObject> submitForm(@Header("Authorization") String authorization, @Path("id") int prapatraId,
                                @Body HashMap<String, Object> submission);

    @POST("api/v1/submissions/{id}/attachments")
    Call<ResponseBody> uploadAttachment(@Header("Authorization") String authorization, @Path("id") int submissionId,
                                        @Query("field_id") int fieldId, @Query("field_type") String fieldType,
                                        @Query("attachment_name") String attachmentName, @Body RequestBody file);

    @GET("api/v1/reports")
    Call<MyReport> getReports(@Header("Authorization") String authorization);

    @GET("api/v1/reports/{id}")
    Call<MyReport> getReport(@Header("Authorization") String authorization, @Path("id") int id, @Query("include") String include);

    @GET("api/v1/appusers/profile")
    Call<Appuser> getProfile(@Header("Authorization") String authorization, @Query("locale") String locale);

    @PUT("api/v1/appusers/profile")
    Call<Appuser> updateProfile(@Header("Authorization") String authorization, @Query("locale") String locale, @Body Appuser appuser);
}
