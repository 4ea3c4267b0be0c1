/*
 * Holds the views of one file upload question row. It only looks them up and sets no click
 * listeners, so the upload and remove buttons do nothing until the binding code attaches handlers.
 */
package com.vellaza.formbuilderlib.viewholder;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellaza.baselib.model.Prapatra;
import com.vellaza.formbuilderlib.R;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;

/**
 * A file question: the upload button, or the chosen file's name with a remove button.
 */
public class FileUploadViewHolder extends RecyclerView.ViewHolder {
    public ApplicationTextView questionText, questionNumberText;
    public ImageView questionImage;
    public View contentLayout;
    public View uploadLayout, fileLayout, uploadButton, removeButton;
    public TextView fileNameText;

    /**
     * The form list, fragment manager and context are accepted but not kept, so this holder cannot
     * read the form or open dialogs by itself.
     */
    public FileUploadViewHolder(View itemView, ArrayList<Prapatra> prapatras, FragmentManager fragmentManager, Context context) {
        super(itemView);
        questionText = itemView.findViewById(R.id.txtQuestion);
        questionNumberText = itemView.findViewById(R.id.txtQuestionNo);
        questionImage = itemView.findViewById(R.id.imgQuestion);
        contentLayout = itemView.findViewById(R.id.llQuestionContent);
        uploadLayout = itemView.findViewById(R.id.llUpload);
        uploadButton = itemView.findViewById(R.id.btnUpload);
        fileLayout = itemView.findViewById(R.id.llFile);
        fileNameText = itemView.findViewById(R.id.txtFileName);
        // Every view comes from the row layout by id; if the layout lacks one of these ids, that
        // field stays null.
        removeButton = itemView.findViewById(R.id.btnRemove);
    }
}
