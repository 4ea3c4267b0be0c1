package com.vellaza.baselib.activity;

import android.os.Bundle;

import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.R;

/**
 * Shown for a link to an item that is no longer live; its button goes back.
 */
public class NotFoundActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_not_found;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBackButton();
    }
}
