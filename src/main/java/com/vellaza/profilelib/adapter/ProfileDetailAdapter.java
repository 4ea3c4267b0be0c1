package com.vellaza.profilelib.adapter;

import android.content.Context;

import com.vellaza.baselib.model.ProfileDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The editable profile rows of the edit screen: the same adapter as the onboarding one, under the
 * name that EditProfileFragment calls.
 */
public class ProfileDetailAdapter extends com.fendaza.jciindia.adapters.ProfileDetailAdapter {

    public ProfileDetailAdapter(Context context, ArrayList<ProfileDetail> items) {
        super(context, items);
    }

    public List<ProfileDetail> getItems() {
        return getProfileDetails();
    }
}
