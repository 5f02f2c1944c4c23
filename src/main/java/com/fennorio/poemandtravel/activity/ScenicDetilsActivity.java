/*
 * Shows a store's description, taken from the "details" intent extra, in a text view under a
 * toolbar whose back arrow closes the screen.
 */
package com.fennorio.poemandtravel.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class ScenicDetilsActivity extends AppCompatActivity {


    @Bind(R.id.tb_scenic_detils_Activity)
    Toolbar tbScenicDetilsActivity;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.tv_scenic_detils_info)
    TextView tvScenicDetilsInfo;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_detils);
        ButterKnife.bind(this);
        initToolbar();
        // The "details" extra comes from ScenicActivity. It is null if that activity had not yet
        // received the store response, and the text view then shows nothing.
        content=getIntent().getStringExtra("details");
        tvScenicDetilsInfo .setText(content);

    }

    /**
     * Uses the toolbar as the action bar with the up arrow shown and the title hidden. Tapping the
     * navigation icon finishes the activity.
     */
    private void initToolbar() {
        setSupportActionBar(tbScenicDetilsActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbScenicDetilsActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
