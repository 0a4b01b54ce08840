/*
 * Shows a purchaser name that is passed in as a string extra, or a fixed fallback text when there
 * is none.
 */
package com.vellavik.apps.consumables.assignments.purchaser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vellavik.apps.consumables.R;

/**
 * Shows the purchaser the employee's shopping lists are sent to.
 */
public class PurchaserActivity extends AppCompatActivity {

    private static final String EXTRA_PURCHASER = "extra:purchaser";

    public static Intent newInstance(Context context, String purchaser) {
        return new Intent(context, PurchaserActivity.class).putExtra(EXTRA_PURCHASER, purchaser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchaser);
        setTitle(R.string.assignments_purchaser_title);

        // A missing extra gives null. Both null and an empty string fall back to the none text, so
        // the name field is never left blank.
        String purchaser = getIntent().getStringExtra(EXTRA_PURCHASER);
        TextView name = findViewById(R.id.purchaser_name);
        name.setText(purchaser == null || purchaser.isEmpty()
            ? getString(R.string.assignments_purchaser_none) : purchaser);
    }
}
