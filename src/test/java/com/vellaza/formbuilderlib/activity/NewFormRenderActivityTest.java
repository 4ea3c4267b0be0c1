/*
 * Drives the form screen against form 4 under Robolectric, with location, storage and camera
 * permissions granted before each test. The tests answer every question type, follow a
 * required-question chip, save and restore a draft, handle gallery results that have no file path,
 * and check the number pages. open builds the activity and waits for its form adapter. page
 * scrolls as the question chips do and waits for the holder; submit presses the submit page's
 * button and checks the thank-you screen. lastSubmissionOfForm4 reads what the backend stored.
 * controller and activity are replaced on each open and torn down after each test.
 */
package com.vellaza.formbuilderlib.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vellaza.baselib.AppTestBase;
import com.vellaza.formbuilderlib.R;
import com.vellaza.formbuilderlib.database.DraftDatabaseHelper;
import com.vellaza.formbuilderlib.viewholder.DateViewHolder;
import com.vellaza.formbuilderlib.viewholder.FileUploadViewHolder;
import com.vellaza.formbuilderlib.viewholder.ImageUploadViewHolder;
import com.vellaza.formbuilderlib.viewholder.MultiChoiceViewHolder;
import com.vellaza.formbuilderlib.viewholder.NumberInputViewHolder;
import com.vellaza.formbuilderlib.viewholder.NumberRangeViewHolder;
import com.vellaza.formbuilderlib.viewholder.ParagraphViewHolder;
import com.vellaza.formbuilderlib.viewholder.RatingViewHolder;
import com.vellaza.formbuilderlib.viewholder.SingleChoiceViewHolder;
import com.vellaza.formbuilderlib.viewholder.SubmitViewHolder;
import com.vellaza.formbuilderlib.viewholder.TextInputViewHolder;
import com.vellaza.formbuilderlib.viewholder.TimeViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The form screen opened with a form id, as the forms list opens it, against the backend
 * stand-in's form 4, which has one question of every type (positions: 0 welcome, 1 text,
 * 2 paragraph, 3 number, 4 and 5 number ranges, 6 single choice, 7 single choice with images,
 * 8 multiple choice, 9 multiple choice with images, 10 rating, 11 image, 12 file, 13 date,
 * 14 time, 15 location, 16 statement, 17 submit).
 */
public class NewFormRenderActivityTest extends AppTestBase {

    /**
     * Set by open and left null when a test never opens the screen, which closeScreen checks.
     */
    private ActivityController<NewFormRenderActivity> controller;
    private NewFormRenderActivity activity;

    @Before
    public void logInWithPermissions() {
        logIn("9876543210");
        // Granted before any activity is built, so the screen's permission checks pass without
        // prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void closeScreen() {
        // A screen the test has already destroyed is not driven through its lifecycle a second
        // time.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private void open(int formId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFormRenderActivity.class)
                .putExtra("id", formId).putExtra("form_name", "Chapter survey");
        controller = Robolectric.buildActivity(NewFormRenderActivity.class, intent).setup();
        activity = controller.get();
        // The recycler gets its adapter only once the form has been loaded, so this wait means the
        // questions have arrived.
        waitUntil(() -> formRecycler().getAdapter() != null);
    }

    private RecyclerView formRecycler() {
        return activity.findViewById(R.id.recyclerFormRender);
    }

    /** Scrolls the form to a page, as the question chips do, and returns its holder. */
    private RecyclerView.ViewHolder page(int position) throws Exception {
        // The holder is bound only after the scroll's layout pass, so it is polled for instead of
        // read at once.
        activity.scrollToQuestion(position);
        waitUntil(() -> formRecycler().findViewHolderForAdapterPosition(position) != null);
        return formRecycler().findViewHolderForAdapterPosition(position);
    }

    private View firstRow(Dialog dialog, int id) {
        // The options list sits somewhere inside the dialog's view tree, so it is found by search.
        // A 600 by 1200 layout then makes child 0 the first option row.
        RecyclerView options = findRecycler(dialog.getWindow().getDecorView());
        options.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 600, 1200);
        return options.getChildAt(0).findViewById(id);
    }

    private static RecyclerView findRecycler(View view) {
        // Depth-first in child order, returning the first RecyclerView found, or null if there is
        // none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static File writeFile(String name, byte[] content) throws Exception {
        // Written under the app's files directory; FileOutputStream truncates an existing file of
        // the same name.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    private void submit() throws Exception {
        SubmitViewHolder submitPage = (SubmitViewHolder) page(17);
        // The submit button's layout is visible only when every required question has an answer;
        // otherwise the error layout with chips shows instead.
        assertEquals(View.VISIBLE, submitPage.submitLayout.getVisibility());
        submitPage.submitButton.performClick();
        // After sending, the screen shows llErrorLayout carrying the response message and the
        // linked forms list.
        waitUntil(() -> activity.findViewById(R.id.llErrorLayout).getVisibility() == View.VISIBLE);
        assertEquals("Thanks for taking the chapter survey!",
                ((TextView) activity.findViewById(R.id.txtResponseMessage)).getText().toString());
        assertEquals("About the survey", ((TextView) activity.findViewById(R.id.txtLinkName)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.interlinking_list).getVisibility());
    }

    private JsonObject lastSubmissionOfForm4() {
        // The loop runs over every row and keeps the last one for form 4, so it returns the newest
        // submission, or null if there is none.
        JsonObject last = null;
        for (JsonObject submission : backend.table("submissions")) {
            if (submission.get("prapatra_id").getAsInt() == 4) {
                last = submission;
            }
        }
        return last;
    }

    // Native graphics decode the image answer's preview, which legacy graphics cannot.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void everyQuestionTypeIsAnsweredAndSent() throws Exception {
        open(4);
        ((TextInputViewHolder) page(1)).answerInput.setText("Asha");
        ((ParagraphViewHolder) page(2)).answerInput.setText("A chapter of forty members");
        ((NumberInputViewHolder) page(3)).answerInput.setText("40");
        NumberRangeViewHolder range = (NumberRangeViewHolder) page(4);
        range.fromInput.setText("20");
        range.toInput.setText("35");

        ((SingleChoiceViewHolder) page(6)).optionsButton.performClick();
        // Picks the first option in the dialog; the stored answers "1" and "3" below come from
        // these first rows.
        firstRow(ShadowDialog.getLatestDialog(), R.id.llCheckedItem).performClick();
        ((SingleChoiceViewHolder) page(7)).optionsButton.performClick();
        firstRow(ShadowDialog.getLatestDialog(), R.id.llParentItem).performClick();

        ((MultiChoiceViewHolder) page(8)).optionsButton.performClick();
        AlertDialog topics = (AlertDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) findRecycler(topics.getWindow().getDecorView()).getParent()).getChildAt(0).performClick();
        topics.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((MultiChoiceViewHolder) page(9)).optionsButton.performClick();
        AlertDialog venues = (AlertDialog) ShadowDialog.getLatestDialog();
        firstRow(venues, R.id.llParentItem).performClick();
        venues.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ((RatingViewHolder) page(10)).ratingBar.setRating(4);

        // Robolectric keeps the public Pictures folder outside its external storage folder, where
        // the app's FileProvider (external-path Pictures/) looks for the camera's file.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ((ImageUploadViewHolder) page(11)).uploadButton.performClick();
        // Item 0 of the source dialog starts the camera for a result. The camera is expected to
        // write to currentImagePath, so the test writes a real 40 by 30 JPEG there before
        // returning RESULT_OK with an empty Intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(activity.currentImagePath);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        ((FileUploadViewHolder) page(12)).uploadButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The file picker returns its chosen path in the result_file_path extra; the stored answer
        // is only the file's name.
        assertEquals("com.nbsp.materialfilepicker.ui.FilePickerActivity", picker.intent.getComponent().getClassName());
        File report = writeFile("report.pdf", "chapter report".getBytes());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_file_path", report.getPath()));

        ((DateViewHolder) page(13)).pickerButton.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 4 is May; the stored answer is unpadded,
        // giving "2010-5-17".
        datePicker.updateDate(2010, 4, 17);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((TimeViewHolder) page(14)).pickerButton.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 18:30 comes back as a twelve-hour time, "06:30 PM".
        timePicker.updateTime(18, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        LocationManager locationManager = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        // GPS is enabled before the location page is shown, so the location fix simulated
        // afterwards reaches it; it is stored as "12.5,77.25".
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        page(15);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.5);
        here.setLongitude(77.25);
        shadowOf(locationManager).simulateLocation(here);

        submit();
        // The image and the file are uploaded as two attachments after the submission, so both
        // must be in place before the answers are read.
        waitUntil(() -> backend.table("attachments").size() == 2);
        JsonObject answers = lastSubmissionOfForm4().getAsJsonObject("answers");
        assertEquals("Asha", answers.get("42").getAsString());
        assertEquals("A chapter of forty members", answers.get("43").getAsString());
        assertEquals("40", answers.get("44").getAsString());
        // The range stores from and to joined by " - "; with only from filled in it becomes "20 -
        // ".
        assertEquals("20 - 35", answers.get("45").getAsString());
        assertEquals("1", answers.get("46").getAsString());
        assertEquals("3", answers.get("47").getAsString());
        assertEquals("5,6,7", answers.get("48").getAsString());
        assertEquals("8", answers.get("49").getAsString());
        // The rating is a float, so 4 is stored as "4.0".
        assertEquals("4.0", answers.get("50").getAsString());
        // The image answer is the photo file's name, not its path.
        assertEquals(photo.getName(), answers.get("51").getAsString());
        assertEquals("report.pdf", answers.get("52").getAsString());
        assertEquals("2010-5-17", answers.get("53").getAsString());
        assertEquals("06:30 PM", answers.get("54").getAsString());
        assertEquals("12.5,77.25", answers.get("55").getAsString());
    }

    @Test
    public void requiredQuestionLeftEmptyShowsItsChipAndTheFilledFormIsStored() throws Exception {
        open(4);
        SubmitViewHolder submitPage = (SubmitViewHolder) page(17);
        // With nothing answered, the submit page lists one chip, so in form 4 only the question at
        // position 1 is both required and empty.
        assertEquals(View.VISIBLE, submitPage.errorLayout.getVisibility());
        assertEquals(View.GONE, submitPage.submitLayout.getVisibility());
        assertEquals(1, submitPage.mandatoryChips.getChildCount());
        TextView chip = (TextView) submitPage.mandatoryChips.getChildAt(0);
        assertEquals("1", chip.getText().toString());

        // The chip's text is the question position, and clicking it scrolls the form there.
        chip.performClick();
        waitUntil(() -> formRecycler().findViewHolderForAdapterPosition(1) != null);
        ((TextInputViewHolder) formRecycler().findViewHolderForAdapterPosition(1)).answerInput.setText("Ravi");
        submit();
        assertEquals("Ravi", lastSubmissionOfForm4().getAsJsonObject("answers").get("42").getAsString());
        assertEquals(1, lastSubmissionOfForm4().get("appuser_id").getAsInt());
    }

    @Test
    public void draftIsSavedOnLeavingRestoredOnReturnAndDeletedAfterSubmit() throws Exception {
        open(4);
        ((TextInputViewHolder) page(1)).answerInput.setText("Asha");
        ((NumberRangeViewHolder) page(4)).fromInput.setText("20");
        // Leaving with changes asks for confirmation, and the positive button saves the draft and
        // finishes the screen. The old screen is destroyed before a new one opens.
        activity.onBackPressed();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> activity.isFinishing());
        controller.pause().stop().destroy();

        // open replaces controller and activity, so the teardown after the test applies to this
        // second screen.
        open(4);
        assertEquals("Asha", ((TextInputViewHolder) page(1)).answerInput.getText().toString());
        assertEquals("20", ((NumberRangeViewHolder) page(4)).fromInput.getText().toString());
        // Filling answers back in from the draft does not count as a change.
        assertFalse(activity.hasChanges);
        submit();
        assertEquals("20 - ", lastSubmissionOfForm4().getAsJsonObject("answers").get("45").getAsString());
        // A successful submit deletes the draft answers stored for the form.
        assertTrue(new DraftDatabaseHelper(activity).getAnswers(4).isEmpty());
    }

    /** A gallery app's content provider, answering every query with the rows set here. */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself, so the test sets the
         * cursor here before each pick.
         */
        static MatrixCursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void galleryImageWithoutAFilePathLeavesTheImageQuestionUnanswered() throws Exception {
        Robolectric.buildContentProvider(GalleryProvider.class).create("gallery");
        open(4);
        // a provider without a data column, then one that finds no row for the picked image
        for (MatrixCursor rows : new MatrixCursor[]{new MatrixCursor(new String[]{"_display_name"}),
                new MatrixCursor(new String[]{MediaStore.Images.Media.DATA})}) {
            GalleryProvider.rows = rows;
            ImageUploadViewHolder imagePage = (ImageUploadViewHolder) page(11);
            imagePage.uploadButton.performClick();
            // Item 1 of the source dialog starts the gallery pick.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://gallery/images/7")));
            // Either cursor leaves the image question unanswered and the form unchanged, and the
            // screen must close the cursor in both cases.
            assertEquals(View.VISIBLE, imagePage.uploadLayout.getVisibility());
            assertFalse(activity.hasChanges);
            assertTrue(rows.isClosed());
        }
    }

    @Test
    public void numberPagesWithAnEmptyImageUrlShowNoImageAndEachRangeKeepsItsOwnEdits() throws Exception {
        open(4);
        // the question list's card 3 turns the form to the number page
        RecyclerView questions = activity.findViewById(R.id.recyclerFormQuestionList);
        // Card 3 of the question list must already be laid out for its holder to be clicked.
        questions.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitUntil(() -> formRecycler().findViewHolderForAdapterPosition(3) != null);
        NumberInputViewHolder number = (NumberInputViewHolder) formRecycler().findViewHolderForAdapterPosition(3);
        // A number question whose image URL is empty hides the image view completely (GONE).
        assertEquals(View.GONE, number.questionImage.getVisibility());
        NumberRangeViewHolder first = (NumberRangeViewHolder) page(4);
        assertEquals(View.GONE, first.questionImage.getVisibility());
        activity.findViewById(R.id.forbuilderlib_form_next).performClick();
        waitUntil(() -> formRecycler().findViewHolderForAdapterPosition(5) != null);
        // After moving to the next page, the first range's holder still sits at position 4, so
        // editing it below acts on that page's own holder.
        assertEquals(4, first.getAdapterPosition());
        assertEquals("29 % ", ((TextView) activity.findViewById(R.id.forbuilderlib_form_progress)).getText().toString());
        first.fromInput.setText("18");

        // The second range page is still blank while the first keeps "18", so an edit on one range
        // page never shows up on another.
        assertEquals("", ((NumberRangeViewHolder) page(5)).fromInput.getText().toString());
        assertEquals("18", ((NumberRangeViewHolder) page(4)).fromInput.getText().toString());
    }
}
