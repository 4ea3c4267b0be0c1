package com.vellaza.formbuilderlib.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vellaza.formbuilderlib.entity.DraftAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps form drafts in SQLite: one row per (form, field). Saving a field again replaces its row
 * (a new row at the end), so a draft always holds at most one answer per field, in the order the
 * fields were last saved.
 */
public class DraftDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "form_drafts.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_DRAFT_ANSWERS = "draft_answers";

    public DraftDatabaseHelper(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_DRAFT_ANSWERS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "form_id INTEGER NOT NULL, "
                + "field_id INTEGER NOT NULL, "
                + "field_type TEXT, "
                + "answer TEXT, "
                + "UNIQUE(form_id, field_id) ON CONFLICT REPLACE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DRAFT_ANSWERS);
        onCreate(db);
    }

    /**
     * Returns the saved answers of a form in field order; an empty list when there is no draft.
     */
    public List<DraftAnswer> getAnswers(int formId) {
        List<DraftAnswer> answers = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_DRAFT_ANSWERS,
                new String[]{"form_id", "field_id", "field_type", "answer"},
                "form_id = ?", new String[]{String.valueOf(formId)}, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                DraftAnswer answer = new DraftAnswer();
                answer.setFormId(cursor.getInt(0));
                answer.setFieldId(cursor.getInt(1));
                answer.setFieldType(cursor.getString(2));
                answer.setAnswer(cursor.getString(3));
                answers.add(answer);
            }
        } finally {
            cursor.close();
        }
        return answers;
    }

    public void deleteDraft(int formId) {
        getWritableDatabase().delete(TABLE_DRAFT_ANSWERS, "form_id = ?", new String[]{String.valueOf(formId)});
    }

    /**
     * Inserts the answer, replacing the field's earlier answer in the same form; true on success.
     */
    public boolean saveAnswer(DraftAnswer draftAnswer) {
        ContentValues values = new ContentValues();
        values.put("form_id", draftAnswer.getFormId());
        values.put("field_id", draftAnswer.getFieldId());
        values.put("field_type", draftAnswer.getFieldType());
        values.put("answer", draftAnswer.getAnswer());
        return getWritableDatabase().insertWithOnConflict(TABLE_DRAFT_ANSWERS, null, values,
                SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }
}
