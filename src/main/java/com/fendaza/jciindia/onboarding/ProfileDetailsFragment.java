/*
 * Shows the name and email from the AppuserInfo in its arguments. On Next it checks them, writes
 * them back and asks ProfileActivity for page 1. The checks stop at the first failure, and
 * appuserInfo changes only when both pass.
 */
package com.fendaza.jciindia.onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendaza.jciindia.R;
import com.fendaza.jciindia.activity.ProfileActivity;
import com.fendaza.jciindia.utils.ValidationUtils;
import com.vellaza.baselib.model.AppuserInfo;
import com.vellaza.language.widget.ApplicationButton;
import com.vellaza.language.widget.ApplicationTextInputEditText;
import com.vellaza.language.widget.ApplicationTextView;

/**
 * First profile completion page: the user's name and email, written into appuserInfo before the
 * next page.
 */
public class ProfileDetailsFragment extends Fragment {
    private AppuserInfo appuserInfo;
    private ApplicationTextInputEditText nameInput;
    private ApplicationTextInputEditText emailInput;
    private ApplicationTextView invalidEmailText;

    public static ProfileDetailsFragment newInstance(AppuserInfo appuserInfo) {
        Bundle arguments = new Bundle();
        ProfileDetailsFragment fragment = new ProfileDetailsFragment();
        arguments.putParcelable("APP_USER_INFO", appuserInfo);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appuserInfo = getArguments().getParcelable("APP_USER_INFO");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile_details, container, false);
        nameInput = rootView.findViewById(R.id.edtProfileName);
        emailInput = rootView.findViewById(R.id.edtProfileEmail);
        invalidEmailText = rootView.findViewById(R.id.txtInvalidEmail);
        // Prefilled from appuserInfo, so values already on it appear in the form.
        nameInput.setText(appuserInfo.getName());
        emailInput.setText(appuserInfo.getEmail());
        ApplicationButton nextButton = rootView.findViewById(R.id.btnProfileNext);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed, so a name made only of spaces counts as empty.
                String name = nameInput.getText().toString().trim();
                String email = emailInput.getText().toString().trim();
                // An empty name stops here, and the email is then not checked.
                if (TextUtils.isEmpty(name)) {
                    nameInput.setError(getResources().getString(R.string.field_required));
                    return;
                }
                if (!ValidationUtils.isValidEmail(email)) {
                    invalidEmailText.setVisibility(View.VISIBLE);
                    return;
                }
                // Hides an error left visible by an earlier failed attempt.
                invalidEmailText.setVisibility(View.GONE);
                // Written only after both checks pass, so a rejected attempt leaves appuserInfo as
                // it was.
                appuserInfo.setName(name);
                appuserInfo.setEmail(email);
                ((ProfileActivity) getActivity()).showPage(1);
            }
        });
        return rootView;
    }
}
