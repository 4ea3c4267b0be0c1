/*
 * Stand-in for MaterialFilePicker's (com.nbsp:library) FilePickerActivity, which no registry here
 * serves for this library set. It lists a folder of the device's storage (names matching the
 * filter; folders too unless they are filtered), opens folders, goes up on Back, and returns the
 * chosen file's path under RESULT_FILE_PATH.
 */
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Lists one folder at a time in a plain ListView, titled with its path and starting at the
 * external storage root; folder names end with a slash. The library's activity uses its own
 * toolbar and list layout instead. An unreadable folder shows as an empty list.
 */
public class FilePickerActivity extends Activity {
    public static final String ARG_FILTER = "arg_filter";
    public static final String ARG_FILTER_DIRECTORIES = "arg_filter_directories";
    public static final String ARG_SHOW_HIDDEN = "arg_show_hidden";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private final File root = Environment.getExternalStorageDirectory();
    private File currentDirectory;
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = files.get(position);
                if (file.isDirectory()) {
                    showDirectory(file);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, file.getPath()));
                    finish();
                }
            }
        });
        setContentView(listView);
        showDirectory(root);
    }

    private void showDirectory(File directory) {
        currentDirectory = directory;
        setTitle(directory.getPath());
        Pattern filter = (Pattern) getIntent().getSerializableExtra(ARG_FILTER);
        boolean filterDirectories = getIntent().getBooleanExtra(ARG_FILTER_DIRECTORIES, false);
        boolean showHidden = getIntent().getBooleanExtra(ARG_SHOW_HIDDEN, false);
        File[] children = directory.listFiles();
        files.clear();
        adapter.clear();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isHidden() && !showHidden) {
                continue;
            }
            if (filter != null && (filterDirectories || !child.isDirectory())
                    && !filter.matcher(child.getName()).matches()) {
                continue;
            }
            files.add(child);
            adapter.add(child.isDirectory() ? child.getName() + "/" : child.getName());
        }
    }

    @Override
    public void onBackPressed() {
        if (currentDirectory != null && !currentDirectory.equals(root)) {
            showDirectory(currentDirectory.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
