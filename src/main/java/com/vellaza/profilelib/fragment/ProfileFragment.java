/*
 * Reloads the user's profile from the API each time the fragment resumes and fills two lists from
 * the answer. onCreateView must run first. It reads the locale sent with the request and gives
 * both RecyclerViews their layout managers, and showProfile later gives them adapters. onResume
 * shows a loading dialog and sends the request with a token header built from SessionManager. The
 * callback always dismisses the dialog, then drops the answer if the fragment is no longer added.
 * On success it calls showProfile, a 401 goes to the host ProfileActivity, and any other outcome
 * shows a toast. showProfile turns the AppuserInfo into ProfileDetail rows through detail, for the
 * inner DetailAdapter and for CategoryAdapter.
 */
package com.vellaza.profilelib.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.model.Appuser;
import com.vellaza.baselib.model.AppuserInfo;
import com.vellaza.baselib.model.ProfileDetail;
import com.vellaza.baselib.model.SimpleObject;
import com.vellaza.baselib.ui.LoadingDialog;
import com.vellaza.baselib.util.SessionManager;
import com.vellaza.profilelib.ProfileLibResources;
import com.vellaza.profilelib.activity.ProfileActivity;
import com.vellaza.profilelib.adapter.CategoryAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's profile as read from the API: name, mobile number and custom fields, then the
 * categories. The edit image opens the edit screen scrolled to the categories.
 */
public class ProfileFragment extends Fragment {

    /**
     * One service per fragment instance, created when the field is initialised.
     */
    private ApiService apiService = ApiFactory.createApiService();
    private RecyclerView profileRecyclerView;
    private RecyclerView categoryRecyclerView;
    private LinearLayout parentLayout;
    String locale;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires an arguments bundle, or getArguments returns null and this line throws. The
        // locale read here goes with every profile request made in onResume.
        locale = getArguments().getString("CURRENT_LOCALE");
        View view = inflater.inflate(ProfileLibResources.Layout.fragment_profile, container, false);
        parentLayout = (LinearLayout) view.findViewById(ProfileLibResources.Id.llParentLinearLayout);
        profileRecyclerView = (RecyclerView) view.findViewById(ProfileLibResources.Id.recycler_profile);
        profileRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryRecyclerView = (RecyclerView) view.findViewById(ProfileLibResources.Id.recycler_category_profile);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ImageView editImage = (ImageView) view.findViewById(ProfileLibResources.Id.imgEditProfile);
        // The host must be a ProfileActivity, or the cast in onClick throws ClassCastException.
        editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) getActivity()).showEditProfile(getActivity(), true);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested in onResume rather than onCreateView, so coming back to this screen from
        // another one fetches the profile again.
        LoadingDialog.show(getActivity());
        SessionManager session = new SessionManager(getActivity());
        // For example, a token abc and number 9000000011 give "Token
        // token=abc,mobile_number=9000000011".
        String user_credentials = "Token token=" + session.getAuthToken() + ",mobile_number=" + session.getMobileNumber();
        apiService.getProfile(user_credentials, locale).enqueue(new Callback<Appuser>() {
            @Override
            public void onResponse(Call<Appuser> call, Response<Appuser> response) {
                // Dismissed before the isAdded check, so the dialog does not stay up when the
                // answer is dropped.
                LoadingDialog.dismiss();
                // A screen made again meanwhile, as after a language change, shows its own answer.
                if (!isAdded())
                    return;
                if (response.isSuccessful()) {
                    // Relies on a successful response carrying a body.
                    showProfile(response.body().getAppuser());
                } else if (response.code() == 401) {
                    ((ProfileActivity) getActivity()).handleUnauthorizedAccess();
                } else {
                    Toast.makeText(getActivity(), getResources().getString(ProfileLibResources.Strings.api_request_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Appuser> call, Throwable t) {
                LoadingDialog.dismiss();
                if (!isAdded())
                    return;
                // Reached when no HTTP response came at all, so there is no status code to check.
                Toast.makeText(getActivity(), getResources().getString(ProfileLibResources.Strings.api_request_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rows come in a fixed order: name, mobile number, then the custom fields in the order the API
     * lists them.
     */
    private void showProfile(AppuserInfo appUserInfo) {
        ArrayList<ProfileDetail> details = new ArrayList<>();
        details.add(detail(getResources().getString(ProfileLibResources.Strings.profile_name), appUserInfo.getName()));
        details.add(detail(getResources().getString(ProfileLibResources.Strings.profile_mobile_number), appUserInfo.getMobileNumber()));
        for (SimpleObject customField : appUserInfo.getCustomFields()) {
            details.add(detail(customField.getName(), customField.getValue()));
        }
        profileRecyclerView.setAdapter(new DetailAdapter(details));

        // Same rows as the edit screen shows for a private profile
        ArrayList<ProfileDetail> categories = new ArrayList<>();
        // With null preferences no category rows are built, so the categories section is hidden
        // below.
        if (appUserInfo.getPreferences() != null) {
            for (SimpleObject preference : appUserInfo.getPreferences()) {
                // A selected preference is always shown, and an unselected one only when the
                // profile is not private. For example, with A flagged and B not, a private profile
                // shows only A, while a public one shows A with the icon and B without.
                if (preference.isFlag() || !appUserInfo.getIsPrivate()) {
                    ProfileDetail category = detail(preference.getName(), null);
                    category.setItemIcon(preference.isFlag() ? ProfileLibResources.Drawable2.ic_category_selected : null);
                    categories.add(category);
                }
            }
        }
        // Hides the whole categories section when no category row qualified.
        parentLayout.setVisibility(categories.isEmpty() ? View.GONE : View.VISIBLE);
        CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), categories);
        categoryAdapter.setPrivate(appUserInfo.getIsPrivate());
        categoryRecyclerView.setAdapter(categoryAdapter);
    }

    /**
     * Each row gets its own ProfileDetail. Category rows pass a null value and use only the title.
     */
    private ProfileDetail detail(String title, String value) {
        ProfileDetail profileDetail = new ProfileDetail(getActivity());
        profileDetail.setItemTitle(title);
        profileDetail.setItemValue(value);
        return profileDetail;
    }

    /**
     * One title and value per row.
     */
    private class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<ProfileDetail> details;

        DetailAdapter(ArrayList<ProfileDetail> details) {
            this.details = details;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(ProfileLibResources.Layout.profile_item_layout, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and this
            // adapter needs no fields of its own.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        /**
         * Looks up both TextViews on every bind instead of caching them in the holder.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(ProfileLibResources.Id.profilelib_profile_item_title)).setText(details.get(position).getItemTitle());
            ((TextView) holder.itemView.findViewById(ProfileLibResources.Id.profilelib_profile_item_detail)).setText(details.get(position).getItemValue());
        }

        @Override
        public int getItemCount() {
            return details.size();
        }
    }
}
