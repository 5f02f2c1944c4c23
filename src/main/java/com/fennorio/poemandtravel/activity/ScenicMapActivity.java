/*
 * Shows a 2D AMap map with the device location and markers for scenic spots read from a cloud
 * table, and opens ScenicActivity when a marker's info window is tapped. onCreate binds the views,
 * sets up the toolbar, then the map; initOption starts a single location request. Its listener
 * passes each successful fix to the map's location layer through mListener, then starts a
 * nationwide asynchronous cloud search. onCloudSearched adds a marker for each result whose custom
 * "type" field is 2 and attaches the CloudItem to it, which getInfoWindow and onInfoWindowClick
 * later read back. The activity forwards its lifecycle calls to the MapView.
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
import com.amap.api.maps2d.CameraUpdate;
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

public class ScenicMapActivity extends AppCompatActivity implements LocationSource,
        CloudSearch.OnCloudSearchListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {
    @Bind(R.id.tb_MapActivity)
    Toolbar tbMapActivity;
    @Bind(R.id.mv_map_activity)
    MapView mvMapActivity;

    private Context context;
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Set by the map in activate; the location listener hands each successful fix to it so the map
     * can draw the location point.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created in initOption, or in activate if still null, and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private CloudSearch mCloudSearch;
    /**
     * Holds the results of the latest cloud search and is replaced on each callback.
     */
    private ArrayList<CloudItem> list;

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Only a non-null location with error code 0 counts as a fix; any other result is
            // dropped without a search.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    mListener.onLocationChanged(amapLocation);
                    //定位发搜索
                    initPoi();
                }
            }
        }
    };

    //全国范围搜索云图数据
    private void initPoi() {
        // A new CloudSearch is built on each call, with this activity as listener so results
        // arrive in onCloudSearched.
        mCloudSearch = new CloudSearch(this);
        mCloudSearch.setOnCloudSearchListener(this);
        CloudSearch.SearchBound bound = new CloudSearch.SearchBound("全国");
        CloudSearch.Query mQuery = null;
        try {
            // The first argument selects the cloud table; the keyword is empty and the bound
            // covers the whole country.
            mQuery = new CloudSearch.Query("56a1d385305a2a32882907d0", "", bound);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Returns at once; results arrive later in onCloudSearched.
        mCloudSearch.searchCloudAsyn(mQuery);//异步搜索
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_map);
        context=this;
        // Must follow setContentView so the bound ids can be found in the inflated layout.
        ButterKnife.bind(this);

        initToolBar();
        // The saved state is passed on for the MapView's own onCreate.
        initMap(savedInstanceState);
    }

    private void initToolBar() {
        setSupportActionBar(tbMapActivity);
        // Shows the up arrow, which the navigation listener below turns into finishing this
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbMapActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView must receive onCreate before getMap is used.
        mvMapActivity.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mvMapActivity.getMap();

        // Registering this activity as location source lets the map call activate, which stores
        // mListener.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setInfoWindowAdapter(this);
        // Location starts only after the map has this activity as its location source.
        initOption();
        setUpMap();
    }

    /**
     * Builds a high-accuracy, single-location request with the address included and mock locations
     * off, creates the client with the application context, and starts it at once, so the listener
     * may fire as soon as a fix is found.
     */
    private void initOption() {
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //是否需要返回地址描述
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是扫描wifi则开启wifi的监测和主动扫描
        mLocationOption.setWifiActiveScan(true);
        //是否使用模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔2秒定位
        mLocationOption.setInterval(2000);
        //初始化定位客户端
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Stores the map's listener; the client is built here only if initOption has not created it
     * yet, and this branch does not start it.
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
     * Empty, so onPause leaves the location client running.
     */
    @Override
    public void deactivate() {
    }

    private void setUpMap() {
        // Styles the location point: custom icon, black outline of width 1, and a dark blue fill
        // with alpha 100 of 255.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);

        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(true); // 设置缩放手势
        uiSettings.setCompassEnabled(true); // 显示指南针
        uiSettings.setScaleControlsEnabled(true); // 显示比例尺

        //设置缩放级别
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(13);
        // Zoom level 13 is applied before any fix arrives.
        aMap.moveCamera(cameraUpdate);
        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style


        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        aMap.setInfoWindowAdapter(this);
        // Taps on an info window go to onInfoWindowClick.
        aMap.setOnInfoWindowClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map resumes along with the activity.
        mvMapActivity.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the map pauses along with the activity.
        mvMapActivity.onPause();
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView keep its own state in the same bundle that onCreate later passes back.
        mvMapActivity.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded so the map releases its resources with the activity.
        mvMapActivity.onDestroy();
        // Stops the location client and lets go of its listener, which holds this activity.
        mLocationClient.onDestroy();
    }

    @Override
    public void onCloudSearched(CloudResult cloudResult, int i) {
        //搜索失败时结果为空
        if (cloudResult == null) {
            return;
        }
        // The list is kept in a field, and only a non-empty list is walked.
        list = cloudResult.getClouds();
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                // The custom "type" field must parse as an integer; for example, items of types 1,
                // 2 and 2 yield two markers.
                int type = Integer.parseInt(list.get(j).getCustomfield().get("type"));
                MarkerOptions markerOptions = new MarkerOptions();
                //判断是什么类型的店铺
                if (type == 2) {
                    //加载不同店铺__marker
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_scenic));
                    markerOptions.title(list.get(j).getTitle());
                    // The position comes from the item's LatLonPoint.
                    LatLng latLng = new LatLng(list.get(j).getLatLonPoint().getLatitude(), list.get(j).getLatLonPoint().getLongitude());
                    markerOptions.position(latLng);
                    Marker marker = aMap.addMarker(markerOptions);
                    // Replaces the title set above, because the info window takes its name from
                    // the attached CloudItem.
                    marker.setTitle("详情");
                    // getInfoWindow and onInfoWindowClick cast this attached item back.
                    marker.setObject(list.get(j));
                }
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click as handled once the window is shown.
        marker.showInfoWindow();
        return true;
    }

    @Override
    public void onCloudItemDetailSearched(CloudItemDetail cloudItemDetail, int i) {

    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Relies on the marker's object being the CloudItem set in onCloudSearched.
        CloudItem cloudItem = (CloudItem) marker.getObject();
        Intent intent = new Intent(context, ScenicActivity.class);
        // Passes the item's store_id custom field under the key "store_id".
        intent.putExtra("store_id",cloudItem.getCustomfield().get("store_id"));
        startActivity(intent);
    }

    /**
     * Returns a full custom window, so getInfoContents is not used. Each item needs "minPrice" and
     * "evaluate" fields. For example, minPrice 80 and evaluate 12 show
     * "80元起" and "共有12人评价".
     */
    @Override
    public View getInfoWindow(Marker marker) {
        CloudItem cloudItem = (CloudItem) marker.getObject();
        // A fresh view is inflated on every call, with no parent.
        View view = LayoutInflater.from(this).inflate(R.layout.info_window, null);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_info_icon);
        TextView name = (TextView) view.findViewById(R.id.tv_info_name);
        TextView price = (TextView) view.findViewById(R.id.tv_info_price);
        TextView evaluate = (TextView) view.findViewById(R.id.tv_info_evaluate);

        // Only the first image is loaded; an item without one shows no picture.
        if (cloudItem.getCloudImage().size() > 0) {
            Glide.with(context).load(cloudItem.getCloudImage().get(0).getUrl()).into(icon);
        }
        // The name shown is the item's own title, not the marker title.
        name.setText(cloudItem.getTitle());
        price.setText(cloudItem.getCustomfield().get("minPrice").toString() + "元起");
        evaluate.setText("共有" + cloudItem.getCustomfield().get("evaluate").toString() + "人评价");
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
