/*
 * Declares the backend's REST calls as a Retrofit interface. Each method returns a Call that the
 * caller enqueues, as OnBoardingActivity does with requestOtp and ProfileActivity does with
 * updateProfile. Calls that need a signed-in user take the Authorization header, and list calls
 * take a page number for paging.
 */
package com.vellaza.baselib;

import com.google.gson.JsonObject;
import com.vellaza.baselib.model.Appuser;
import com.vellaza.baselib.model.Device;
import com.vellaza.baselib.model.RequestAccessModel;
import com.vellaza.baselib.model.Prapatras;
import com.vellaza.baselib.model.Bucket;
import com.vellaza.baselib.model.PageD;
import com.vellaza.baselib.model.PageG;
import com.vellaza.baselib.model.PageL;
import com.vellaza.baselib.model.Pages;
import com.vellaza.baselib.model.MyReport;
import com.vellaza.baselib.model.Broadcast;
import com.vellaza.baselib.model.BroadcastList;
import com.vellaza.baselib.model.form_model.RenderPrapatraModel;

import java.util.HashMap;
import java.util.List;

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

    /**
     * The Appuser body goes along with the header, and the answer is typed as Void, so it has no
     * body to read.
     */
    @POST("api/v1/appusers/logout")
    Call<Void> logout(@Header("Authorization") String authorization, @Body Appuser appuser);

    @GET("api/v1/buckets")
    Call<List<Bucket>> getBuckets(@Header("Authorization") String authorization, @Query("locale") String locale);

    /**
     * Pages of one bucket, fetched one page number at a time.
     */
    @GET("api/v1/pages")
    Call<Pages> getPages(@Header("Authorization") String authorization, @Query("locale") String locale,
                         @Query("bucket_id") int bucketId, @Query("page") int page);

    /**
     * This call and the next two take the same bucket and page id and differ only in path and in
     * the model the answer is read into.
     */
    @GET("api/v1/pages/detail")
    Call<PageD> getPageD(@Header("Authorization") String authorization, @Query("locale") String locale,
                         @Query("bucket_id") int bucketId, @Query("id") int pageId);

    @GET("api/v1/pages/list")
    Call<PageL> getPageDetail(@Header("Authorization") String authorization, @Query("locale") String locale,
                              @Query("bucket_id") int bucketId, @Query("id") int pageId);

    @GET("api/v1/pages/gallery")
    Call<PageG> getPageGallery(@Header("Authorization") String authorization, @Query("locale") String locale,
                               @Query("bucket_id") int bucketId, @Query("id") int pageId);
    /**
     * Broadcast list, paged like getPages.
     */
    @GET("api/v1/broadcasts")
    Call<List<BroadcastList>> getBroadcasts(@Header("Authorization") String authorization, @Query("locale") String locale, @Query("page") int page);

    /** The locale is a path segment here: Retrofit takes no @Path after a @Query. */
    @GET("api/v1/{locale}/broadcasts/{id}")
    Call<Broadcast> getBroadcast(@Header("Authorization") String authorization, @Path("locale") String locale, @Path("id") int id);

    // Retrofit takes no @Path after a @Query, so this call sends its locale as a header.
    @GET("api/v1/prapatras/{id}/fields")
    Call<RenderPrapatraModel> getFormFields(@Header("Authorization") String authorization, @Header("locale") String locale,
                                            @Path("id") int prapatraId);

    /**
     * The submission map is sent as a JSON object, the answer is left as a raw JsonObject, and no
     * locale is sent.
     */
    @POST("api/v1/prapatras/{id}/submissions")
    Call<JsonObject> submitForm(@Header("Authorization") String authorization, @Path("id") int prapatraId,
                                @Body HashMap<String, Object> submission);

    /**
     * The file goes as the raw request body, while the field id, field type and attachment name
     * travel as query parameters on the submission's URL.
     */
    @POST("api/v1/submissions/{id}/attachments")
    Call<ResponseBody> uploadAttachment(@Header("Authorization") String authorization, @Path("id") int submissionId,
                                        @Query("field_id") int fieldId, @Query("field_type") String fieldType,
                                        @Query("attachment_name") String attachmentName, @Body RequestBody file);

    /**
     * Takes no Authorization header, since it is called before the user has a token;
     * OnBoardingActivity reads only whether it succeeded.
     */
    @POST("api/v1/appusers/otp")
    Call<ResponseBody> requestOtp(@Body Appuser appuser);

    /**
     * Also sent without an Authorization header.
     */
    @POST("api/v1/appusers")
    Call<Appuser> postAppuser(@Body Appuser appuser);

    /**
     * Sent without an Authorization header, with only the RequestAccessModel body.
     */
    @POST("api/v1/access_requests")
    Call<ResponseBody> requestAccess(@Body RequestAccessModel requestAccessModel);

    /**
     * The device is registered under the user's Authorization header.
     */
    @POST("api/v1/devices")
    Call<ResponseBody> registerDevice(@Header("Authorization") String authorization, @Body Device device);

    @GET("api/v1/prapatras")
    Call<List<Prapatras>> getForms(@Header("Authorization") String authorization, @Query("locale") String locale,
                                   @Query("page") int page);

    @GET("api/v1/prapatras/{id}/submissions")
    Call<List<Prapatras>> getSubmissions(@Header("Authorization") String authorization, @Path("id") int prapatraId,
                                         @Query("locale") String locale);

    /**
     * One submission of one form, addressed by both ids.
     */
    @GET("api/v1/prapatras/{id}/submissions/{submission_id}")
    Call<RenderPrapatraModel> getSubmission(@Header("Authorization") String authorization, @Path("id") int prapatraId,
                                            @Path("submission_id") int submissionId, @Query("locale") String locale);
    @GET("api/v1/reports")
    Call<MyReport> getReports(@Header("Authorization") String authorization);

    /**
     * Same model as getReports, for one report, with an extra include query parameter.
     */
    @GET("api/v1/reports/{id}")
    Call<MyReport> getReport(@Header("Authorization") String authorization, @Path("id") int id, @Query("include") String include);

    @GET("api/v1/appusers/profile")
    Call<Appuser> getProfile(@Header("Authorization") String authorization, @Query("locale") String locale);

    /**
     * ProfileActivity sends the Appuser wrapping the completed AppuserInfo here; the same path
     * with GET is getProfile.
     */
    @PUT("api/v1/appusers/profile")
    Call<Appuser> updateProfile(@Header("Authorization") String authorization, @Query("locale") String locale, @Body Appuser appuser);
}
