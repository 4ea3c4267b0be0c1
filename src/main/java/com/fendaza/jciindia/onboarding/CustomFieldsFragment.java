/*
 * First onboarding step for a user's custom fields. Each field of the AppuserInfo passed to
 * newInstance becomes an editable ProfileDetail row in a RecyclerView, and the edited values are
 * written back before moving on. onCreate reads the user info from the arguments and records
 * whether it has preferences; onCreateView builds the rows and wires up Next and Skip. Both
 * buttons stop on missing mandatory fields through hasMissingMandatoryFields and setShowErrors.
 * Otherwise they call proceedToProfile, which casts the host to ProfileActivity and either shows
 * its page 2 or completes the profile.
 */
package com.fendaza.jciindia.onboarding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendaza.jciindia.R;
import com.fendaza.jciindia.activity.ProfileActivity;
import com.vellaza.baselib.model.AppuserInfo;
import com.vellaza.baselib.model.ProfileDetail;
import com.vellaza.baselib.model.SimpleObject;
import com.vellaza.baselib.utils.CommonUtils;
import com.vellaza.baselib.utils.DrawableUtils;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;
import java.util.List;

public class CustomFieldsFragment extends Fragment {

    private RecyclerView customFieldsList;
    LinearLayoutManager layoutManager;
    com.fendaza.jciindia.adapters.ProfileDetailAdapter adapter;
    /**
     * Read from the arguments in onCreate, then updated in place by the Next button.
     */
    private AppuserInfo appuserInfo;
    private ArrayList<ProfileDetail> profileDetails;
    private Context context;
    /**
     * True only when the user info has at least one preference. proceedToProfile uses it to choose
     * the next step.
     */
    private boolean hasPreferences;
    ApplicationTextView skipButton, nextButton;
    /**
     * The info is stored as a Parcelable argument under "APP_USER_INFO", the same key onCreate
     * reads it back with.
     */
    public static CustomFieldsFragment newInstance(AppuserInfo appuserInfo) {
        Bundle arguments = new Bundle();
        CustomFieldsFragment fragment = new CustomFieldsFragment();
        arguments.putParcelable("APP_USER_INFO", appuserInfo);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity. proceedToProfile later casts it to ProfileActivity.
        context = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_questions, container, false);
        customFieldsList = rootView.findViewById(R.id.recyclerCustomFields);
        nextButton = rootView.findViewById(R.id.txtNext);

        ColorStateList nextColorState = DrawableUtils.createColorStateList(getResources().getColor(R.color.primary_color_one));
        nextButton.setTextColor(nextColorState);
        skipButton = rootView.findViewById(R.id.txtSkip);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        customFieldsList.setLayoutManager(layoutManager);
        profileDetails = new ArrayList<>();
        // appuserInfo is read from the arguments in onCreate(), so the fragment must be created through
        // newInstance with non-null user info or this throws.
        for (SimpleObject tempObject : appuserInfo.getCustomFields()) {
            // Rows are built one per custom field in the same order, so row i matches
            // getCustomFields().get(i) when Next writes values back.
            ProfileDetail profileDetail = new ProfileDetail(context);
            profileDetail.setId(tempObject.getId());
            profileDetail.setItemTitle(tempObject.getName());
            profileDetail.setItemValue(tempObject.getValue());
            profileDetail.setCategory(tempObject.getType());
            // The editable flag is stored as is;
            // hasMissingMandatoryFields relies on that property.
            profileDetail.setEditable(tempObject.getIsEditable());
            profileDetail.setMandatory(tempObject.getIs_mandatory());
            // Only type "select" gets an option list; any other type, for example "text", becomes
            // an input row. getType() must not be null, or equals throws.
            if (tempObject.getType().equals("select")) {
                profileDetail.setItem_type("select");
                profileDetail.setOptionList(tempObject.getData());
            } else
                profileDetail.setItem_type("input");

            profileDetails.add(profileDetail);
            // The adapter set after the last row holds the full list. With no custom fields,
            // adapter stays null, and both buttons skip validation and go straight to
            // proceedToProfile.
            adapter = new com.fendaza.jciindia.adapters.ProfileDetailAdapter(context, profileDetails);
            customFieldsList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<SimpleObject> customFieldData = new ArrayList<>();
                if (adapter != null && adapter.getProfileDetails() != null && adapter.getProfileDetails().size() > 0){
                    // The cast requires the adapter's list to be an ArrayList.
                    profileDetails = (ArrayList<ProfileDetail>) adapter.getProfileDetails();
                    if (hasMissingMandatoryFields(profileDetails)){
                        setShowErrors(true);
                        return;
                    }else {
                        setShowErrors(false);
                        int i = 0;
                        while (i < profileDetails.size()) {
                            // Rows that are null or have a null type are left out of
                            // customFieldData, so the list set below can be shorter than the one
                            // it replaces.
                            if (profileDetails.get(i) != null && profileDetails.get(i).getItem_type() != null) {
                                if (profileDetails.get(i).getItem_type().equals("Name")) {
                                    appuserInfo.setName(profileDetails.get(i).getItemValue());
                                } else {
                                    appuserInfo.setName(appuserInfo.getName());
                                }
                                if (profileDetails.get(i).getItem_type().equals("Mobile")) {
                                    // A "Mobile" row updates the user's mobile number and is not
                                    // added to customFieldData.
                                    appuserInfo.setMobileNumber(profileDetails.get(i).getItemValue());
                                } else {
                                    // Every non-"Mobile" item, including "Name", is sent back as the
                                    // custom field it was built from, at the same position, so it
                                    // keeps its type and flags, with its title, value, id and options.
                                    SimpleObject simpleObject = appuserInfo.getCustomFields().get(i);
                                    simpleObject.setName(profileDetails.get(i).getItemTitle());
                                    simpleObject.setValue(profileDetails.get(i).getItemValue());
                                    simpleObject.setId(profileDetails.get(i).getId());
                                    simpleObject.setData(profileDetails.get(i).getOptionList());
                                    customFieldData.add(simpleObject);

                                }
                            }
                            i++;
                        }
                        // Replaces the original custom fields with the updated list.
                        appuserInfo.setCustomFields(customFieldData);
                    }
                }
                proceedToProfile();
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.getProfileDetails() != null && adapter.getProfileDetails().size() > 0){
                    // Validates the same way as Next but writes no edited values back to
                    // appuserInfo.
                    if (hasMissingMandatoryFields(profileDetails)){
                        setShowErrors(true);
                        return;
                    }else
                        setShowErrors(false);
                }
                proceedToProfile();
            }
        });
        return rootView;
    }

    // A mandatory, editable field counts as missing when empty or still on the "-- Select --" placeholder
    private boolean hasMissingMandatoryFields(List<ProfileDetail> list) {
        boolean missingFields = false;
        if (list != null && list.size() > 0)
            for (ProfileDetail profileDetail: list) {
                // Optional or read-only rows never count, and every row is checked. For example, a
                // mandatory editable row with value "" returns true, but the same row with
                // editable false does not.
                if (profileDetail.isMandatory() && profileDetail.isEditable() && (profileDetail.getItemValue() == null ||
                        profileDetail.getItemValue().contains("-- Select --") || TextUtils.isEmpty(profileDetail.getItemValue()))){
                    missingFields = true;
                }
            }
        return missingFields;
    }

    private void proceedToProfile() {
        // Page 2 is shown only for a user who is not private and has preferences. A private user
        // with preferences goes straight to completeProfile.
        if (hasPreferences && !appuserInfo.getIsPrivate())
            ((ProfileActivity) getActivity()).showPage(2);
        else
            ((ProfileActivity) context).completeProfile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked once per fragment creation, not each time the view is rebuilt.
        CommonUtils.trackScreen(getActivity(), "OnboardingCustomFields", null, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            appuserInfo = bundle.getParcelable("APP_USER_INFO");
            hasPreferences = appuserInfo != null && appuserInfo.getPreferences() != null && appuserInfo.getPreferences().size() > 0;
        }
    }
    /**
     * The adapter draws the error markers. The full redraw refreshes every row, and with no
     * adapter the call does nothing.
     */
    public void setShowErrors(boolean showErrors) {
        if (adapter != null) {
            adapter.setShowErrors(showErrors);
            adapter.notifyDataSetChanged();


        }
    }
}
