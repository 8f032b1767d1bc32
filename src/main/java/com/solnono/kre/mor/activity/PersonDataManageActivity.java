/*
 * Sets only its title: the person_data_modules entry at the intent's position extra, or the first
 * one when the extra is absent; an out-of-range position throws.
 */
package com.solnono.kre.mor.activity;

import android.app.Activity;
import android.os.Bundle;

import com.easyhelp.wy.R;

public class PersonDataManageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getStringArray(R.array.person_data_modules)[getIntent().getIntExtra("position", 0)]);
    }
}
