/*
 * Renders a server-defined form one field per page and carries it from fetch through draft saving
 * to submission. onResume fetches the fields once through Retrofit and reposts the result over
 * EventBus to onFetchFormFieldsEvent. That handler pre-fills defaults, lifts out the end_message
 * field, appends a SUBMIT sentinel, restores any saved draft and binds both the paged form list
 * and the question list to the same prapatraList. Pickers, activity results and address events
 * write answers back into that list and raise hasChanges, which decides whether leaving goes
 * through SaveDraftDialog. Submission runs as a SubmitFormJob whose result events replace the form
 * with a result screen, and those events arrive only while the activity is registered between
 * onStart and onStop.
 */
package com.vellaza.formbuilderlib.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.PagerSnapHelper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.birbit.android.jobqueue.JobManager;
import com.squareup.picasso.Picasso;
import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.JobManagerProvider;
import com.vellaza.baselib.dialog.DatePickerFragment;
import com.vellaza.baselib.event.GetAddressEvent;
import com.vellaza.baselib.model.ChoiceOptions;
import com.vellaza.baselib.model.Prapatra;
import com.vellaza.baselib.model.form_model.RenderPrapatraModel;
import com.vellaza.baselib.model.interlink_model.Interlink;
import com.vellaza.baselib.model.interlink_model.Item;
import com.vellaza.baselib.ui.ProgressLoader;
import com.vellaza.baselib.ui.SlideshowDialogFragment;
import com.vellaza.baselib.util.AnalyticsHelper;
import com.vellaza.baselib.util.LogUtils;
import com.vellaza.baselib.util.SelectorUtils;
import com.vellaza.baselib.util.SessionManager;
import com.vellaza.formbuilderlib.R;
import com.vellaza.formbuilderlib.adapter.FormRenderAdapter;
import com.vellaza.formbuilderlib.adapter.QuestionAdapter;
import com.vellaza.formbuilderlib.database.DraftDatabaseHelper;
import com.vellaza.formbuilderlib.dialog.SaveDraftDialog;
import com.vellaza.formbuilderlib.dialog.TimePickerFragment;
import com.vellaza.formbuilderlib.entity.DraftAnswer;
import com.vellaza.formbuilderlib.event.FetchFormFieldsEvent;
import com.vellaza.formbuilderlib.event.FormItemDecoration;
import com.vellaza.formbuilderlib.event.SubmitFormEvent;
import com.vellaza.formbuilderlib.event.UploadAttachmentEvent;
import com.vellaza.formbuilderlib.job.SubmitFormJob;
import com.vellaza.formbuilderlib.listener.AttachmentListener;
import com.vellaza.language.widget.ApplicationButton;
import com.vellaza.language.widget.ApplicationTextView;
import com.vellaza.webviewlib.CustomTabCallback;
import com.vellaza.webviewlib.WebViewLauncher;
import com.vellaza.webviewlib.interlink.InterlinkAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides its own view clicks (collapse card, save-draft bar, end message image), the activity
 * receives the date, time, attachment and exit-choice callbacks of the pickers, adapters and
 * SaveDraftDialog, so answer changes from those sources land in prapatraList and in the hasChanges
 * flag held here.
 */
@SuppressWarnings("unchecked")
public class NewFormRenderActivity extends BaseActivity implements View.OnClickListener,
        DatePickerFragment.OnDateSelectedListener, AttachmentListener,
        SaveDraftDialog.OnExitChoiceListener, TimePickerFragment.OnTimeSelectedListener {
    /**
     * Index of the image field whose picker was opened last; the camera (100) and gallery (200)
     * results in onActivityResult write the chosen file into prapatraList at this index.
     */
    int imagePosition;

    /**
     * Obtained from JobManagerProvider in initViews; submitFormData queues SubmitFormJob on it,
     * and the outcome comes back as EventBus events rather than a return value.
     */
    JobManager jobManager;
    private InputMethodManager inputMethodManager;

    /**
     * Set true in initViews and cleared in onResume right before the request, so the fields are
     * fetched once per activity instance; recreate() builds a new instance and therefore fetches
     * again.
     */
    Boolean shouldFetch;
    /**
     * Field list built by onFetchFormFieldsEvent; its last element is the SUBMIT sentinel, so
     * per-field loops stop at size() - 1. It stays null until a fetch succeeds, and the picker and
     * result callbacks index straight into it.
     */
    private List<Prapatra> prapatraList;
    /**
     * Position recorded by onAttachmentClick; the file-pick result (request code 44) stores its
     * path into prapatraList at this index.
     */
    int selectedPosition;

    /**
     * Form id taken from the intent in onCreate and, when still 0, from the session in onResume;
     * it keys the fetch, the draft rows and the submission.
     */
    private int prapatraId;
    private LinearLayout errorLayout;
    private ApplicationTextView responseMessageView;
    private ApplicationButton allFormsButton;
    private ImageView responseStatusIcon;

    /**
     * Built by setupInterlinks, which runs only after a submit result, with one section per
     * interlink group.
     */
    SectionedRecyclerViewAdapter interlinkAdapter;
    private RecyclerView formRecycler, deeplinkRecycler, questionRecycler;
    private FormRenderAdapter formAdapter;
    private QuestionAdapter questionAdapter;
    /**
     * formLayoutManager is an anonymous subclass that refuses vertical scrolling while isScrolling
     * is true; questionLayoutManager is created anew in each setupQuestionList call.
     */
    private LinearLayoutManager formLayoutManager, questionLayoutManager;
    /**
     * Attached to formRecycler so each fling settles on one field; its findSnapView gives the page
     * currently shown, which the scroll listener and the prev/next buttons turn into a position.
     */
    private PagerSnapHelper snapHelper;
    private LinearLayout bottomLayout;
    private ImageView expandCollapseIcon;
    private CardView expandCollapseCard;
    /**
     * Starts true, but initViews calls performClick on the card, and onClick flips it to false and
     * shows the question list, so the list opens expanded.
     */
    boolean isCollapsed = true;
    private ProgressBar progressBar;
    private TextView progressText;
    private ImageButton prevButton;
    private ImageButton nextButton;
    /**
     * While true, formLayoutManager blocks vertical scrolling of the form pages; setScrolling sets
     * it, and a touch on the form list, a prev/next click or confirmExit clears it.
     */
    boolean isScrolling;
    /**
     * Page index last read from the snap helper by the scroll listener or the prev/next buttons.
     */
    int currentPosition;
    private Context context;
    private RelativeLayout questionContainer;
    /**
     * Percentage shown by the progress bar and label, recomputed in updateProgress and kept within
     * 0..100; it keeps its previous value when the list holds only the SUBMIT page.
     */
    int progressPercent;
    private LinearLayout interlinkLayout;
    /**
     * Optional origin label and id from the intent; both are handed unchanged to SubmitFormJob.
     */
    private String source = null;
    private int sourceId;
    private Map<Integer, HashMap<String, String>> pendingAnswers;
    private Map<Integer, String> pendingOptions;
    private LinearLayout saveDraftLayout;
    /**
     * Draft store keyed by prapatraId; restoreSavedAnswers reads it, saveDraft writes one row per
     * field, and a successful submit or the delete choice in SaveDraftDialog removes the draft.
     */
    private DraftDatabaseHelper draftStore;
    /**
     * Raised by the pickers and result handlers when an answer changes; confirmExit shows
     * SaveDraftDialog only while it is set, and the save-draft bar only saves while it is set. It
     * is reset after a fetch, after a save from the bar and after a successful submit.
     */
    public boolean hasChanges = false;
    private ImageView saveDraftIcon;
    private RelativeLayout formContentLayout;
    private LinearLayout webLinksLayout;
    private ApplicationTextView linkNameView;
    private LinearLayout linkLayout;
    /**
     * Last fetched model; onSubmitFormEvent and openUrl read its url and url title, so they expect
     * a successful fetch to have run.
     */
    private RenderPrapatraModel renderModel;
    private ImageView endMessageImage;
    /**
     * Image URL and text of the end_message field, captured before that field is removed from the
     * list and shown on the success screen.
     */
    private String endMessageImageUrl;
    private String endMessageText;
    /**
     * Absolute path of the file the camera is asked to write; it is set before the capture intent
     * starts because the request-100 result is read from this path, not from the returned intent.
     */
    String currentImagePath = "";

    public static Uri getImageUriFromFile(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Both buttons share one listener, which tells them apart by its which argument: in
     * onRequestPermissionsResult the positive button asks again and the negative one finishes.
     */
    private void showPermissionDialog(DialogInterface.OnClickListener onClickListener) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(R.string.permission_readon_mulitple)
                .setPositiveButton(R.string.ok, onClickListener)
                .setNegativeButton(R.string.cancel, onClickListener)
                .create()
                .show();
    }


    // Returns true when the answer satisfies the field's character or number limit
    private boolean validateAnswer(Prapatra prapatra, String fieldType, String answer, int minMaxCheck, String characterLimitType) {
        // Null answers count as length 0. "min" passes at least minMaxCheck characters or an empty
        // answer, so with limit 5 "abc" fails and "" passes. "max" passes up to minMaxCheck
        // characters. The fixed-length type passes exactly minMaxCheck characters or empty.
        // "range" checks the parsed number against number_range. "free", any other type and a null
        // type pass, and the field type argument does not change the outcome.
        boolean isValid = true;
        int valueLength = 0;
        if (answer != null) {
            valueLength = answer.length();
        } else {
            valueLength = 0;
        }
        if (characterLimitType != null) {
            switch (characterLimitType) {
                case "min":
                    if (valueLength >= minMaxCheck) {
                        isValid = true;
                    } else if (valueLength == 0) {
                        isValid = true;
                    } else {
                        isValid = false;
                    }
                    break;
                case "max":
                    if (valueLength <= minMaxCheck) {
                        isValid = true;
                    } else {
                        isValid = false;
                    }
                    break;
                case "fix":
                    if (valueLength == minMaxCheck) {
                        isValid = true;
                    } else if (valueLength == 0) {
                        isValid = true;
                    } else {
                        isValid = false;
                    }
                    break;
                // Empty answers pass; otherwise the text is parsed as a double and checked
                // inclusively against number_range[0]..[1], so with range 10..20 "15" and "20"
                // pass and "25" fails. Any exception, such as non-numeric "abc" or a range list
                // with fewer than two entries, marks the answer invalid.
                case "range":
                    try {
                        if (TextUtils.isEmpty(answer)) {
                            isValid = true;
                        } else {
                            double currentValue = Double.parseDouble(answer);
                            double minValue = prapatra.getNumber_range().get(0);
                            double maxValue = prapatra.getNumber_range().get(1);

                            if (currentValue >= minValue && currentValue <= maxValue) {
                                isValid = true;
                            } else {
                                isValid = false;
                            }
                        }
                    } catch (Exception e) {
                        isValid = false;
                    }
                    break;
                case "free":
                    isValid = true;
                    break;
                default:
                    isValid = true;
                    break;
            }
        }

        return isValid;
    }

    /**
     * From Android N the overload taking a mode is used with legacy mode; older versions only have
     * the one-argument overload, which is deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    private void restoreSavedAnswers() {

        List<DraftAnswer> allAnswersOfDraft = draftStore.getAnswers(prapatraId);
        // A draft is only applied when it holds exactly one saved answer per field, the synthetic
        // SUBMIT entry left out as saveDraft leaves it out; any size mismatch, an empty draft or a
        // missing field list deletes the stored draft instead of applying part of it.
        if (allAnswersOfDraft == null || allAnswersOfDraft.size() <= 0 || prapatraList == null || prapatraList.size() - 1 != allAnswersOfDraft.size()) {
            draftStore.deleteDraft(prapatraId);
            return;
        }
        // Saved answers are paired with fields by position, not looked up by id, so this relies on
        // the draft rows coming back in the order saveDraft wrote them; an answer whose field id
        // differs from the field at the same index is skipped rather than applied to the wrong
        // field.
        for (int index = 0; index < allAnswersOfDraft.size(); index++) {
            DraftAnswer savedAnswer = allAnswersOfDraft.get(index);
            int savedFieldId = savedAnswer.getFieldId();
            Prapatra currentPrapatra = prapatraList.get(index);
            if (currentPrapatra == null || currentPrapatra.getId() == savedFieldId) {
                restoreAnswer(currentPrapatra, savedAnswer, index);
            }
        }
    }


    /**
     * file: URIs are first turned into a MediaStore content URI, which may insert a MediaStore
     * row, so that the DATA column can be queried. CursorLoader.loadInBackground runs the query
     * synchronously on the calling thread. It returns null when no cursor comes back, the DATA
     * column is absent or the cursor has no rows.
     */
    public String getRealPathFromUri(Uri contentUri) {

        if (contentUri.toString().startsWith("file")) {
            File file = new File(contentUri.getPath());
            contentUri = getImageUriFromFile(context, file);
        }

        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = new CursorLoader(context, contentUri, proj, null, null, null).loadInBackground();
        String galleryPath = null;
        if (cursor != null) {
            int column_index = cursor.getColumnIndex(proj[0]);
            if (column_index >= 0 && cursor.moveToFirst()) {
                galleryPath = cursor.getString(column_index);
            }
            cursor.close();
        }
        return galleryPath;

    }

    // region MIN_MAX
    public ArrayList<Prapatra> checkCharacterLimits(ArrayList<Prapatra> checkPrapatra) {
        // Operator precedence makes this (text, paragraph or number with a positive character
        // limit) OR number, so number fields are checked even with a limit of 0, letting their
        // "range" limit type run; the SUBMIT sentinel matches none of these types.
        for (int index = 0; index < checkPrapatra.size(); index++) {
            Prapatra tempPrapatraItem = checkPrapatra.get(index);
            String prapatraFieldType = tempPrapatraItem.getField_type();
            if ((prapatraFieldType.equals("text") || prapatraFieldType.equals("paragraph") || prapatraFieldType.equals("number"))
                    && tempPrapatraItem.getCharacter_limit() > 0 || prapatraFieldType.equals("number")) {
                checkMinMax(tempPrapatraItem);
            }
        }
        // Redraws the question list after the flags may have changed; the items are flagged in
        // place and the same list object is returned.
        questionAdapter.notifyDataSetChanged();
        return checkPrapatra;
    }
    // endregion

    @Override
    public void onDateSelected(int date, int month, int year, int pos) {
        // Builds year-month-day without zero padding, adding one to the month index from the
        // picker, so month index 2 with day 7 ends in "-3-7". With a default value set, a change
        // is flagged only when the new text differs from it; without one the text is never empty,
        // so any pick flags a change. This method only raises the flag.
        Prapatra prapatra = prapatraList.get(pos);

        String answerVal = year + "-" + (month + 1) + "-" + date;
        if (!TextUtils.isEmpty(prapatra.getDefault_value())
                ? !prapatra.getDefault_value().equals(answerVal)
                : !TextUtils.isEmpty(answerVal)) {
            setHasChanges(true);
        }
        prapatra.setAnswer(answerVal);
        prapatraList.set(pos, prapatra);
        formAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTimeSelected(int hour, int minute, String amPm, int pos) {
        // %02d pads hour and minute, so 9, 5 and "AM" give "09:05 AM". Change detection follows
        // onDateSelected: the text is compared to the default value when there is one, and
        // otherwise any pick counts as a change.
        Prapatra prapatra = prapatraList.get(pos);

        String answerVal = String.format("%02d:%02d", hour, minute) + " " + amPm;
        if (!TextUtils.isEmpty(prapatra.getDefault_value())
                ? !prapatra.getDefault_value().equals(answerVal)
                : !TextUtils.isEmpty(answerVal)) {
            setHasChanges(true);
        }
        prapatra.setAnswer(answerVal);
        prapatraList.set(pos, prapatra);
        formAdapter.notifyItemChanged(pos);
        formAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the soft keyboard only for a non-null view that carries a tag, using that view's
     * window token; a null context or view returns without doing anything.
     */
    public void hideKeyboard(Context context, View view) {
        if (context == null) {
            return;
        }

        if (view == null) {
            return;
        }

        if (view.getTag() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Only records the position; the file path arrives later in onActivityResult under request
     * code 44 and is stored at this index.
     */
    @Override
    public void onAttachmentClick(View parentView, int position) {
        selectedPosition = position;
    }

    /**
     * Stores the inverse of validateAnswer, so is_minmax_check true means the answer breaks its
     * character or number limit.
     */
    public void checkMinMax(Prapatra validatePrapatra) {
        validatePrapatra.setIs_minmax_check(!validateAnswer(validatePrapatra, validatePrapatra.getField_type(),
                validatePrapatra.getAnswer(), validatePrapatra.getCharacter_limit(), validatePrapatra.getCharacter_limit_type()));
    }

    // region RESTORE_SAVED_ANSWERS

    public void restoreAnswer(Prapatra currentPrapatra, DraftAnswer currentSavedAnswer, int currentPosition) {
        // For choice types the saved answer is a comma list of option ids, split with surrounding
        // spaces tolerated, so "3, 7" gives "3" and "7". Each option's is_default is then set from
        // membership, replacing the server defaults. An empty saved answer falls to the final else
        // and overwrites the default text pre-filled during fetch.
        List<String> customFieldTypes = new ArrayList<>(Arrays.asList(new String[]{"single_choice", "single_choice_image",
                "multiple_choice", "multiple_choice_image", "radio", "dropdown", "checkbox"}));

        if (!TextUtils.isEmpty(currentSavedAnswer.getAnswer())) {
            if (customFieldTypes.contains(currentSavedAnswer.getFieldType())) {
                String savedAnswerText = currentSavedAnswer.getAnswer();
                List<String> choiceIDS = Arrays.asList(savedAnswerText.split("\\s*,\\s*"));
                List<ChoiceOptions> options = currentPrapatra.getOptions();
                for (ChoiceOptions choiceOption : options) {
                    if (choiceIDS.contains((choiceOption.getId()))) {
                        choiceOption.setIs_default(true);
                    } else {
                        choiceOption.setIs_default(false);
                    }
                }
            } else if (currentSavedAnswer.getFieldType().equals("image_upload")) {
                currentPrapatra.setUpload_image(new File(currentSavedAnswer.getAnswer()));
            } else if (currentSavedAnswer.getFieldType().equals("file_upload")) {
                // Size is taken in whole MiB by integer division, so 52,428,800 bytes gives 50 and
                // is not restored, while a 49.9 MiB file gives 49 and is. A missing file reports
                // length 0 and passes. saveDraft applies the same 50 MiB cut when writing.
                File fileSavedInDraft = new File(currentSavedAnswer.getAnswer());
                int maxFileSize = 50;
                // 1 MB = 1L * 1024L * 1024L
                long fileSizeInMB = fileSavedInDraft.length() / (1024L * 1024L);
                if (fileSizeInMB >= maxFileSize) {
                    return;
                } else {
                    currentPrapatra.setUpload_File(currentSavedAnswer.getAnswer());
                }
            } else if (currentSavedAnswer.getFieldType().equals("number_range")) {
                // saveDraft writes ranges as "from - to", so "10 - 20" splits into "10" and "20"
                // after trimming; an answer without "-" leaves the range untouched and skips the
                // write-back below.
                if ((currentSavedAnswer.getAnswer()).contains("-")) {
                    String[] textArray = (currentSavedAnswer.getAnswer()).split("-");
                    currentPrapatra.setNumberRangeFromText(textArray[0].trim());
                    currentPrapatra.setNumberRangeToText(textArray[1].trim());
                } else {
                    return;
                }
            } else {
                currentPrapatra.setAnswer(currentSavedAnswer.getAnswer());
            }
        } else {
            currentPrapatra.setAnswer(currentSavedAnswer.getAnswer());
        }
        // The field object was changed in place; storing it back keeps the list slot pointing at
        // that same object.
        prapatraList.set(currentPosition, currentPrapatra);
    }
    // endregion

    public void setupQuestionList(List<Prapatra> questionList) {
        // Gives the question list its own vertical layout manager and a new QuestionAdapter over
        // the given list; onFetchFormFieldsEvent passes the same prapatraList it later gives
        // FormRenderAdapter.
        questionLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        questionRecycler.setLayoutManager(questionLayoutManager);
        questionRecycler.setItemAnimator(new DefaultItemAnimator());
        questionAdapter = new QuestionAdapter(context, questionList);
        questionRecycler.setAdapter(questionAdapter);
        questionAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the loader and queues the job; the loader is hidden again by onSubmitFormEvent,
     * onUploadAttachmentEvent or onPause. The caller supplies the answer and attachment maps keyed
     * by integer.
     */
    public void submitFormData(Map<Integer, HashMap<String, String>> attachments, Map<Integer, String> answers) {
        ProgressLoader.showLoader(this);
        jobManager.addJobInBackground(new SubmitFormJob(prapatraId, session.getToken(), session.getMobileNumber(), attachments, answers, source, sourceId));
    }

    @Override
    public void onExitChoice(boolean saveDraft, boolean deleteDraft) {
        if (saveDraft) {
            saveDraft();
            return;
        }
        if (deleteDraft) {
            draftStore.deleteDraft(prapatraId);
        }
    }

    /**
     * Collects the texts of options marked default. A non-default option whose text already
     * appears removes the first earlier match, so options "A" (default) then "A" (not default)
     * yield an empty list. The cast holds because the list is created as an ArrayList.
     */
    public ArrayList<String> getDefaultOptionTexts(Prapatra prapatra) {
        List<String> allOptions = new ArrayList<>();
        for (ChoiceOptions option : prapatra.getOptions()) {
            if (option.isIs_default()) {
                allOptions.add(option.getText());
            } else {
                if (allOptions.contains(option.getText())) {
                    allOptions.remove(option.getText());
                }
            }
        }
        return (ArrayList<String>) allOptions;
    }

    public ArrayList<Prapatra> validateRequiredFields(ArrayList<Prapatra> validatePrapatra) {
        // Stops before the SUBMIT sentinel. A non-null answer decides by emptiness alone, so a
        // choice field whose answer text was set from its default during fetch is judged by that
        // text, not by its options. Only with a null answer does the type decide: image and file
        // fields need an upload, number_range needs both ends non-blank, choice types need a
        // selected option, and other types stay flagged. Fields that are not required keep their
        // existing flag.
        for (int index = 0; index < validatePrapatra.size() - 1; index++) {
            Prapatra tempPrapatraItem = validatePrapatra.get(index);
            if (tempPrapatraItem.getRequired() != null && tempPrapatraItem.getRequired()) {
                tempPrapatraItem.setIs_mandatory_check(true);
                if (tempPrapatraItem.getAnswer() != null) {
                    if (!TextUtils.isEmpty(tempPrapatraItem.getAnswer())) {
                        tempPrapatraItem.setIs_mandatory_check(false);
                    } else {
                        tempPrapatraItem.setIs_mandatory_check(true);
                    }
                } else {
                    if (tempPrapatraItem.getField_type().equals("image_upload")) {
                        if (tempPrapatraItem.getUpload_image() != null) {
                            tempPrapatraItem.setIs_mandatory_check(false);
                        } else {
                            tempPrapatraItem.setIs_mandatory_check(true);
                        }
                    } else if (tempPrapatraItem.getField_type().equals("file_upload")) {
                        if (tempPrapatraItem.getUpload_File() != null) {
                            tempPrapatraItem.setIs_mandatory_check(false);
                        } else {
                            tempPrapatraItem.setIs_mandatory_check(true);
                        }
                    } else if (tempPrapatraItem.getField_type().equals("number_range")) {
                        String fromValue = "";
                        String toValue = "";
                        if (tempPrapatraItem.getNumberRangeFromText() != null && !TextUtils.isEmpty(tempPrapatraItem.getNumberRangeFromText())) {
                            fromValue = tempPrapatraItem.getNumberRangeFromText();
                        }
                        if (tempPrapatraItem.getNumberRangeToText() != null && !TextUtils.isEmpty(tempPrapatraItem.getNumberRangeToText())) {
                            toValue = tempPrapatraItem.getNumberRangeToText();
                        }
                        if (!TextUtils.isEmpty(fromValue.trim()) && !TextUtils.isEmpty(toValue.trim())) {
                            tempPrapatraItem.setIs_mandatory_check(false);
                        } else {
                            tempPrapatraItem.setIs_mandatory_check(true);
                        }
                    } else if (tempPrapatraItem.getField_type().equals("single_choice") ||
                            tempPrapatraItem.getField_type().equals("single_choice_image") ||
                            tempPrapatraItem.getField_type().equals("multiple_choice") ||
                            tempPrapatraItem.getField_type().equals("multiple_choice_image") ||
                            tempPrapatraItem.getField_type().equals("checkbox") ||
                            tempPrapatraItem.getField_type().equals("radio") ||
                            tempPrapatraItem.getField_type().equals("dropdown")) {

                        String selectedOptionsText = getSelectedOptionsText(tempPrapatraItem);
                        if (selectedOptionsText != null && !TextUtils.isEmpty(selectedOptionsText)) {
                            tempPrapatraItem.setIs_mandatory_check(false);
                        } else {
                            tempPrapatraItem.setIs_mandatory_check(true);
                        }
                    } else {
                        tempPrapatraItem.setIs_mandatory_check(true);
                    }
                }
            }
        }
        questionAdapter.notifyDataSetChanged();
        return validatePrapatra;
    }

    /**
     * Passes the current answer and the position as item_id; onDateSelected receives a position
     * and writes into prapatraList at it.
     */
    public void showDatePicker(View parentView, int itemId) {
        DialogFragment newFragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("answer", prapatraList.get(itemId).getAnswer());
        bundle.putInt("item_id", itemId);
        newFragment.setArguments(bundle);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * True locks the form pages against vertical scrolling through formLayoutManager until a
     * touch, a prev/next click or confirmExit clears it.
     */
    public void setScrolling(boolean flag) {
        this.isScrolling = flag;
    }

    /**
     * Joins the texts of default options with "," and no spaces, giving for example "Red,Blue". It
     * returns null rather than an empty string when none is selected, which validateRequiredFields
     * treats as missing.
     */
    public String getSelectedOptionsText(Prapatra prapatra) {
        List<String> allOptions = new ArrayList<>();
        for (ChoiceOptions option : prapatra.getOptions()) {
            if (option.isIs_default()) {
                allOptions.add(option.getText());
            }
        }
        if (allOptions.size() > 0) {
            return TextUtils.join(",", allOptions);
        } else {
            return null;
        }
    }

    /**
     * The chosen item is matched by comparing its text with the resource strings. Camera builds
     * Pictures/<app name> with whitespace removed, names the file after the current millisecond,
     * creates the directory and records the path before starting request 100. Gallery starts an
     * ACTION_PICK chooser over external images as request 200. Both results are handled in
     * onActivityResult at imagePosition.
     */
    public void showImagePickerDialog(int itemPos) {
        imagePosition = itemPos;
        final String cameraOption = getResources().getString(R.string.image_option_camera);
        final String takeFromGallery = getResources().getString(R.string.image_option_gallery);
        final String cancelOption = getResources().getString(R.string.image_option_cancel);
        final String imageTitle = getResources().getString(R.string.image_option_builder);
        final String galleryTitle = getResources().getString(R.string.gallery_option);

        final CharSequence[] items = {cameraOption, takeFromGallery, cancelOption};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(imageTitle);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(cameraOption)) {
                    String path = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES) + "/" + getResources().getString(R.string.app_name);
                    // Strips every whitespace run anywhere in the path, so an app name "My App"
                    // yields a folder named MyApp.
                    path = path.replaceAll("\\s+", "");
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File file = new File(path, fileName);
                    if (!file.exists()) {
                        File myDir = new File(path);
                        myDir.mkdirs();
                    }
                    currentImagePath = file.getAbsolutePath();
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri photoURI = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoURI = FileProvider.getUriForFile(NewFormRenderActivity.this, getApplicationContext().getPackageName() + ".provider", file);
                    } else {
                        photoURI = Uri.fromFile(file);
                    }
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, 100);
                } else if (items[item].equals(takeFromGallery)) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    pickPhoto.setType("image/*");
                    startActivityForResult(Intent.createChooser(pickPhoto, galleryTitle), 200);

                } else if (items[item].equals(cancelOption)) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Also passes the default value, under keys distinct from the date picker's; onTimeSelected
     * writes back into prapatraList at the position it receives.
     */
    public void showTimePicker(View parentView, int timePos) {
        DialogFragment timeFragment = new TimePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("answer", prapatraList.get(timePos).getAnswer());
        bundle.putString("default_value", prapatraList.get(timePos).getDefault_value());
        bundle.putInt("time_item_id", timePos);
        timeFragment.setArguments(bundle);
        timeFragment.show(getSupportFragmentManager(), "timepicker");
    }

    public void setHasChanges(boolean hasChanges) {
        this.hasChanges = hasChanges;
    }

    /**
     * Does nothing until formAdapter exists. The buttons are first reset (prev disabled and grey,
     * next enabled), then prev is enabled past the first page and next is disabled on the last
     * page, which is the SUBMIT sentinel. Percent is position*100/(itemCount-1) in integer math,
     * capped at 100: with itemCount 5, position 2 gives 200/4 = 50 and position 4 gives 100.
     */
    public void updateProgress(int position) {
        if (formAdapter != null) {
            questionRecycler.scrollToPosition(position);
            questionAdapter.setSelectedPosition(position);
            questionAdapter.notifyDataSetChanged();
            prevButton.setClickable(false);
            prevButton.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.secondary_color_three));
            nextButton.setClickable(true);
            StateListDrawable selector = SelectorUtils.getImageButtonSelector(getResources().getColor(R.color.primary_color_one));
            nextButton.setBackground(selector);


            if (formAdapter != null) {
                int total = formAdapter.getItemCount() - 1;
                if (total > 0) {
                    progressPercent = (position * 100) / total;
                    if (progressPercent > 100) {
                        progressPercent = 100;
                    }
                }
            }

            // runOnUiThread runs the block at once when already on the main thread and posts it to
            // the main thread otherwise.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setMax(100);
                    progressBar.setProgress(progressPercent);
                }
            });
            progressText.setText(progressPercent + " % ");

            if (position > 0) {
                prevButton.setClickable(true);
                StateListDrawable selectors = SelectorUtils.getImageButtonSelector(getResources().getColor(R.color.primary_color_one));
                prevButton.setBackground(selectors);
            } else {
                prevButton.setClickable(false);
                prevButton.setBackgroundColor(ContextCompat
                        .getColor(context, R.color.secondary_color_three));
            }

            if (position == formAdapter.getItemCount() - 1) {
                nextButton.setClickable(false);
                nextButton.setBackgroundColor(ContextCompat
                        .getColor(context, R.color.secondary_color_three));
            }

        }
    }

    /**
     * Posting the scroll to formRecycler defers it to a later pass of the main looper, after the
     * current layout work; the progress, page and question-highlight updates run on the main
     * thread.
     */
    public void scrollToQuestion(final int position) {
        formRecycler.post(new Runnable() {
            @Override
            public void run() {
                formRecycler.scrollToPosition(position);
            }
        });

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateProgress(position);
                formAdapter.notifyDataSetChanged();
                questionAdapter.setSelectedPosition(position);
                questionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * onCreate calls this, so the views, job manager, shouldFetch and maps are ready before
     * onResume starts the fetch and before any event handler touches the views.
     */
    public void initViews() {
        webLinksLayout = findViewById(R.id.llWebLinks);
        linkLayout = findViewById(R.id.llLinkLayout);
        linkNameView = findViewById(R.id.txtLinkName);
        responseStatusIcon = findViewById(R.id.icResponseStatus);
        endMessageImage = findViewById(R.id.icEndMessageImage);
        endMessageImage.setOnClickListener(this);
        formContentLayout = findViewById(R.id.forbuilderlib_form_render_content);
        errorLayout = findViewById(R.id.llErrorLayout);
        responseMessageView = findViewById(R.id.txtResponseMessage);
        allFormsButton = findViewById(R.id.btnAllForms);
        StateListDrawable selector = SelectorUtils.getButtonSelector(getResources().getColor(R.color.primary_color_one));
        allFormsButton.setBackground(selector);
        interlinkLayout = findViewById(R.id.interlinking_list);
        deeplinkRecycler = findViewById(R.id.deeplinkRecycler);
        formRecycler = findViewById(R.id.recyclerFormRender);
        // Blocks user drags and flings of the form pages while isScrolling is true.
        formLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return !isScrolling;
            }
        };
        snapHelper = new PagerSnapHelper();
        formRecycler.setLayoutManager(formLayoutManager);
        snapHelper.attachToRecyclerView(formRecycler);
        formRecycler.setHasFixedSize(true);

        saveDraftLayout = findViewById(R.id.llSaveIntoDraft);
        StateListDrawable backgroundselector = SelectorUtils.getLayoutSelector(getResources().getColor(R.color.primary_color_one));
        saveDraftLayout.setBackground(backgroundselector);
        saveDraftIcon = findViewById(R.id.imgSaveIntoDraft);
        saveDraftLayout.setOnClickListener(this);
        questionRecycler = findViewById(R.id.recyclerFormQuestionList);
        questionContainer = findViewById(R.id.llRecyclerviewQuestion);
        bottomLayout = findViewById(R.id.llBottomLayout);

        expandCollapseIcon = findViewById(R.id.imgExpandAndCollapse);
        expandCollapseCard = findViewById(R.id.cardExpandAndCollapse);
        expandCollapseCard.setOnClickListener(this);
        // Clicking the card programmatically runs onClick once, which expands the question list
        // from its collapsed starting state.
        expandCollapseCard.performClick();


        progressBar = findViewById(R.id.pbProgress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        progressText = findViewById(R.id.forbuilderlib_form_progress);
        prevButton = findViewById(R.id.forbuilderlib_form_prev);

        StateListDrawable selectors = SelectorUtils.getImageButtonSelector(getResources().getColor(R.color.primary_color_one));
        prevButton.setBackground(selectors);

        nextButton = findViewById(R.id.forbuilderlib_form_next);

        StateListDrawable nextSelector = SelectorUtils.getImageButtonSelector(getResources().getColor(R.color.primary_color_one));
        nextButton.setBackground(nextSelector);


        // When scrolling settles, the page under the snap helper becomes currentPosition (0 if
        // none is found), and progress, buttons and the form pages are refreshed from it.
        formRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(formLayoutManager);
                    if (centerView != null)
                        currentPosition = formLayoutManager.getPosition(centerView);
                    else
                        currentPosition = 0;
                    updateProgress(currentPosition);
                    if (formAdapter != null) {
                        formAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Any touch releases the scroll lock; returning false lets the recycler still handle the
        // touch itself.
        formRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isScrolling) {
                    isScrolling = false;
                }
                return false;
            }
        });

        // Reads the page from the snap view rather than from currentPosition, then jumps one page
        // back; scrollToPosition jumps without a scroll-state change, so progress is updated here
        // for the target index. Nothing happens when no page is snapped.
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isScrolling = false;
                View centerView = snapHelper.findSnapView(formLayoutManager);
                if (centerView != null) {
                    currentPosition = formLayoutManager.getPosition(centerView);
                    formLayoutManager.scrollToPosition(currentPosition - 1);
                    updateProgress(currentPosition - 1);
                }
            }
        });

        // Mirrors the previous button one page forward; on the last page updateProgress has
        // already made this button unclickable.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isScrolling = false;
                View centerView = snapHelper.findSnapView(formLayoutManager);
                if (centerView != null) {
                    currentPosition = formLayoutManager.getPosition(centerView);
                    formLayoutManager.scrollToPosition(currentPosition + 1);
                    updateProgress(currentPosition + 1);
                }
            }
        });
        // Set here, after the views, so onResume finds shouldFetch true on its first run.
        jobManager = JobManagerProvider.getInstance().getJobManager();
        shouldFetch = true;
        pendingAnswers = new HashMap<>();
        pendingOptions = new HashMap<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_form_render;
    }

    /**
     * Gives the question list a bottom margin equal to the bottom bar's current height so the bar
     * does not cover it; before the bar is measured getHeight returns 0.
     */
    public void adjustQuestionMargin() {
        if (questionContainer != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) questionContainer.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, bottomLayout.getHeight());
            questionContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds one section per interlink group, each an InterlinkAdapter with the group's type and
     * items; a null or empty list hides the whole block. interlinks comes from the last fetch and
     * starts as an empty list.
     */
    public void setupInterlinks() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        interlinkAdapter = new SectionedRecyclerViewAdapter();
        deeplinkRecycler.setLayoutManager(layoutManager);
        deeplinkRecycler.setHasFixedSize(true);
        deeplinkRecycler.setItemAnimator(new DefaultItemAnimator());
        deeplinkRecycler.setAdapter(interlinkAdapter);
        if (interlinks != null && interlinks.size() > 0) {
            interlinkLayout.setVisibility(View.VISIBLE);
            for (Interlink currentParent : interlinks) {
                List<Item> items = currentParent.getItems();
                interlinkAdapter.addSection(new InterlinkAdapter(this, currentParent.getType(), items));
            }
            interlinkAdapter.notifyDataSetChanged();
        } else {
            interlinkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests every missing location, storage and camera permission in one batch under request
     * code 1 and returns false; it returns true only when all five are granted. The outcome
     * arrives in onRequestPermissionsResult.
     */
    public boolean checkPermissions() {
        int checkSelfPermissionFineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int checkSelfPermissionCoarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        int checkSelfPermissionWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int checkSelfPermissionReadPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int checkSelfPermissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (checkSelfPermissionFineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (checkSelfPermissionCoarseLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (checkSelfPermissionWritePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (checkSelfPermissionReadPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (checkSelfPermissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }


        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        }
        return true;
    }


    private static final String LOG_TAG = LogUtils.makeLogTag(NewFormRenderActivity.class);
    /**
     * Request code the file-pick result is matched against in onActivityResult, next to 100 for
     * the camera and 200 for the gallery.
     */
    private static int filePickRequestCode = 44;

    /**
     * Only RESULT_OK results are used. Each branch writes into prapatraList at the position
     * recorded when the picker was opened (selectedPosition for files, imagePosition for images)
     * and refreshes just that item.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            if (requestCode == filePickRequestCode) {
                // The path comes from the "result_file_path" extra; a change is flagged only for a
                // non-null path, but the path is stored either way.
                String filePath = data.getStringExtra("result_file_path");
                if (filePath != null) {
                    setHasChanges(true);
                }
                if (prapatraList.get(selectedPosition) == null) {
                    return;
                }
                Prapatra fileClickedPrapatra = prapatraList.get(selectedPosition);
                fileClickedPrapatra.setUpload_File(filePath);
                prapatraList.set(selectedPosition, fileClickedPrapatra);
                formAdapter.notifyItemChanged(selectedPosition);
            } else if (requestCode == 100) {
                // Reads the path recorded before the camera started; new File never yields null,
                // so every OK camera result flags a change.
                File imgFile = new File(currentImagePath);
                if (imgFile != null) {
                    setHasChanges(true);
                }
                if (prapatraList.get(imagePosition) == null) {
                    return;
                }
                Prapatra imageClickedPrapatra = prapatraList.get(imagePosition);
                imageClickedPrapatra.setUpload_image(imgFile);
                prapatraList.set(imagePosition, imageClickedPrapatra);
                formAdapter.notifyItemChanged(imagePosition);

            } else if (requestCode == 200) {
                // The picked URI is resolved to a file path; when that fails, the method returns
                // before flagging a change or touching the field.
                Uri selectedImage = data.getData();
                String imagePath = getRealPathFromUri(selectedImage);
                if (imagePath == null) {
                    return;
                }
                File imageFile = new File(imagePath);
                if (imageFile != null) {
                    setHasChanges(true);
                }
                if (prapatraList.get(imagePosition) == null) {
                    return;
                }

                Prapatra imageClickedPrapatra = prapatraList.get(imagePosition);
                imageClickedPrapatra.setUpload_image(imageFile);

                prapatraList.set(imagePosition, imageClickedPrapatra);
                formAdapter.notifyItemChanged(imagePosition);
            }
        }
    }

    /**
     * Back goes through confirmExit so unsaved answers can be offered for a draft.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cardExpandAndCollapse) {
            if (isCollapsed) {
                isCollapsed = false;
                // Rotation values are absolute, so the icon alternates between 180 and 360
                // degrees, the latter looking the same as 0.
                expandCollapseIcon.animate().rotation(180).start();
                questionContainer.setVisibility(View.VISIBLE);
            } else {
                isCollapsed = true;
                expandCollapseIcon.animate().rotation(360).start();
                questionContainer.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.llSaveIntoDraft) {
            // The flag is cleared once saveDraft returns; saveDraft reports failed writes only by
            // toast.
            if (hasUnsavedChanges()) {
                saveDraft();
                setHasChanges(false);
            } else {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.no_changes_to_save),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.icEndMessageImage) {
            // Opens the slideshow with the single end-message image URL at index 0.
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(endMessageImageUrl);
            Bundle slideShowBundle = new Bundle();
            slideShowBundle.putSerializable("imageUrlList", imageUrls);
            slideShowBundle.putInt("position", 0);
            FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            SlideshowDialogFragment slideshowFragment = SlideshowDialogFragment.newInstance(NewFormRenderActivity.this);
            slideshowFragment.setArguments(slideShowBundle);
            slideshowFragment.show(mFragmentTransaction, "slideshow");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        context = this;
        // The string extra "prapatra_id" is preferred and parsed with Integer.parseInt, which
        // throws NumberFormatException on non-numeric text; otherwise the int extra "id" is used,
        // defaulting to 0.
        prapatraId = intent.hasExtra("prapatra_id") ? Integer.parseInt(intent.getStringExtra("prapatra_id")) :
                getIntent().getIntExtra("id", 0);
        if (getIntent().getStringExtra("source") != null) {
            source = getIntent().getStringExtra("source");
        }
        sourceId = getIntent().getIntExtra("source_id", 0);
        session = new SessionManager(context);
        draftStore = new DraftDatabaseHelper(context);
        String form_name = getIntent().getStringExtra("form_name");
        // The drawer indicator is replaced by an up arrow, whose clicks reach confirmExit through
        // onOptionsItemSelected; initViews runs last, after the toolbar is set.
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);

        toolbar.setTitle(form_name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_form_render, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //region FORMS

    private ApiService apiService = ApiFactory.createApiService();
    /**
     * Starts empty so setupInterlinks has a list before any fetch; a fetch replaces it with the
     * model's interlinks, which may be null, a case setupInterlinks checks.
     */
    private List<Interlink> interlinks = new ArrayList<>();

    /**
     * Codes come from onResume: the HTTP status, or 0 when the request itself failed. 200 builds
     * the form; 401 goes to handleUnauthorizedAccess; 0 shows an indefinite snackbar whose refresh
     * action recreates the activity and thus fetches again. Any other code, 201 included, only
     * shows a toast and leaves the form empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFetchFormFieldsEvent(FetchFormFieldsEvent event) {
        if (event.getCode() == 200) {
            renderModel = event.getModel();
            interlinks = renderModel.getInterlinks();
            prapatraList = renderModel.getPrapatraList();

            // The loop removes the "end_message" field from prapatraList and steps the index back,
            // so the element that slides into the removed slot is still handled.
            for (int index = 0; index < prapatraList.size(); index++) {
                Prapatra tempPrapatra = prapatraList.get(index);
                // Defaults pre-fill answers before restoreSavedAnswers runs, so a draft overrides
                // them. number_range defaults are split on "-" into the two ends, so "10-20" gives
                // "10" and "20"; the whole default also becomes the answer text.
                if (!TextUtils.isEmpty(tempPrapatra.getDefault_value())) {
                    if (tempPrapatra.getField_type().equals("number_range")) {
                        String[] textArray = tempPrapatra.getDefault_value().split("-");
                        tempPrapatra.setNumberRangeFromText(textArray[0].trim());
                        tempPrapatra.setNumberRangeToText(textArray[1].trim());
                    }
                    tempPrapatra.setAnswer(tempPrapatra.getDefault_value());
                }
                // If several end_message fields exist, the last one's image and text win.
                if (tempPrapatra.getField_type().equals("end_message")) {
                    endMessageImageUrl = tempPrapatra.getQuestion_image();
                    endMessageText = tempPrapatra.getQuestion();
                    prapatraList.remove(tempPrapatra);
                    index--;
                }
            }
            // Appended after the removals so it is the last element; restoreSavedAnswers,
            // validateRequiredFields and saveDraft rely on that position, and updateProgress
            // treats its index as the final page.
            Prapatra endPrapatra = new Prapatra();
            endPrapatra.setId(9999);
            endPrapatra.setField_type("SUBMIT");
            prapatraList.add(prapatraList.size(), endPrapatra);


            // Reset before restoring the draft, so restored answers do not count as unsaved
            // changes.
            setHasChanges(false);
            restoreSavedAnswers();
            setupQuestionList(prapatraList);
            formAdapter = new FormRenderAdapter(NewFormRenderActivity.this, NewFormRenderActivity.this, prapatraList);
            formRecycler.addItemDecoration(new FormItemDecoration(context));
            formRecycler.setAdapter(formAdapter);
            formAdapter.notifyDataSetChanged();
            // On the first fetch no child has been laid out right after setAdapter, so
            // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) and progress
            // starts at page 0.
            updateProgress(formLayoutManager.findFirstVisibleItemPosition() + 1);
            // Permissions are requested once the form is bound; granting all of them recreates the
            // activity, which fetches the form again and reapplies the draft.
            checkPermissions();
            adjustQuestionMargin();
        } else if (event.getCode() == 401) {
            handleUnauthorizedAccess();
        } else if (event.getCode() == 0) {
            LogUtils.log(LOG_TAG, "Network Failure");
            Snackbar snackbar = Snackbar
                    .make(bottomLayout, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.refresh), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            recreate();
                        }
                    });
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.snackbar_icon));
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(context, R.color.snackbar_text));
            snackbar.show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.api_request_failed),
                    Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

    //region GET_ADDRESS_EVENT
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAddressEvent(GetAddressEvent event) {
        // The event's position indexes prapatraList directly; a null address leaves the field
        // untouched.
        Prapatra temp = prapatraList.get(event.getPosition());
        if (event.getAddress() != null) {
            temp.setAddress(event.getAddress());
            prapatraList.set(event.getPosition(), temp);
            formAdapter.notifyDataSetChanged();
        }
    }
    //endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item returns true, so the menu event is consumed here; home goes through
        // confirmExit just like the back button.
        int id = item.getItemId();
        if (id == R.id.forbuilderlib_action_show_my_submission) {
            Intent myAttemptIntent = new Intent(getApplicationContext(), ListSubmissionsActivity.class);
            myAttemptIntent.putExtra("id", prapatraId);
            startActivity(myAttemptIntent);
        } else if (id == android.R.id.home) {
            confirmExit();
        }
        return true;
    }

    /**
     * Hides the loader so it does not stay up while the screen is paused; the submit events hide
     * it again when they arrive.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ProgressLoader.hideLoader();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        switch (requestCode) {
            case 1:
                // Pre-filling all five permissions as granted lets any that were not part of this
                // request count as granted; the reported results then overwrite them. An empty
                // result array, as when the request is interrupted, does nothing.
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    // Fill with results
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }

                    if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        // Recreating builds a fresh instance that fetches the form again with the
                        // permissions in place.
                        recreate();
                    } else {
                        // If any permission may still show a rationale, a dialog offers to ask
                        // again or finish; when none can, as after a denial with "don't ask
                        // again", a toast is shown and the activity finishes.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            showPermissionDialog(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            checkPermissions();
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            finish();
                                            break;
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                    .show();
                            finish();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectDrawerItem(9L);

        // The session copy of prapatra_id is used only when the intent gave no id.
        if (prapatraId == 0 && this.session.getString("prapatra_id") != null) {
            this.prapatraId = Integer.parseInt(this.session.getString("prapatra_id"));
        }

        AnalyticsHelper.logScreen(this, "FormRender", String.valueOf(prapatraId), null);
        if (shouldFetch) {
            shouldFetch = false;
            ProgressLoader.showLoader(this);

            // The header value combines session token and mobile number as "Token
            // token=<token>,mobile_number=<number>". Both callbacks hide the loader and repost the
            // result as FetchFormFieldsEvent, which onFetchFormFieldsEvent handles on the main
            // thread.
            String token = "Token token=" + this.session.getToken()
                    + ",mobile_number=" + this.session.getMobileNumber();

            (apiService.getFormFields(token,
                    locale, prapatraId)).enqueue(new Callback<RenderPrapatraModel>() {
                @Override
                public void onFailure(Call<RenderPrapatraModel> call, Throwable t) {
                    ProgressLoader.hideLoader();
                    // Code 0 marks a transport failure with no model.
                    EventBus.getDefault().post(new FetchFormFieldsEvent(null, 0));
                }

                @Override
                public void onResponse(Call<RenderPrapatraModel> call, Response<RenderPrapatraModel> response) {
                    ProgressLoader.hideLoader();
                    List<Prapatra> prapatras = new ArrayList<>();
                    // Retrofit leaves body() null for non-2xx responses, so the event then carries
                    // a null model with the HTTP code; only code 200 reads the model.
                    RenderPrapatraModel baseRenderPrapatraModel = response.body();
                    if (response.isSuccessful()) {
                        prapatras = baseRenderPrapatraModel.getPrapatraList();
                    }
                    EventBus.getDefault().post(new FetchFormFieldsEvent(baseRenderPrapatraModel, response.code()));
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are delivered only while registered, between onStart and onStop; an event posted
        // while the activity is stopped finds no subscriber here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    boolean isSubmitted = false;


    /**
     * 200 or 201 deletes the draft, clears the change flag, hides the form and shows the end
     * message, or a default thank-you, with either the end image loaded by Picasso or the
     * thank-you icon. The button then reads Back and exits through confirmExit with nothing left
     * unsaved. 504 shows the saved-offline screen and hides the button. Only the success and 504
     * cases reach setupInterlinks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitFormEvent(SubmitFormEvent event) {
        ProgressLoader.hideLoader();
        if (event.getCode() == 201 || event.getCode() == 200) {
            draftStore.deleteDraft(prapatraId);
            setHasChanges(false);
            isSubmitted = true;
            formContentLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            if (endMessageText == null || TextUtils.isEmpty(endMessageText)) {
                responseMessageView.setText(getResources().getString(R.string.thank_u_for_your_response));
            } else {
                responseMessageView.setText(endMessageText);
            }
            if (!TextUtils.isEmpty(endMessageImageUrl)) {
                responseStatusIcon.setVisibility(View.GONE);
                endMessageImage.setVisibility(View.VISIBLE);
                Picasso.with(context).load(endMessageImageUrl).error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image).into(endMessageImage);
            } else {
                responseStatusIcon.setVisibility(View.VISIBLE);
                responseStatusIcon.setImageResource(R.drawable.ic_thank_you);
                endMessageImage.setVisibility(View.GONE);
            }

            allFormsButton.setTag("SUCCESSFUL");
            allFormsButton.setText(getResources().getString(R.string.back));
            allFormsButton.setOnClickListener(retryClickListener);
            // The link URL is stored in linkLayout's tag, which openUrl reads from the clicked
            // view.
            if (renderModel.getUrl() != null && !renderModel.getUrl().equals("")) {
                webLinksLayout.setVisibility(View.VISIBLE);
                linkNameView.setText(renderModel.getUrl_title());
                linkLayout.setTag(renderModel.getUrl());
            } else {
                webLinksLayout.setVisibility(View.GONE);
            }
        } else if (event.getCode() == 401) {
            handleUnauthorizedAccess();
            return;
        } else if (event.getCode() == 504) {
            formContentLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            responseStatusIcon.setImageResource(R.drawable.ic_saved_offline);
            responseMessageView.setText(getResources().getString(R.string.form_saved_offline));
            allFormsButton.setVisibility(View.GONE);
        } else {
            formContentLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            responseMessageView.setText(getResources().getString(R.string.oops_something_went_wrong));
            allFormsButton.setText(getResources().getString(R.string.try_again));
            allFormsButton.setTag("RELOAD_ACTIVITY");
            responseStatusIcon.setImageResource(R.drawable.ic_went_wrong);
            allFormsButton.setOnClickListener(retryClickListener);
            return;
        }
        setupInterlinks();
    }

    //region SUBMIT_FORM
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tag RELOAD_ACTIVITY, set on the error screens, opens the form list and finishes this
            // activity; any other tag, SUCCESSFUL included, goes through confirmExit.
            if (v.getTag() != null && v.getTag().equals("RELOAD_ACTIVITY")) {
                Intent formsIntent = new Intent(NewFormRenderActivity.this, FetchFormsActivity.class);
                startActivity(formsIntent);
                finish();
            } else {
                confirmExit();
            }
        }
    };


    /**
     * 200 or 201 only logs and leaves the current screen; 504 and other codes swap in the same
     * offline and error screens as onSubmitFormEvent, without touching the draft.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadAttachmentEvent(UploadAttachmentEvent event) {
        ProgressLoader.hideLoader();
        if (event.getCode() == 200 || event.getCode() == 201) {
            LogUtils.log(LOG_TAG, "Image uploaded or no attacments");
        } else if (event.getCode() == 504) {
            formContentLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            responseMessageView.setText(getResources().getString(R.string.form_saved_offline));
            responseStatusIcon.setImageResource(R.drawable.ic_saved_offline);
            allFormsButton.setVisibility(View.GONE);
        } else {
            formContentLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            responseMessageView.setText(getResources().getString(R.string.oops_something_went_wrong));
            allFormsButton.setText(getResources().getString(R.string.try_again));
            allFormsButton.setTag("RELOAD_ACTIVITY");
            responseStatusIcon.setImageResource(R.drawable.ic_went_wrong);
            allFormsButton.setOnClickListener(retryClickListener);
        }
    }

    /**
     * The URL comes from the clicked view's tag, which must be a String; the custom tab uses the
     * primary colour for its toolbar and the form's url title.
     */
    public void openUrl(View view) {
        final String linkUrl = (String) view.getTag();

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(R.color.primary_color_one));
        builder.setShowTitle(true);
        WebViewLauncher.openCustomTab(this, builder.build(),
                Uri.parse(linkUrl), renderModel.getUrl_title(),
                new CustomTabCallback());
    }

    /**
     * The null check is needed because the adapter exists only after a successful fetch.
     */
    public void refreshAdapter() {
        if (formAdapter != null) {
            formAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With unsaved changes, SaveDraftDialog decides and reports back through onExitChoice.
     * Otherwise super.onBackPressed is called directly, because this class's onBackPressed would
     * route straight back here. The scroll lock is released either way.
     */
    public void confirmExit() {
        if (hasUnsavedChanges()) {
            SaveDraftDialog alertDialog = new SaveDraftDialog();
            alertDialog.show(getSupportFragmentManager(), "datePicker");

        } else {
            super.onBackPressed();
        }
        isScrolling = false;
    }

    // region SAVING_DRAFT

    public void saveDraft() {
        // Writes one DraftAnswer per field in list order, skipping the SUBMIT sentinel, which
        // gives the order and count that restoreSavedAnswers checks. Choice fields store
        // comma-joined ids of selected options ("3,7"), with an empty id written as "". Files
        // store their path when under 50 MiB, images store their path, and number_range stores
        // "from - to" ("10 - 20", or " - " when both ends are empty). Other types store the answer
        // text. Nothing is written unless hasChanges is set, and the flag is left unchanged.
        List<String> customFieldTypes = new ArrayList<>(Arrays.asList(new String[]{"single_choice", "single_choice_image",
                "multiple_choice", "multiple_choice_image", "radio", "dropdown", "checkbox"}));

        boolean wasSuccessful = false;
        if (hasUnsavedChanges()) {
            for (int index = 0; index < prapatraList.size() - 1; index++) {
                Prapatra fieldPrapatra = prapatraList.get(index);
                DraftAnswer formEntityObject = new DraftAnswer();
                formEntityObject.setFieldId(fieldPrapatra.getId());
                formEntityObject.setFormId(prapatraId);
                formEntityObject.setFieldType(fieldPrapatra.getField_type());
                String answerToSave = "";
                if (customFieldTypes.contains(fieldPrapatra.getField_type())) {
                    List<String> selectedOptions = new ArrayList<>();
                    List<ChoiceOptions> options = fieldPrapatra.getOptions();
                    for (ChoiceOptions defaultOption : options) {
                        if (defaultOption.isIs_default()) {
                            String optionID = defaultOption.getId();
                            String selectedOptionID = "";
                            if (!TextUtils.isEmpty(optionID)) {
                                selectedOptionID = defaultOption.getId();
                            }
                            selectedOptions.add(selectedOptionID);
                        }
                    }
                    if (selectedOptions.size() > 0) {
                        answerToSave = TextUtils.join(",", selectedOptions);
                    } else {
                        answerToSave = "";
                    }
                    formEntityObject.setAnswer(answerToSave);
                } else if (fieldPrapatra.getField_type().equals("file_upload")) {
                    if (fieldPrapatra.getUpload_File() != null) {
                        File fileFromField = new File(fieldPrapatra.getUpload_File());
                        int maxFileSize = 50;
                        // 1 MB = 1L * 1024L * 1024L
                        long fileSizeInMB = fileFromField.length() / (1024L * 1024L);
                        // A file at or above 50 MiB leaves the entity's answer unset, so
                        // restoreAnswer later finds no path for that field.
                        if (fileSizeInMB >= maxFileSize) {
                            answerToSave = null;
                        } else {
                            answerToSave = fieldPrapatra.getUpload_File();
                            formEntityObject.setAnswer(answerToSave);
                        }
                    }
                } else if (fieldPrapatra.getField_type().equals("image_upload")) {
                    if (fieldPrapatra.getUpload_image() != null) {
                        answerToSave = fieldPrapatra.getUpload_image().getPath();
                        formEntityObject.setAnswer(answerToSave);
                    }
                } else {
                    if (fieldPrapatra.getField_type().equals("number_range")) {
                        String fromText = "";
                        String toText = "";
                        if (!TextUtils.isEmpty(fieldPrapatra.getNumberRangeFromText())) {
                            fromText = fieldPrapatra.getNumberRangeFromText();
                        }
                        if (!TextUtils.isEmpty(fieldPrapatra.getNumberRangeToText())) {
                            toText = fieldPrapatra.getNumberRangeToText();
                        }
                        if (fromText == null) {
                            fromText = "";
                        }
                        if (toText == null) {
                            toText = "";
                        }
                        answerToSave = (fromText + " - " + toText);
                    } else {
                        answerToSave = fieldPrapatra.getAnswer();
                    }
                    formEntityObject.setAnswer(answerToSave);
                }
                // wasSuccessful is overwritten for each field, so the final toast reflects the
                // last save call, while each failed call shows its own error toast; a list holding
                // only the sentinel writes nothing and ends with the no-changes toast.
                boolean isSaveCallSuccessful = draftStore.saveAnswer(formEntityObject);
                if (isSaveCallSuccessful) {
                    wasSuccessful = true;
                } else {
                    Toast.makeText(context.getApplicationContext(),
                            getResources().getString(R.string.oops_something_went_wrong),
                            Toast.LENGTH_SHORT).show();
                    wasSuccessful = false;
                }
            }
            if (wasSuccessful) {
                Toast.makeText(context.getApplicationContext(),
                        context.getResources().getString(R.string.form_save_as_draft), Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(context.getApplicationContext(),
                        context.getResources().getString(R.string.no_changes_to_save), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Read by confirmExit, saveDraft and the save-draft bar to decide whether there is anything to
     * keep.
     */
    public boolean hasUnsavedChanges() {
        return hasChanges;
    }

    //endregion
}
