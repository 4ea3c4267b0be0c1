/*
 * Runs on the job queue to post a form's answers, then upload its files against the submission id
 * the server returns. onRun posts the submit result first, and only a successful submit leads to
 * uploads; a failing upload stops the rest. Any exception from onRun, including the one raised for
 * 504, goes to shouldReRunOnThrowable. A re-run starts again from the answers.
 */
package com.vellaza.formbuilderlib.job;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.JsonObject;
import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.utils.AppUtils;
import com.vellaza.formbuilderlib.event.SubmitFormEvent;
import com.vellaza.formbuilderlib.event.UploadAttachmentEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Sends a filled-in form: first the answers (field id to text) with the source it was opened
 * from, then each attachment (field id to field_type, attachment_name, attachment_uri) of the new
 * submission. Posts SubmitFormEvent and then UploadAttachmentEvent with the HTTP codes. Offline
 * (504) the job is kept and sent again later.
 */
public class SubmitFormJob extends Job {
    private int formId;
    private String token, mobileNumber;
    /**
     * Maps field id to upload details; each entry becomes one upload, in the map's iteration
     * order.
     */
    private Map<Integer, HashMap<String, String>> attachments;
    private Map<Integer, String> answers;
    private String source;
    private int sourceId;

    public SubmitFormJob(int formId, String token, String mobileNumber, Map<Integer, HashMap<String, String>> attachments,
                         Map<Integer, String> answers, String source, int sourceId) {
        super(new Params(1));
        this.formId = formId;
        this.token = token;
        this.mobileNumber = mobileNumber;
        this.attachments = attachments;
        this.answers = answers;
        this.source = source;
        this.sourceId = sourceId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // The same header is used for the submit and for every upload.
        String authorization = "Token token=" + token + ",mobile_number=" + mobileNumber;
        ApiService apiService = ApiFactory.createApiService();
        HashMap<String, Object> submission = new HashMap<>();
        submission.put("answers", answers);
        submission.put("source", source);
        submission.put("source_id", sourceId);
        Response<JsonObject> response = apiService.submitForm(authorization, formId, submission).execute();
        // Posted before the 504 check, so subscribers get a SubmitFormEvent with 504 on each
        // offline attempt.
        EventBus.getDefault().post(new SubmitFormEvent(response.code()));
        if (response.code() == 504) {
            throw new IOException("Offline: the form is sent again later");
        }
        if (!response.isSuccessful()) {
            return;
        }
        // The new submission's id, read from the JSON body's "id" member, is the target of every
        // upload below.
        int submissionId = response.body().get("id").getAsInt();
        // Starts as the submit code, so with no attachments the UploadAttachmentEvent carries that
        // code, for example 201.
        int uploadCode = response.code();
        for (Map.Entry<Integer, HashMap<String, String>> attachment : attachments.entrySet()) {
            HashMap<String, String> details = attachment.getValue();
            String mimeType = AppUtils.getMimeType(details.get("attachment_name"));
            // When getMimeType returns null, the file is sent as application/octet-stream.
            RequestBody file = RequestBody.create(MediaType.parse(mimeType == null ? "application/octet-stream" : mimeType),
                    new File(details.get("attachment_uri")));
            Response<ResponseBody> upload = apiService.uploadAttachment(authorization, submissionId, attachment.getKey(),
                    details.get("field_type"), details.get("attachment_name"), file).execute();
            uploadCode = upload.code();
            // With three attachments where the second returns 500, the third is not sent and the
            // event carries 500. No exception is thrown here, so a failed upload does not re-run
            // the job.
            if (!upload.isSuccessful()) {
                break;
            }
        }
        EventBus.getDefault().post(new UploadAttachmentEvent(uploadCode));
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Every throwable gets a re-run, with a delay of 1000 ms that doubles on each run: 1000,
        // 2000, 4000 ms and so on.
        return RetryConstraint.createExponentialBackoff(runCount, 1000);
    }
}
