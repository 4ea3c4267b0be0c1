/*
 * Holds the views of one image upload question row. It only looks them up; no listener is set on
 * the upload or remove button here, so tapping them does nothing until binding code attaches
 * handlers.
 */
package com.vellaza.formbuilderlib.viewholder;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.vellaza.baselib.model.Prapatra;
import com.vellaza.formbuilderlib.R;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;

/**
 * An image question: the upload button, or the chosen image's preview with a remove button.
 */
public class ImageUploadViewHolder extends RecyclerView.ViewHolder {
    public ApplicationTextView questionText, questionNumberText;
    public ImageView questionImage;
    public View contentLayout;
    public View uploadLayout, previewLayout, uploadButton, removeButton;
    public ImageView previewImage;

    /**
     * The form list, fragment manager and context are accepted but not kept, so the holder cannot
     * look up its own question.
     */
    public ImageUploadViewHolder(View itemView, ArrayList<Prapatra> prapatras, FragmentManager fragmentManager, Context context) {
        super(itemView);
        questionText = itemView.findViewById(R.id.txtQuestion);
        questionNumberText = itemView.findViewById(R.id.txtQuestionNo);
        questionImage = itemView.findViewById(R.id.imgQuestion);
        contentLayout = itemView.findViewById(R.id.llQuestionContent);
        uploadLayout = itemView.findViewById(R.id.llUpload);
        uploadButton = itemView.findViewById(R.id.btnUpload);
        // If the layout is missing any of these ids, that field is left null.
        previewLayout = itemView.findViewById(R.id.llPreview);
        previewImage = itemView.findViewById(R.id.imgPreview);
        removeButton = itemView.findViewById(R.id.btnRemove);
    }
}
