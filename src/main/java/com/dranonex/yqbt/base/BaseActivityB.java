package com.dranonex.yqbt.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that lay themselves out without the title and loading parts of BaseActivity.
 */
public class BaseActivityB extends AppCompatActivity {
}
