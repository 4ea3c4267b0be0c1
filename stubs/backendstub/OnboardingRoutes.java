/*
 * Part of the backend stand-in (see BackendStub): the onboarding area's calls (OTP, login by OTP,
 * access requests, device registration), seeded from seed/onboarding.json.
 */
package backendstub;

import com.google.gson.JsonObject;

import java.util.Random;

class OnboardingRoutes {

    private static final Random RANDOM = new Random();

    static void register(final BackendStub server) {
        server.seed("onboarding");

        // OTP request: issues a new 4-digit code for the number into "otps"; the phone gets it as
        // the SMS "Your OTP is <code>".
        server.openRoute("POST", "/api/v1/appusers/otp", request -> {
            String mobileNumber = request.json().getAsJsonObject("appuser").get("mobile_number").getAsString();
            JsonObject otp = server.find("otps", "mobile_number", mobileNumber);
            if (otp == null) {
                otp = new JsonObject();
                otp.addProperty("mobile_number", mobileNumber);
                otp = server.add("otps", otp);
            }
            otp.addProperty("code", 1000 + RANDOM.nextInt(9000));
            return Reply.json(new JsonObject());
        });

        // Login by OTP: 412 for a number that is no user, 401 for a code other than the one
        // issued; else the user with a token (a new one after a logout).
        server.openRoute("POST", "/api/v1/appusers", request -> {
            JsonObject sent = request.json().getAsJsonObject("appuser");
            String mobileNumber = sent.get("mobile_number").getAsString();
            JsonObject user = server.find("appusers", "mobile_number", mobileNumber);
            if (user == null) {
                return Reply.error(412, "no member with this number");
            }
            JsonObject otp = server.find("otps", "mobile_number", mobileNumber);
            if (otp == null || !sent.has("code") || otp.get("code").getAsInt() != sent.get("code").getAsInt()) {
                return Reply.error(401, "wrong otp");
            }
            server.table("otps").remove(otp);
            if (!user.has("token") || user.get("token").isJsonNull()) {
                user.addProperty("token", "tok-" + user.get("id").getAsInt() + "-" + RANDOM.nextInt(100000));
            }
            return Reply.json(wrap(user));
        });

        // Access request: 422 when the number has asked already, else stored with 201.
        server.openRoute("POST", "/api/v1/access_requests", request -> {
            JsonObject accessRequest = request.json();
            if (server.find("access_requests", "mobile_number", accessRequest.get("mobile_number").getAsString()) != null) {
                return Reply.error(422, "already requested");
            }
            return Reply.json(201, server.add("access_requests", accessRequest));
        });

        // Device registration: 422 when this user has the token registered already.
        server.route("POST", "/api/v1/devices", request -> {
            JsonObject device = request.json();
            for (JsonObject existing : server.table("devices")) {
                if (existing.get("appuser_id").getAsInt() == request.user.get("id").getAsInt()
                        && existing.get("registration_id").equals(device.get("registration_id"))) {
                    return Reply.error(422, "already registered");
                }
            }
            device.addProperty("appuser_id", request.user.get("id").getAsInt());
            return Reply.json(201, server.add("devices", device));
        });
    }

    private static JsonObject wrap(JsonObject user) {
        JsonObject appuser = new JsonObject();
        appuser.add("appuser", user);
        return appuser;
    }
}
