/*
 * Shows a map centred on the device's location and pins results from an AMap cloud search on it.
 * onCreate binds the views and sets up the toolbar, then the map. Setting up the map registers
 * this activity as the location source and starts a once-only, high-accuracy location request. A
 * successful fix goes to the map's my-location layer through the callback saved in activate, and
 * then starts an asynchronous cloud search. onCloudSearched adds a marker for each item whose
 * custom type field is 1 and stores the CloudItem on that marker. getInfoWindow builds the
 * marker's popup from the stored item, and tapping the popup opens HotelActivity with the item's
 * store_id.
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
 * The activity is at once the map's location source, the cloud search listener, the marker and
 * info-window click listener, and the info-window adapter.
 */
public class HotelMapActivity extends AppCompatActivity implements LocationSource, CloudSearch.OnCloudSearchListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {

    @Bind(R.id.tb_MapActivity)
    Toolbar tbMapActivity;
    @Bind(R.id.mv_map_activity)
    MapView mvMapActivity;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Only a fix with error code 0 is used, and a null fix or an error is ignored. The fix is
        // forwarded to mListener, which is the callback the map handed to activate, so activate
        // must have run first. Each accepted fix starts a new cloud search.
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
     * Creates a fresh CloudSearch on every call with this activity as listener, and queries the
     * table with an empty keyword inside a bound given by a region name.
     */
    private void initPoi() {
        mCloudSearch = new CloudSearch(this);
        mCloudSearch.setOnCloudSearchListener(this);
        CloudSearch.SearchBound bound = new CloudSearch.SearchBound("全国");
        CloudSearch.Query mQuery = null;
        try {
            mQuery = new CloudSearch.Query("YOUR_CLOUD_TABLE_ID", "", bound);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Returns at once, and the results arrive later through onCloudSearched.
        mCloudSearch.searchCloudAsyn(mQuery);//异步搜索
    }



    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Taken from the MapView in initMap after the view's onCreate; every marker and map setting
     * goes through it.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Set in activate; the location listener forwards each accepted fix to it so the map can draw
     * the location dot.
     */
    private OnLocationChangedListener mListener;
    private CloudSearch mCloudSearch;
    /**
     * Holds the items of the latest search, and each new result replaces it.
     */
    private ArrayList<CloudItem> list;
    /**
     * The same object as this, kept for Glide and for building the intent.
     */
    private Context context;

    /**
     * Views must be bound before initToolBar and initMap use the toolbar and map fields, and the
     * saved state is passed on to the MapView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_map);
        context = this;
        ButterKnife.bind(this);
        initToolBar();
        initMap(savedInstanceState);
    }

    /**
     * Uses the toolbar as the action bar with an up arrow and no title, and tapping the arrow
     * finishes the activity.
     */
    private void initToolBar() {
        setSupportActionBar(tbMapActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbMapActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * MapView.onCreate must run before getMap. Turning on the my-location layer makes the map use
     * this activity as its location source. initOption then starts locating, and setUpMap applies
     * the styling and click handling.
     */
    private void initMap(Bundle savedInstanceState) {
        mvMapActivity.onCreate(savedInstanceState);
        aMap = mvMapActivity.getMap();
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setInfoWindowAdapter(this);
        initOption();
        setUpMap();
    }

    /**
     * Creates the location client with the application context.
     */
    private void initOption() {
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Saves the map's callback for the location listener. A client is created here only if none
     * exists yet, and this client gets no once-only flag and is not started in this method.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }

    }


    /**
     * Empty, so deactivation, including the call from onPause, leaves the location client as it
     * is.
     */
    @Override
    public void deactivate() {

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Styles the my-location marker with a custom icon, a black outline one unit wide and a
        // translucent blue accuracy circle (alpha 100 of 255).
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setCompassEnabled(true);
        uiSettings.setScaleControlsEnabled(true);
        // The camera starts at zoom level 13.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        aMap.setMyLocationStyle(myLocationStyle);
        // Repeats the location source, button and adapter settings from initMap; the only new
        // registration in this method is the info-window click listener.
        aMap.setLocationSource(this);//设置定位源
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);//设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setInfoWindowAdapter(this);
        aMap.setOnInfoWindowClickListener(this);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs each activity lifecycle call forwarded to it so it can draw and
        // release its resources.
        mvMapActivity.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mvMapActivity.onPause();
        // deactivate is empty, so this call has no effect.
        deactivate();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the map's state in the bundle that initMap later passes back to MapView.onCreate.
        mvMapActivity.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvMapActivity.onDestroy();
        // Stops the location client and lets go of its listener, which holds this activity.
        mLocationClient.onDestroy();
    }

    /**
     * The int result code is not checked, and only a null result stops processing.
     */
    @Override
    public void onCloudSearched(CloudResult cloudResult, int i) {
        // 搜索失败时结果为空
        if (cloudResult == null) {
            return;
        }
        list = cloudResult.getClouds();
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                // The custom field type must hold a whole number, because a missing or non-numeric
                // value makes parseInt throw. Only items with type 1 get a marker, so an item with
                // type 2 is skipped.
                int type = Integer.parseInt(list.get(j).getCustomfield().get("type"));
                MarkerOptions markerOptions = new MarkerOptions();
                if (type == 1) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_hotel));
                    markerOptions.title(list.get(j).getTitle());
                    LatLng latLng = new LatLng(list.get(j).getLatLonPoint().getLatitude(), list.get(j).getLatLonPoint().getLongitude());
                    markerOptions.position(latLng);
                    Marker marker = aMap.addMarker(markerOptions);
                    // The title set from the item is replaced here with a fixed label, and the
                    // popup reads the name from the CloudItem instead.
                    marker.setTitle("详情");
                    // getInfoWindow and onInfoWindowClick cast this stored CloudItem back out of
                    // the marker.
                    marker.setObject(list.get(j));
                }
            }
        }
    }

    @Override
    public void onCloudItemDetailSearched(CloudItemDetail cloudItemDetail, int i) {

    }

    /**
     * 点击infowindow触发的方法
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        // Passes the store_id custom field as a string extra, and if the item lacks that field the
        // extra is null.
        CloudItem cloudItem = (CloudItem) marker.getObject();
        Intent intent = new Intent(context, HotelActivity.class);
        intent.putExtra("store_id", cloudItem.getCustomfield().get("store_id"));
        startActivity(intent);
    }

    /**
     * 点击marker触发的方法
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click, so the map's own marker-click handling does not run.
        marker.showInfoWindow();
        return true;
    }

    /**
     * Because a view is returned, the map uses it as the whole popup and does not consult
     * getInfoContents. The layout is inflated fresh for every popup.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        CloudItem cloudItem = (CloudItem) marker.getObject();
        View view = LayoutInflater.from(this).inflate(R.layout.info_window, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_info_icon);
        TextView name = (TextView) view.findViewById(R.id.tv_info_name);
        TextView price = (TextView) view.findViewById(R.id.tv_info_price);
        TextView evaluate = (TextView) view.findViewById(R.id.tv_info_evaluate);

        // The first cloud image is shown; an item without one shows no picture.
        if (cloudItem.getCloudImage().size() > 0) {
            Glide.with(context).load(cloudItem.getCloudImage().get(0).getUrl()).into(imageView);
        }
        name.setText(cloudItem.getTitle());
        // minPrice and evaluate must both be present, or toString throws. For example, minPrice
        // 199 and evaluate 35 give the texts 199元起 and 共有35人评价.
        price.setText(cloudItem.getCustomfield().get("minPrice").toString() + "元起");
        evaluate.setText("共有" + cloudItem.getCustomfield().get("evaluate").toString() + "人评价");
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Not used while getInfoWindow returns a view.
        return null;
    }
}
