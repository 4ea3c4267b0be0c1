package com.vellaza.baselib;

import com.google.gson.JsonObject;
import com.vellaza.baselib.job.LogoutJob;
import com.vellaza.baselib.model.Appuser;
import com.vellaza.baselib.model.AppuserInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LogoutJobTest extends AppTestBase {

    @Test
    public void logoutJobEndsTheTokenAtTheServer() throws Exception {
        JsonObject user = logIn("9876543210");
        AppuserInfo info = new AppuserInfo();
        info.setMobileNumber("9876543210");
        Appuser appuser = new Appuser();
        appuser.setAppuser(info);

        AppController.getInstance().getJobManager()
                .addJobInBackground(new LogoutJob("Token token=tok-asha-1,mobile_number=9876543210", appuser));

        waitUntil(() -> backend.table("logouts").size() == 1);
        assertEquals(1, backend.table("logouts").get(0).get("appuser_id").getAsInt());
        assertTrue(user.get("token").isJsonNull());
    }
}
