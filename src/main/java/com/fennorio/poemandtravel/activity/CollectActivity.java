/*
 * Hosts the list of saved stores. onCreate sets up a toolbar whose back arrow finishes the
 * activity, then places a StoreCollectListFragment in the fl_collect container.
 */
package com.fennorio.poemandtravel.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.fragment.StoreCollectListFragment;

/**
 * 我的收藏：收藏的店铺列表
 */
public class CollectActivity extends AppCompatActivity {
    @Bind(R.id.tb_CollectActivity)
    Toolbar tbCollectActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        // The toolbar becomes the action bar before getSupportActionBar is used on the next lines.
        setSupportActionBar(tbCollectActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbCollectActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After recreation, for example on rotation, the fragment manager restores the fragment it
        // already holds. Adding the fragment only when there is no saved state keeps a second copy
        // from stacking in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_collect, new StoreCollectListFragment(this)).commit();
        }
    }
}
