/*
 * Shows a full-screen dialog that loads the signed-in user's profile, lets them fill in the name
 * and custom fields, and sends the result back. showIfIncomplete fetches the profile first and
 * creates the dialog only when the name, or an editable custom field marked mandatory, is empty.
 * The dialog then fetches the profile again in loadProfile and turns each custom field into a
 * ProfileDetail row for ProfileDetailAdapter. On submit, onClick checks the name and then the
 * rows, highlighting and scrolling to the first gap; otherwise saveProfile copies the row values
 * back into the loaded AppuserInfo by position and sends it. Every request uses a header built
 * from the session's auth token and mobile number.
 */
package com.fendaza.jciindia.onboarding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fendaza.jciindia.R;
import com.fendaza.jciindia.adapters.ProfileDetailAdapter;
import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.model.Appuser;
import com.vellaza.baselib.model.AppuserInfo;
import com.vellaza.baselib.model.ProfileDetail;
import com.vellaza.baselib.model.SimpleObject;
import com.vellaza.baselib.ui.ProgressDialogHelper;
import com.vellaza.baselib.utils.AnalyticsHelper;
import com.vellaza.baselib.utils.DrawableHelper;
import com.vellaza.baselib.utils.SessionManager;
import com.vellaza.language.manager.LanguageManager;
import com.vellaza.language.widget.ApplicationButton;
import com.vellaza.language.widget.ApplicationTextInputEditText;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUpdateDialog extends DialogFragment implements View.OnClickListener {
    private Context context;
    private LinearLayoutManager layoutManager;
    private RecyclerView profileRecycler;
    /**
     * Rows in the same order as appuserInfo's custom fields, because saveProfile pairs them by
     * index.
     */
    private ArrayList<ProfileDetail> profileDetails;
    private ProfileDetailAdapter adapter;
    /**
     * Set by a successful loadProfile, then changed in place and sent by saveProfile.
     */
    private AppuserInfo appuserInfo;
    private ApplicationButton submitButton;
    /**
     * Read from the dialog arguments, then replaced by the LanguageManager locale when saving.
     */
    private String locale;
    private SessionManager session;
    
    private ApplicationTextInputEditText nameInput;
    private LinearLayout nameLayout;
    private ApplicationTextView titleText;
    private LinearLayout errorLayout;
    private RelativeLayout mainLayout;
    private ImageView statusIcon;
    private ApplicationTextView responseMessage;
    private ApplicationButton allFormsButton;
    private ApplicationTextView headerText;
    private ApplicationTextView fieldError;
    private NestedScrollView scrollView;

    /** Applies visual + enabled state for the Full Name input from editability flag. */
    private void updateNameEditState(AppuserInfo info) {
        if (info.getIs_name_editable()) {
            nameInput.setBackground(context.getResources().getDrawable(R.drawable.profile_edittext_bg));
            nameInput.setEnabled(true);
            nameInput.setFocusable(true);
            nameInput.setFocusableInTouchMode(true);
            nameInput.setClickable(true);
        } else {
            nameInput.setBackground(context.getResources().getDrawable(R.drawable.profile_edittext_nonedit_bg));
            // All four flags change together, so a name that is not editable can neither take
            // focus nor react to a tap.
            nameInput.setEnabled(false);
            nameInput.setFocusable(false);
            nameInput.setFocusableInTouchMode(false);
            nameInput.setClickable(false);
        }
    }

    /** True if Full Name is mandatory and currently empty. */
    private boolean isNameMissing() {
        // A name of only spaces trims to empty and counts as missing; before any profile has
        // loaded, the check returns false.
        return appuserInfo != null
                && appuserInfo.getIs_name_mandatory()
                && TextUtils.isEmpty(nameInput.getText().toString().trim());
    }

    /**
     * Reads resources through context, so context must be set before this runs.
     */
    private void bindViews(View rootView) {
        scrollView = rootView.findViewById(R.id.nestedScrollProfile);
        mainLayout = rootView.findViewById(R.id.rlMainLayout);
        nameLayout = rootView.findViewById(R.id.llNameLayout);
        titleText = rootView.findViewById(R.id.txtTitle);
        titleText.setText(context.getResources().getString(R.string.profile_name));
        nameInput = rootView.findViewById(R.id.edtInputProfile);
        fieldError = rootView.findViewById(R.id.txtFieldError);
        headerText = rootView.findViewById(R.id.txtHeader);
        profileRecycler = rootView.findViewById(R.id.recycler_profile);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        profileRecycler.setLayoutManager(layoutManager);
        submitButton = rootView.findViewById(R.id.btnReportSubmit);
        StateListDrawable stateListDrawable = DrawableHelper.createStateListDrawable(getResources().getColor(R.color.primary_color_one));
        submitButton.setBackground(stateListDrawable);
        submitButton.setOnClickListener(this);
        // Any touch on the list clears userTouched; returning false leaves the touch for the
        // RecyclerView to scroll with.
        profileRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (userTouched)
                    userTouched = false;
                return false;
            }
        });
        errorLayout = rootView.findViewById(R.id.llErrorLayout);
        statusIcon = rootView.findViewById(R.id.icResponseStatus);
        responseMessage = rootView.findViewById(R.id.txtResponseMessage);
        allFormsButton = rootView.findViewById(R.id.btnAllForms);
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: bindViews needs context, loadProfile needs session and locale, and its
        // callback adds to profileDetails, so all of these are set first.
        context = getActivity();
        session = new SessionManager(context);
        Bundle bundle = getArguments();
        if (bundle != null) locale = bundle.getString("CURRENT_LOCALE");
        profileDetails = new ArrayList<>();
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_profile_update, container, false);
        // Tapping outside the dialog does not close it.
        getDialog().setCanceledOnTouchOutside(false);
        bindViews(rootView);
        loadProfile();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.logScreen(getActivity(), "ProfilProfilePopUpMandatoryFieldsePopUp", null, null);
    }


    /**
     * Shown by the home screen when the user's profile lacks its mandatory name or a mandatory
     * editable custom field.
     */
    public static void showIfIncomplete(final FragmentActivity activity, final String locale) {
        SessionManager session = new SessionManager(activity);
        // The same header format is used by loadProfile and saveProfile.
        String token = "Token token=" + session.getAuthToken() + ",mobile_number=" + session.getMobileNumber();
        ApiFactory.createApiService().getProfile(token, locale).enqueue(new Callback<Appuser>() {
            @Override
            public void onResponse(Call<Appuser> call, Response<Appuser> response) {
                // On an error code, or when the activity is closing, nothing is shown, so no
                // dialog is added to a finishing activity.
                if (!response.isSuccessful() || activity.isFinishing()) {
                    return;
                }
                AppuserInfo info = response.body().getAppuser();
                // For example, a mandatory name of "" makes the profile incomplete, and so does a
                // mandatory, editable field with an empty value; a mandatory field that is not
                // editable never does.
                boolean incomplete = info.getIs_name_mandatory() && TextUtils.isEmpty(info.getName());
                if (info.getCustomFields() != null) {
                    for (SimpleObject field : info.getCustomFields()) {
                        if (field.getIs_mandatory() && field.getIsEditable() && TextUtils.isEmpty(field.getValue())) {
                            incomplete = true;
                        }
                    }
                }
                if (incomplete) {
                    ProfileUpdateDialog dialog = new ProfileUpdateDialog();
                    Bundle arguments = new Bundle();
                    arguments.putString("CURRENT_LOCALE", locale);
                    dialog.setArguments(arguments);
                    dialog.show(activity.getSupportFragmentManager(), "ProfileUpdateDialog");
                }
            }

            // A failed request shows no dialog and reports nothing.
            @Override
            public void onFailure(Call<Appuser> call, Throwable t) {
            }
        });
    }

    public void loadProfile() {
        // The spinner shown here is dismissed on every callback path, and again in onDestroyView.
        ProgressDialogHelper.show(getActivity());
        String getProfileToken = "Token token=" + session.getAuthToken() + ",mobile_number=" + session.getMobileNumber();

        apiService.getProfile(getProfileToken, locale).enqueue(new Callback<Appuser>() {
            @Override
            public void onResponse(Call<Appuser> call, Response<Appuser> response) {
                ProgressDialogHelper.dismiss();
                // Any code but 200 or 201, or a failed call, shows the error layout in place of
                // the form.
                if (response.isSuccessful()) {
                    if (response.code() == 200 || response.code() == 201 ) {
                        appuserInfo = response.body().getAppuser();
                        if (appuserInfo.getName() != null)
                            nameInput.setText(appuserInfo.getName());
                        updateNameEditState(appuserInfo);
                        // Each custom field becomes one row, in server order.
                        for (SimpleObject simpleObject : appuserInfo.getCustomFields()) {
                            ProfileDetail detail = new ProfileDetail(context);
                            detail.setId(simpleObject.getId());
                            detail.setItemTitle(simpleObject.getName());
                            detail.setItemValue(simpleObject.getValue());
                            detail.setCategory(simpleObject.getType());
                            // hasMissingMandatory and findFirstMissingIndex test isEditable, so
                            // the check applies to fields the server marked editable.
                            detail.setEditable(simpleObject.getIsEditable());
                            detail.setMandatory(simpleObject.getIs_mandatory());
                            // Only fields of type "select" carry an option list; every other type
                            // is shown as free input.
                            if (simpleObject.getType().equals("select")) {
                                detail.setItem_type("select");
                                detail.setOptionList(simpleObject.getData());
                            } else {
                                detail.setItem_type("input");
                            }
                            profileDetails.add(detail);
                            adapter = new ProfileDetailAdapter(context, profileDetails, ProfileUpdateDialog.this);
                            profileRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        showErrorState();
                    }
                } else {
                    showErrorState();
                }
            }

            @Override
            public void onFailure(Call<Appuser> call, Throwable t) {
                ProgressDialogHelper.dismiss();
                showErrorState();
            }
        });
    }

    /**
     * Replaces the form with the error panel and hides the all-forms button, leaving nothing to
     * submit.
     */
    public void showErrorState() {
        mainLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(R.drawable.ic_went_wrong);
        responseMessage.setText(context.getResources().getString(R.string.oops_something_went_wrong));
        allFormsButton.setVisibility(View.GONE);
    }

    /**
     * Writes row i's value into custom field i, so the rows must still be in the order loadProfile
     * built them. When profileDetailArrayList is null, as onClick passes when there are no rows,
     * the custom fields keep their loaded values and only the name changes. It relies on
     * appuserInfo from a successful loadProfile.
     */
    public void saveProfile(List<ProfileDetail> profileDetailArrayList) {
        locale = LanguageManager.getInstance().getLocale();
        if (profileDetailArrayList != null && appuserInfo.getCustomFields() != null && appuserInfo.getCustomFields().size() > 0)
            for (int i = 0; i < appuserInfo.getCustomFields().size(); i++) {
                appuserInfo.getCustomFields().get(i).setValue(profileDetailArrayList.get(i).getItemValue());
            }
        // The name is sent untrimmed, even though the missing-name check trims it.
        appuserInfo.setName(nameInput.getText().toString());
        Appuser profile = new Appuser();
        profile.setAppuser(appuserInfo);
        ProgressDialogHelper.show(context);
        String createProfileToken = "Token token=" + session.getAuthToken() + ",mobile_number=" + session.getMobileNumber();

        apiService.updateProfile(createProfileToken, locale, profile).enqueue(new Callback<Appuser>() {
            @Override
            public void onResponse(Call<Appuser> call, Response<Appuser> response) {
                ProgressDialogHelper.dismiss();
                // Success closes the dialog; on an error code or a failed call the dialog stays
                // open, so the user can submit again.
                if (response.isSuccessful()) {
                    Toast.makeText(context, context.getResources().getString(R.string.success_otp), Toast.LENGTH_SHORT).show();
                    getDialog().dismiss();

                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Appuser> call, Throwable t) {
                ProgressDialogHelper.dismiss();
                Toast.makeText(context, context.getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        // No title and a MATCH_PARENT layout on both axes make
        // the dialog full screen on a white background.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = new Dialog(getActivity());
        // The window pans so the focused input stays visible above the keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                boolean handled = false;
                // Returning true consumes the back key, so pressing back does not close the
                // dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.setCancelable(false);
                    handled = true;
                }
                return handled;
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Removes any spinner left by a request that is still pending, so it does not stay over
        // the activity after the view is gone.
        ProgressDialogHelper.dismiss();
        super.onDestroyView();
    }

    /**
     * Created along with the instance, so it is ready before onCreateView calls loadProfile.
     */
    private ApiService apiService = ApiFactory.createApiService();

    /**
     * Set through setUserTouched and cleared by any touch on the list.
     */
    boolean userTouched = false;


    public void setUserTouched(boolean userTouched) {
        this.userTouched = userTouched;
    }

    /**
     * Does nothing before the first profile response creates the adapter; otherwise it redraws
     * every row, so error marks appear or clear at once.
     */
    public void setShowErrors(boolean isError) {
        if (adapter != null) {
            adapter.setShowErrors(isError);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans every row with no early exit. A row counts as missing when it is mandatory and
     * editable and its value is null, empty, or still contains the "-- Select --" placeholder; a
     * mandatory row that is not editable is never flagged.
     */
    private boolean hasMissingMandatory(List<ProfileDetail> data) {
        boolean result = false;
        if (data != null && data.size() > 0) {
            for (ProfileDetail item : data) {
                if (item.isMandatory() && item.isEditable() && (item.getItemValue() == null || item.getItemValue().contains("-- Select --") || TextUtils.isEmpty(item.getItemValue()))) {
                    result = true;
                }
            }
        }
        return result;
    }


    /**
     * Returns the position of the first missing field, or 0 when none is missing.
     */
    public int findFirstMissingIndex(List<ProfileDetail> data) {
        // For example, rows filled, missing, missing give 1. Since 0 also means none missing,
        // callers first check hasMissingMandatory.
        int result = 0;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ProfileDetail item = data.get(i);
                if (item.isMandatory() && item.isEditable() && (item.getItemValue() == null || item.getItemValue().contains("-- Select --") || TextUtils.isEmpty(item.getItemValue()))) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        // The name is checked first and returns early, so row errors appear only once the name is
        // filled.
        if (view.getId() == R.id.btnReportSubmit) {
            // Full Name is mandatory
            if (isNameMissing()) {
                nameInput.setBackground(getActivity().getResources().getDrawable(R.drawable.error_profile_edittext_bg));
                fieldError.setVisibility(View.VISIBLE);
                return;
            }
            nameInput.setBackground(getActivity().getResources().getDrawable(R.drawable.profile_edittext_bg));
            fieldError.setVisibility(View.GONE);

            List<ProfileDetail> profileData = null;
            if (adapter != null && adapter.getProfileDetails() != null && adapter.getProfileDetails().size() > 0) {
                if (hasMissingMandatory(adapter.getProfileDetails())) {
                    setShowErrors(true);
                    int missingItemPosition = findFirstMissingIndex(adapter.getProfileDetails());
                    // The result is used as a child index of the RecyclerView. getChildAt counts
                    // only laid-out children; when the row is not attached, no scroll happens.
                    View mandatoryView = profileRecycler.getChildAt(missingItemPosition);
                    if (mandatoryView != null) {
                        // The row's offset in the scroll content is the list's y plus the row's y;
                        // for example, 400 + 300 scrolls to 550, leaving 150 px above the row.
                        float pos = profileRecycler.getY() + mandatoryView.getY();
                        scrollView.scrollTo(0, (int) (pos - 150));
                    }
                    return;
                } else {
                    setShowErrors(false);
                    profileData = adapter.getProfileDetails();
                }
            }
            // profileData stays null when the adapter has no rows, so saveProfile updates only the
            // name.
            saveProfile(profileData);
        }
    }
}
