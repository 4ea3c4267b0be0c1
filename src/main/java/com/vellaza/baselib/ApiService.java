package com.vellaza.baselib;

import com.vellaza.baselib.model.Appuser;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The backend's calls. Each takes the header "Token token=<token>,mobile_number=<mobile>" as
 * Authorization and, where it answers in a language, the locale as the "locale" query parameter.
 */
public interface ApiService {

    @POST("api/v1/appusers/logout")
    Call<Void> logout(@Header("Authorization") String authorization, @Body Appuser appuser);
}
