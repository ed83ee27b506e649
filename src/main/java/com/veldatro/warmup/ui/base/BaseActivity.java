/*
 * Empty common base over AppCompatActivity that adds no behavior.
 */
package com.veldatro.warmup.ui.base;

import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

}
