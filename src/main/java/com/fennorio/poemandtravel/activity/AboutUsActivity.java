/*
 * Shows a static page whose toolbar back arrow closes the activity. onCreate sets the layout,
 * binds the toolbar, then turns it into the action bar.
 */
package com.fennorio.poemandtravel.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class AboutUsActivity extends AppCompatActivity {
    @Bind(R.id.tb_about_us_activity)
    Toolbar tbAboutUsActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three);
        // Binding must come after setContentView, because the required-view lookup searches the
        // layout that call inflated.
        ButterKnife.bind(this);
        initToolbar();
    }


    private void initToolbar() {
        setSupportActionBar(tbAboutUsActivity);
        // getSupportActionBar is used only after setSupportActionBar, so it refers to this
        // toolbar. Hiding the title leaves only the arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        tbAboutUsActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击返回箭头后关闭当前界面
                finish();
            }
        });
    }
}
