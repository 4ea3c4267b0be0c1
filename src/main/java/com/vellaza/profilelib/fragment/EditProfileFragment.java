/*
 * Loads the user's profile from the API, shows it as editable rows plus a preference list, and
 * sends the edited profile back. When no rows are loaded, onResume builds new lists and adapters
 * and starts fetchProfile. Its result comes back on the main thread as a FetchProfileEvent, and
 * onFetchProfileEvent turns it into name and mobile rows at positions 0 and 1, custom field rows
 * after them, and either checkboxes for a public profile or category rows for a private one. On
 * save, mandatory values are checked first; then saveProfile writes the rows into the shared
 * appUserInfo and sends it, and the UpdateProfileEvent handler pops back or lets the user retry.
 * Events reach the fragment only between onStart and onStop.
 */
package com.vellaza.profilelib.fragment;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.LineDividerDecoration;
import com.vellaza.baselib.model.Appuser;
import com.vellaza.baselib.model.AppuserInfo;
import com.vellaza.baselib.model.CheckboxModel;
import com.vellaza.baselib.model.ProfileDetail;
import com.vellaza.baselib.model.SimpleObject;
import com.vellaza.baselib.ui.LoadingDialog;
import com.vellaza.baselib.util.AppLogger;
import com.vellaza.baselib.util.DrawableUtils;
import com.vellaza.baselib.util.EventTracker;
import com.vellaza.baselib.util.SessionManager;
import com.vellaza.language.widget.ApplicationButton;
import com.vellaza.profilelib.ProfileLibResources;
import com.vellaza.profilelib.activity.ProfileActivity;
import com.vellaza.profilelib.adapter.CategoryAdapter;
import com.vellaza.profilelib.adapter.CheckboxAdapter;
import com.vellaza.profilelib.adapter.ProfileDetailAdapter;
import com.vellaza.profilelib.event.FetchProfileEvent;
import com.vellaza.profilelib.event.UpdateProfileEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileFragment extends Fragment {

    private RecyclerView profileRecyclerView;
    private RecyclerView categoryRecyclerView;
    /**
     * Rows shown by profileDetailAdapter: index 0 is the name, 1 the mobile number, later indexes
     * the custom fields; saveProfile relies on this order.
     */
    private ArrayList<ProfileDetail> profileDetails;
    /**
     * Category rows, used in place of checkboxes when the profile is private.
     */
    private ArrayList<ProfileDetail> preferenceDetails;
    private ProfileDetailAdapter profileDetailAdapter;
    private CheckboxAdapter checkboxAdapter;
    private CategoryAdapter categoryAdapter;
    /**
     * Profile from the last successful fetch; saveProfile changes it in place and sends it.
     */
    private AppuserInfo appUserInfo;
    private LinearLayout parentLayout;
    private RelativeLayout editLayout;
    private RelativeLayout buttonLayout;
    private ImageView editImage;
    private LinearLayout selectAllLayout;
    private CheckBox selectAllCheckBox;
    /**
     * One model per preference, in the same order as appUserInfo's preferences, so saveProfile can
     * match them by index.
     */
    private ArrayList<CheckboxModel> checkboxModels;
    Context context;
    LinearLayoutManager profileLayoutManager;
    LinearLayoutManager categoryLayoutManager;
    String locale;
    ApplicationButton cancelButton;
    ApplicationButton saveButton;
    NestedScrollView scrollView;
    /**
     * Raised by setSelectAllChecked before it changes the select-all box, so the listener can tell
     * that change from a tap by the user.
     */
    boolean ignoreCheckChange;
    private ApiService apiService = ApiFactory.createApiService();
    /**
     * Copied from the fetched profile and passed to categoryAdapter.
     */
    boolean isPrivateProfile = false;
    /**
     * Taken from the "SCROOLL_END" argument; when true the view scrolls to the bottom once the
     * fetched rows are shown.
     */
    boolean scrollToEnd = false;
    SessionManager session;

    /**
     * True when any entry flagged both mandatory and editable has a null, empty or "-- Select
     * --" value. A null or empty list gives false.
     */
    private boolean hasEmptyMandatoryField(List<ProfileDetail> profileDetails) {
        boolean hasEmpty = false;
        if (profileDetails != null && profileDetails.size() > 0) {
            for (ProfileDetail profileDetail : profileDetails) {
                if (profileDetail.isMandatory() && profileDetail.isEditable()) {
                    // The null test comes first so contains never sees null; a value holding the
                    // placeholder anywhere, not only exactly, counts as empty.
                    if (profileDetail.getItemValue() == null || profileDetail.getItemValue().contains("-- Select --") || TextUtils.isEmpty(profileDetail.getItemValue()))
                        hasEmpty = true;
                }
            }
        }
        return hasEmpty;
    }

    /**
     * Needs context, so it runs from onCreateView only after context has been set; it must run
     * before anything touches the buttons or the select-all box.
     */
    private void initViews(View view) {
        session = new SessionManager(context);
        parentLayout = (LinearLayout) view.findViewById(ProfileLibResources.Id.llParentLinearLayout);
        editLayout = (RelativeLayout) view.findViewById(ProfileLibResources.Id.edtRelativeLayout);
        editImage = (ImageView) view.findViewById(ProfileLibResources.Id.imgEditProfile);
        selectAllCheckBox = (CheckBox) view.findViewById(ProfileLibResources.Id.chkSelectAll);
        selectAllLayout = (LinearLayout) view.findViewById(ProfileLibResources.Id.llCheckboxAll);
        buttonLayout = (RelativeLayout) view.findViewById(ProfileLibResources.Id.llButtonLayout);
        scrollView = (NestedScrollView) view.findViewById(ProfileLibResources.Id.nestedScrollview);

        cancelButton = (ApplicationButton) view.findViewById(ProfileLibResources.Id.btnCancel);
        StateListDrawable cancelBackground = DrawableUtils.createStateListDrawable(getResources().getColor(ProfileLibResources.Color2.primary_color_three),
                getResources().getColor(ProfileLibResources.Color2.background_secondary),
                getResources().getColor(ProfileLibResources.Color2.background_primary));
        cancelButton.setBackground(cancelBackground);
        saveButton = (ApplicationButton) view.findViewById(ProfileLibResources.Id.btnSave);
        StateListDrawable saveBackground = DrawableUtils.createStateListDrawable(getResources().getColor(ProfileLibResources.Color2.primary_color_one));
        saveButton.setBackground(saveBackground);
        profileRecyclerView = (RecyclerView) view.findViewById(ProfileLibResources.Id.recycler_profile);
        profileLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        profileRecyclerView.setLayoutManager(profileLayoutManager);

        categoryRecyclerView = (RecyclerView) view.findViewById(ProfileLibResources.Id.recycler_category_profile);
        categoryLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        categoryRecyclerView.addItemDecoration(new LineDividerDecoration(context));
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // An uncheck coming from setSelectAllChecked leaves the single items as they are
                if (ignoreCheckChange) {
                    // A check by code clears the flag and checks every item.
                    if (isChecked) {
                        ignoreCheckChange = false;
                        checkboxAdapter.setAllChecked(true);
                    }
                } else {
                    // A tap by the user passes its new state on to all items through the adapter.
                    ignoreCheckChange = false;
                    checkboxAdapter.setAllChecked(isChecked);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while there are no rows, for instance before the fetch has come
                // back, since the adapter starts on an empty list.
                if (profileDetailAdapter != null && profileDetailAdapter.getItems() != null) {
                    if (profileDetailAdapter.getItems().size() > 0) {
                        // A missing mandatory value marks the empty mandatory rows instead of
                        // saving.
                        if (hasEmptyMandatoryField(profileDetailAdapter.getItems())) {
                            setShowErrors(true);
                        } else {
                            setShowErrors(false);
                            saveProfile();
                            // Disabled while saving; onUpdateProfileEvent enables it again on
                            // failure.
                            saveButton.setEnabled(false);
                            saveButton.setClickable(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Inserting at 0 and 1 puts these rows ahead of the custom fields, which saveProfile treats as
     * index 2 and up. Only the name row gets the mandatory flag; the mobile row keeps
     * ProfileDetail's default. Nothing is added while context is null.
     */
    public void addNameAndMobileDetails(String name, boolean nameEditable, String mobile, boolean mobileEditable, boolean isMandatory) {
        if (context != null) {
            ProfileDetail nameDetail = new ProfileDetail(context);
            nameDetail.setItemTitle(getResources().getString(ProfileLibResources.Strings.profile_name));
            nameDetail.setItemValue(name);
            nameDetail.setItem_type("Name");
            nameDetail.setEditable(nameEditable);
            nameDetail.setMandatory(isMandatory);
            profileDetails.add(0, nameDetail);

            ProfileDetail mobileDetail = new ProfileDetail(context);
            mobileDetail.setItemTitle(getResources().getString(ProfileLibResources.Strings.profile_mobile_number));
            mobileDetail.setItemValue(mobile);
            mobileDetail.setItem_type("Mobile");
            mobileDetail.setEditable(mobileEditable);
            profileDetails.add(1, mobileDetail);
        }
    }

    /**
     * If the box already has the given state, no change event fires and the flag stays raised
     * until the next change reaches the listener.
     */
    public void setSelectAllChecked(boolean isSelectAllChecked) {
        ignoreCheckChange = true;
        selectAllCheckBox.setChecked(isSelectAllChecked);
    }

    /**
     * Same checks and steps as the save button, for the action bar item; the host activity does
     * not handle this id itself, so the item reaches this method.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == ProfileLibResources.Id.action_save) {
            if (profileDetailAdapter != null && profileDetailAdapter.getItems() != null) {
                if (profileDetailAdapter.getItems().size() > 0) {
                    if (hasEmptyMandatoryField(profileDetailAdapter.getItems())) {
                        setShowErrors(true);
                    } else {
                        setShowErrors(false);
                        saveProfile();
                        saveButton.setEnabled(false);
                        saveButton.setClickable(false);
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity serves as context for everything built later. Without arguments,
        // locale stays null and scrollToEnd false.
        context = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            locale = bundle.getString("CURRENT_LOCALE");
            scrollToEnd = bundle.getBoolean("SCROOLL_END");
        }
        View view = inflater.inflate(ProfileLibResources.Layout.fragment_profile, container, false);
        initViews(view);
        return view;
    }

    public void fetchProfile() {
        LoadingDialog.show(getActivity());
        // The credentials follow the form "Token token=<auth token>,mobile_number=<number>";
        // saveProfile builds the same string.
        String user_credentials = "Token token=" + session.getAuthToken() + ",mobile_number=" + session.getMobileNumber();
        apiService.getProfile(user_credentials, locale).enqueue(new Callback<Appuser>() {
            @Override
            public void onResponse(Call<Appuser> call, Response<Appuser> response) {
                LoadingDialog.dismiss();
                if (response.isSuccessful()) {
                    appUserInfo = response.body().getAppuser();
                    // A null name becomes "", so the name row shows empty and, when the name is
                    // mandatory, stops the save.
                    if (appUserInfo.getName() == null)
                        appUserInfo.setName("");
                    EventBus.getDefault().post(new FetchProfileEvent(appUserInfo, response.code()));
                } else {
                    EventBus.getDefault().post(new FetchProfileEvent(null, response.code()));
                }
            }

            @Override
            public void onFailure(Call<Appuser> call, Throwable t) {
                LoadingDialog.dismiss();
                // A network failure posts code 0, which the handler treats like any other failed
                // request and answers with a toast.
                EventBus.getDefault().post(new FetchProfileEvent(null, 0));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment gets neither onCreateOptionsMenu nor onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The activity inflated both items; while this fragment is shown only save is visible.
        menu.findItem(ProfileLibResources.Id.action_edit).setVisible(false);
        menu.findItem(ProfileLibResources.Id.action_save).setVisible(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering on start and unregistering on stop means events posted while the fragment is
        // stopped never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Codes 200 and 201 build the screen, 401 goes to the activity's unauthorized handling, and
     * anything else, including 0, shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFetchProfileEvent(FetchProfileEvent profileEvent) {
        LoadingDialog.dismiss();
        if (profileEvent.getStatusCode() == 200 || profileEvent.getStatusCode() == 201) {
            appUserInfo = profileEvent.getAppuserInfo();
            if (appUserInfo.getIsPrivate()) {
                editImage.setVisibility(View.GONE);
                selectAllLayout.setVisibility(View.GONE);
            } else {
                editImage.setVisibility(View.VISIBLE);
                selectAllLayout.setVisibility(View.VISIBLE);
            }
            // Set after the private check, so the edit image ends up hidden in every case.
            editImage.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
            isPrivateProfile = appUserInfo.getIsPrivate();
            addNameAndMobileDetails(appUserInfo.getName(), appUserInfo.getIs_name_editable(), appUserInfo.getMobileNumber(), appUserInfo.getIs_mobile_number_editable(), appUserInfo.getIs_name_mandatory());
            // Preferences are shown only when the profile has at least one; otherwise their whole
            // section is hidden.
            if (appUserInfo.getPreferences() != null && appUserInfo.getPreferences().size() > 0) {
                parentLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.VISIBLE);
                List<SimpleObject> preferences = appUserInfo.getPreferences();
                // A public profile shows one checkbox per preference, and the select-all box
                // starts checked only when every preference is flagged.
                if (!appUserInfo.getIsPrivate()) {
                    if (preferences.size() > 0) {
                        selectAllLayout.setVisibility(View.VISIBLE);
                        for (SimpleObject preference : preferences) {
                            CheckboxModel checkboxModel = new CheckboxModel();
                            checkboxModel.setChecked(preference.isFlag());
                            checkboxModel.setText(preference.getName());
                            checkboxModels.add(checkboxModel);
                        }
                        if (allChecked(checkboxModels))
                            selectAllCheckBox.setChecked(true);
                        else selectAllCheckBox.setChecked(false);
                        categoryRecyclerView.setAdapter(checkboxAdapter);
                    } else {
                        selectAllLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A private profile shows category rows instead, keeping only flagged
                    // preferences, each with the selected icon.
                    for (SimpleObject preference : preferences) {
                        ProfileDetail category = new ProfileDetail(context);
                        category.setItemTitle(preference.getName());
                        category.setChecked(preference.isFlag());
                        category.setItemIcon(preference.isFlag() ? ProfileLibResources.Drawable2.ic_category_selected : null);
                        if (appUserInfo.getIsPrivate()) {
                            if (preference.isFlag())
                                preferenceDetails.add(category);
                        } else {
                            preferenceDetails.add(category);
                        }
                    }
                    categoryRecyclerView.setAdapter(categoryAdapter);
                }
            } else {
                selectAllLayout.setVisibility(View.GONE);
                parentLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.GONE);
            }
            // Custom fields are appended after the name and mobile rows; "select" fields also
            // carry their option list, and all other types become "input".
            for (SimpleObject customField : appUserInfo.getCustomFields()) {
                ProfileDetail profileDetail = new ProfileDetail(context);
                profileDetail.setId(customField.getId());
                profileDetail.setItemTitle(customField.getName());
                profileDetail.setItemValue(customField.getValue());
                profileDetail.setCategory(customField.getType());
                profileDetail.setEditable(customField.getIsEditable());
                profileDetail.setMandatory(customField.getIs_mandatory());
                if (customField.getType().equals("select")) {
                    profileDetail.setItem_type("select");
                    profileDetail.setOptionList(customField.getData());
                } else
                    profileDetail.setItem_type("input");
                profileDetails.add(profileDetail);
            }
            // The adapters are refreshed only after every list has been filled.
            categoryAdapter.setPrivate(isPrivateProfile);
            profileDetailAdapter.notifyDataSetChanged();
            categoryAdapter.notifyDataSetChanged();
            checkboxAdapter.notifyDataSetChanged();
            if (scrollToEnd) {
                // Posting waits until the layout has run with the new rows; scrolling at once
                // would use the old content height.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        } else if (profileEvent.getStatusCode() == 401) {
            ((ProfileActivity) getActivity()).handleUnauthorizedAccess();
        } else {
            Toast.makeText(context, getResources().getString(ProfileLibResources.Strings.api_request_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops at the first unchecked model, so [checked, unchecked] returns false at index 1; an
     * empty list returns true.
     */
    public boolean allChecked(ArrayList<CheckboxModel> modelArrayList) {
        for (int n = 0; n < modelArrayList.size(); n++) {
            if (!modelArrayList.get(n).isChecked())
                return false;
        }
        return true;
    }

    /**
     * The adapter marks empty mandatory rows when the flag is true; notifying redraws every row so
     * marks appear or clear at once.
     */
    public void setShowErrors(boolean showErrors) {
        if (profileDetailAdapter != null) {
            profileDetailAdapter.setShowErrors(showErrors);
            profileDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For each row with a type, the name and mobile are read from the rows typed "Name" and
     * "Mobile", and every row from index 2 becomes a custom field with its id, title, value and
     * options. With rows name, mobile and one input field, cfList ends up with just the input
     * field.
     */
    public void saveProfile() {
        LoadingDialog.show(context);
        List<SimpleObject> cfList = new ArrayList<>();
        for (int i = 0; i < profileDetails.size(); i++) {
            if (profileDetails.get(i) != null) {
                if (profileDetails.get(i).getItem_type() != null) {
                    appUserInfo.setName(profileDetails.get(i).getItem_type().equals("Name") ? profileDetails.get(i).getItemValue() : appUserInfo.getName());
                    appUserInfo.setMobileNumber(profileDetails.get(i).getItem_type().equals("Mobile") ? profileDetails.get(i).getItemValue() : appUserInfo.getMobileNumber());
                    // The first two entries hold the name and the mobile number
                    if (i > 1) {
                        SimpleObject customField = new SimpleObject();
                        customField.setName(profileDetails.get(i).getItemTitle());
                        customField.setValue(profileDetails.get(i).getItemValue());
                        customField.setId(profileDetails.get(i).getId());
                        customField.setData(profileDetails.get(i).getOptionList());
                        cfList.add(customField);
                    }
                }
            }
        }
        // For a public profile each preference takes the state of the checkbox at the same index
        // when their names match. For a private profile, or when there are no preferences, the
        // list stays empty and an empty list is sent.
        List<SimpleObject> preferenceList = new ArrayList<>();
        if (!appUserInfo.getIsPrivate()) {
            if (appUserInfo.getPreferences() != null) {
                preferenceList = appUserInfo.getPreferences();
                for (int i = 0; i < preferenceList.size(); i++) {
                    if (preferenceList != null && preferenceList.size() > 0) {
                        if (preferenceList.get(i).getName() != null) {
                            if (preferenceList.get(i).getName().equals(checkboxModels.get(i).getText())) {
                                if (checkboxModels.get(i).isChecked())
                                    preferenceList.get(i).setFlag(true);
                                else
                                    preferenceList.get(i).setFlag(false);
                            }
                        }
                    }
                }
            }
        }
        // appUserInfo is changed in place, so the edited values stay in memory even if the request
        // then fails.
        appUserInfo.setCustomFields(cfList);
        appUserInfo.setPreferences(preferenceList);
        String user_credentials = "Token token=" + session.getAuthToken() + ",mobile_number=" + session.getMobileNumber();
        Appuser appuser = new Appuser();
        appuser.setAppuser(appUserInfo);
        apiService.updateProfile(user_credentials, locale, appuser).enqueue(new Callback<Appuser>() {
            @Override
            public void onResponse(Call<Appuser> call, Response<Appuser> response) {
                if (response.isSuccessful()) {
                    // After a successful save, the session keeps the name returned by the server.
                    session.setUserName(response.body().getAppuser().getName());
                    EventBus.getDefault().post(new UpdateProfileEvent(response.code()));
                } else {
                    // The HTTP code is passed on, so a 401 reaches the unauthorized handling.
                    EventBus.getDefault().post(new UpdateProfileEvent(response.code()));
                }
            }

            @Override
            public void onFailure(Call<Appuser> call, Throwable t) {
                // 0 stands for a network failure and leads to the retry path in
                // onUpdateProfileEvent.
                EventBus.getDefault().post(new UpdateProfileEvent(0));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileEvent(UpdateProfileEvent profileEvent) {
        LoadingDialog.dismiss();
        if (profileEvent.getStatusCode() == 200 || profileEvent.getStatusCode() == 201) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else if (profileEvent.getStatusCode() == 401) {
            AppLogger.log("TAG", getResources().getString(ProfileLibResources.Strings.unauthorized_access) + Integer.toString(profileEvent.getStatusCode()));
            ((ProfileActivity) getActivity()).handleUnauthorizedAccess();
        } else {
            Toast.makeText(context, getResources().getString(ProfileLibResources.Strings.api_request_failed), Toast.LENGTH_SHORT).show();
            // The user can try again after a failed save.
            saveButton.setEnabled(true);
            saveButton.setClickable(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.track(getActivity(), "ProfileEdit", null, null);
        // A resume over a loaded list keeps it, with the user's unsaved edits. Otherwise the lists
        // and adapters are rebuilt, so a reload never duplicates entries.
        if (profileRecyclerView.getAdapter() != null && !profileDetails.isEmpty())
            return;
        // On the first resume the adapter is still null, so the check above stops before reading
        // the still-null profileDetails.
        profileDetails = new ArrayList<>();
        // The request's result arrives later as an event on the main thread, after onResume has
        // returned, so the adapters set up below already exist by then.
        fetchProfile();
        profileDetailAdapter = new ProfileDetailAdapter(context, profileDetails);
        profileRecyclerView.setAdapter(profileDetailAdapter);

        preferenceDetails = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(context, preferenceDetails);
        checkboxModels = new ArrayList<>();
        checkboxAdapter = new CheckboxAdapter(context, this, checkboxModels);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground closes any loading dialog still shown by a pending fetch or save.
        LoadingDialog.dismiss();
    }

}
