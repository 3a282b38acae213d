/*
 * Template for activities: onCreate sets the layout from setLayoutId, then calls initView with the
 * saved state, then initData. This order means views exist when initView looks them up and are
 * wired before initData fills them.
 */
package com.dorvonix.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the layout from setLayoutId(), then runs initView and initData once.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        initView(savedInstanceState);
        initData();
    }

    public abstract int setLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();
}
