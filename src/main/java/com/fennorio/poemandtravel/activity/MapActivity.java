/*
 * Shows a map centred on the device's location and overlays markers built from a cloud table
 * search. onCreate binds the views, sets up the toolbar, and then initMap starts a one-shot
 * high-accuracy location request and styles the map, while the map hands its location listener to
 * activate. When a fix arrives without error, it is forwarded to that listener and initPoi starts
 * an asynchronous nationwide cloud search. Each result becomes a marker that carries its CloudItem
 * as the marker object. Tapping a marker's info window opens a hotel, scenic or shop screen,
 * chosen by the item's type field.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.AMapException;
import com.bumptech.glide.Glide;
import com.fennorio.poemandtravel.R;

import java.util.ArrayList;

/**
 * Acts as the map's location source, the cloud search callback, and the marker and info window
 * handler, so all of these callbacks land on this one instance.
 */
public class MapActivity extends AppCompatActivity implements LocationSource,
        CloudSearch.OnCloudSearchListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {
    @Bind(R.id.tb_MapActivity)
    Toolbar tbMapActivity;
    @Bind(R.id.mv_map_activity)
    MapView mvMapActivity;
    /**
     * Taken from the map view in initMap; every map setting, marker and listener in this class
     * goes through it.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Set by activate; mLocationListener forwards each successful fix to it so the map can draw
     * the user's position.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * initOption always assigns a new client here, replacing any client that activate built
     * earlier.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Only fixes with error code 0 are used, and a null or failed fix is dropped; each fix that is
     * used also starts a fresh cloud search through initPoi.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    mListener.onLocationChanged(aMapLocation);
                    initPoi();
                }
            }
        }
    };

    /**
     * Holds the latest search results and is replaced on every onCloudSearched call.
     */
    private CloudSearch mCloudSearch;
    private ArrayList<CloudItem> list;
    /**
     * The activity itself, set in onCreate; it serves as the Context for intents and for Glide.
     */
    private Context context;

    /**
     * Builds a new CloudSearch on every call and registers this activity for its callback; results
     * arrive in onCloudSearched.
     */
    private void initPoi() {
        mCloudSearch = new CloudSearch(this);
        mCloudSearch.setOnCloudSearchListener(this);
        CloudSearch.SearchBound bound = new CloudSearch.SearchBound("全国");
        //创建一个检索query
        CloudSearch.Query mQuery = null;
        try {
            mQuery = new CloudSearch.Query("YOUR_CLOUD_TABLE_ID", "", bound);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        //异步查询
        mCloudSearch.searchCloudAsyn(mQuery);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        context = this;
        // Binding has to happen before initToolBar and initMap, because both of them use the bound
        // toolbar and map view fields.
        ButterKnife.bind(this);

        initToolBar();
        initMap(savedInstanceState);
    }

    private void initToolBar() {
        setSupportActionBar(tbMapActivity);
        // This follows setSupportActionBar, which installs the toolbar as the action bar; the up
        // arrow is shown and the title is hidden.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow finishes this screen rather than navigating to a parent activity.
        tbMapActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView must receive its own onCreate with the saved state before getMap is called;
        // the lifecycle methods below forward onResume, onPause, onSaveInstanceState and onDestroy
        // in the same way.
        mvMapActivity.onCreate(savedInstanceState);
        aMap = mvMapActivity.getMap();
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setInfoWindowAdapter(this);
        // initOption starts locating immediately, and setUpMap then repeats these registrations
        // and adds the location style, the zoom level and the info window click handler.
        initOption();
        setUpMap();
    }

    private void initOption() {
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Asks for a single fix, refuses mock locations, and requests address details along with
        // it.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);

        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());

        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        // The listener is set before startLocation so the first result has somewhere to go.
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.startLocation();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Stores the map's listener, which mLocationListener needs before it can forward a fix.
        // The fallback client built here is configured but not started. When a client already
        // exists, only the listener is stored.
        this.mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(mLocationListener);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
        }
    }

    @Override
    public void deactivate() {
    }

    /**
     * Styles the own-location marker with a custom icon, a black outline of width 1.0 and a
     * translucent blue accuracy circle (alpha 100 of 255). It also enables zoom gestures, the
     * compass and the scale bar, and zooms to level 13.
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);

        UiSettings uiSettings = aMap.getUiSettings();

        uiSettings.setZoomGesturesEnabled(true); // 设置地图是否允许缩放手势

        uiSettings.setCompassEnabled(true);  //设置为true表示显示指南针，false表示隐藏指南针，默认是false

        uiSettings.setScaleControlsEnabled(true);  //设置比例尺

        aMap.moveCamera(CameraUpdateFactory.zoomTo(13.0f));  //设置缩放等级

        // The location style is set only here; the calls that follow repeat the registrations made
        // in initMap.
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setInfoWindowAdapter(this);
        // Routes taps on an info window to onInfoWindowClick.
        aMap.setOnInfoWindowClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is passed on to the MapView, which the AMap SDK needs in order
        // to render and to release its resources.
        mvMapActivity.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvMapActivity.onPause();
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map view state that initMap later restores through mvMapActivity.onCreate.
        mvMapActivity.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvMapActivity.onDestroy();
        // Stops the location client and lets go of its listener, which holds this activity.
        mLocationClient.onDestroy();
    }


    /**
     * A null result or an empty list adds no markers. Each item's custom type field picks the
     * icon: 1 gives the hotel icon, 2 the scenic icon, and any other value keeps the default
     * marker. For example, an item with type "2" at point (30.25, 120.16) becomes a scenic-icon
     * marker at that LatLng.
     */
    @Override
    public void onCloudSearched(CloudResult cloudResult, int resultCode) {

        // a failed search delivers no result
        list = cloudResult != null ? cloudResult.getClouds() : null;

        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                int type = Integer.parseInt(list.get(i).getCustomfield().get("type"));
                MarkerOptions markerOptions = new MarkerOptions();
                if (type == 1) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_hotel));
                } else if (type == 2) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_scenic));
                }
                markerOptions.title(list.get(i).getTitle());
                LatLng latLng = new LatLng(list.get(i).getLatLonPoint().getLatitude(), list.get(i).getLatLonPoint().getLongitude());
                markerOptions.position(latLng);
                Marker marker = aMap.addMarker(markerOptions);
                // The item title set on the options is overwritten here with a fixed label;
                // getInfoWindow reads the item's own title from the marker object instead.
                marker.setTitle("详情");
                // Attaching the CloudItem lets getInfoWindow and onInfoWindowClick read the item
                // back from the marker.
                marker.setObject(list.get(i));
            }


        }
    }

    @Override
    public void onCloudItemDetailSearched(CloudItemDetail cloudItemDetail, int i) {

    }

    /**
     * Reads back the CloudItem stored by onCloudSearched and passes the target id on as a string
     * taken directly from its custom fields. For example, type "3" with goods_id "42" starts
     * ShopActivity with the extra goods_id=42.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        CloudItem item = (CloudItem) marker.getObject();
        Intent intent = new Intent();
        // Types 1 and 2 send store_id under the key store_id, and type 3 sends its goods_id
        // under goods_id. Any other type starts nothing.
        switch (Integer.parseInt(item.getCustomfield().get("type").toString())) {
            case 1:
                intent.setClass(context, HotelActivity.class);
                intent.putExtra("store_id", item.getCustomfield().get("store_id"));
                startActivity(intent);
                break;

            case 2:
                intent.setClass(context, ScenicActivity.class);
                intent.putExtra("store_id", item.getCustomfield().get("store_id"));
                startActivity(intent);
                break;
            case 3:
                intent.setClass(context, ShopActivity.class);
                intent.putExtra("goods_id", item.getCustomfield().get("goods_id"));
                startActivity(intent);
                break;

        }


    }


    /**
     * Returning true marks the tap as handled, so the map skips its default marker click
     * behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        //点击显示Info Window
        marker.showInfoWindow();
        return true;
    }

    //自动调用
    @Override
    public View getInfoWindow(Marker marker) {
        // Needs minPrice and evaluate fields; if either is missing, this throws. The first cloud
        // image is shown, and an item without one shows no picture.
        CloudItem item = (CloudItem) marker.getObject();
        // A new view is inflated with no parent on each call, so nothing is reused between
        // markers. Because this returns a non-null view, the SDK uses it as the whole window and
        // does not consult getInfoContents.
        View v = LayoutInflater.from(this).inflate(R.layout.info_window, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.iv_info_icon);
        TextView tvName = (TextView) v.findViewById(R.id.tv_info_name);
        TextView tvPrice = (TextView) v.findViewById(R.id.tv_info_price);
        TextView tvEvaluate = (TextView) v.findViewById(R.id.tv_info_evaluate);
        if (item.getCloudImage().size() > 0) {
            Glide.with(context).load(item.getCloudImage().get(0).getUrl()).into(imageView);
        }
        tvName.setText(item.getTitle());
        // For example, minPrice "88" and evaluate "15" produce "88元起" and "共有15人评价".
        tvPrice.setText(item.getCustomfield().get("minPrice").toString() + "元起");
        tvEvaluate.setText("共有" + item.getCustomfield().get("evaluate").toString() + "人评价");


        return v;
    }

    //自动调用
    @Override
    public View getInfoContents(Marker marker) {
        // Returns null because getInfoWindow already supplies the complete window.
        return null;
    }
}
