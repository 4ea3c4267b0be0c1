/*
 * Builds the dialog's view entirely from its arguments bundle. Title and description are set
 * directly. The cover image is made visible and loaded by Picasso only when COVERPHOTO is
 * non-empty; otherwise it keeps the visibility the layout gives it. The document list gets an
 * adapter only when DOC_LIST is present. The host activity must implement DocumentClickListener,
 * since it is cast to that type and handed to the adapter.
 */
package com.vellaza.infocenterlib.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.vellaza.baselib.adapter.DocumentAdapter;
import com.vellaza.baselib.model.DocumentList;
import com.vellaza.baselib.ui.DocumentClickListener;
import com.vellaza.infocenterlib.R;

import java.util.ArrayList;

/**
 * Shows one item of a list page: its TITLE, DESCRIPTION, COVERPHOTO and the documents of
 * DOC_LIST. A document tap goes to the host activity, which offers the download.
 */
public class PopupFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popup, container, false);
        // Arguments must be set before the dialog is shown, because every value below is read from
        // this bundle.
        Bundle arguments = getArguments();
        ((TextView) view.findViewById(R.id.infocenterlib_popup_title)).setText(arguments.getString("TITLE"));
        ((TextView) view.findViewById(R.id.infocenterlib_popup_description)).setText(arguments.getString("DESCRIPTION"));

        String coverPhoto = arguments.getString("COVERPHOTO");
        if (!TextUtils.isEmpty(coverPhoto)) {
            ImageView coverImage = (ImageView) view.findViewById(R.id.infocenterlib_popup_cover);
            coverImage.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(coverPhoto).into(coverImage);
        }

        // The unchecked cast relies on DOC_LIST having been put as an ArrayList of DocumentList.
        ArrayList<DocumentList> documents = (ArrayList<DocumentList>) arguments.getSerializable("DOC_LIST");
        if (documents != null) {
            RecyclerView documentView = (RecyclerView) view.findViewById(R.id.infocenterlib_popup_documents);
            documentView.setLayoutManager(new LinearLayoutManager(getActivity()));
            documentView.setAdapter(new DocumentAdapter(getActivity(), (DocumentClickListener) getActivity(), documents));
        }
        return view;
    }
}
