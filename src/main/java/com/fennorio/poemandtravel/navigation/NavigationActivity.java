/*
 * Shows a single map marker: onCreate binds views, makes the toolbar a back-only action bar, reads
 * latitude and longitude text from the launching intent, places a marker there and centers the
 * camera at zoom 15. The other lifecycle callbacks forward to the MapView, which needs each of
 * them to create, pause, save and free its map.
 */
package com.fennorio.poemandtravel.navigation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.fennorio.poemandtravel.R;

/**
 * 在地图上显示店铺位置（extra "lat"、"lng"）
 */
public class NavigationActivity extends AppCompatActivity {
    @Bind(R.id.tb_NavigationActivity)
    Toolbar tbNavigationActivity;
    @Bind(R.id.mv_navigation)
    MapView mvNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        ButterKnife.bind(this);
        setSupportActionBar(tbNavigationActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The back arrow simply finishes this screen instead of relying on up-navigation to a
        // parent.
        tbNavigationActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs before getMap and receives the saved state, so the map exists and can restore
        // itself.
        mvNavigation.onCreate(savedInstanceState);
        AMap aMap = mvNavigation.getMap();
        // Both extras must be present and parse as decimals; a missing one or bad text throws and
        // the screen fails to open.
        LatLng store = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")),
                Double.parseDouble(getIntent().getStringExtra("lng")));
        aMap.addMarker(new MarkerOptions().position(store));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(store, 15));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvNavigation.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvNavigation.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvNavigation.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvNavigation.onDestroy();
    }
}
