/*
 * Tests the three map screens (whole map, hotel map, scenic map) under Robolectric, with the GPS
 * fix driving the cloud search. Each test opens the activity and waits until the location SDK
 * registers a GPS listener. It then feeds one simulated fix, zooms out and collects the markers
 * that carry a CloudItem. Their titles are compared with a list built by firstPage from the
 * backend's "stores" and "goods" tables. Finally a chosen marker's info window is shown, checked
 * and tapped, and the started Intent's target and extra are checked. setUp must run first, because
 * openWithFix relies on the permissions and enabled GPS provider it sets up.
 */
package com.fennorio.poemandtravel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.cloud.CloudItem;
import com.fennorio.poemandtravel.activity.HotelMapActivity;
import com.fennorio.poemandtravel.activity.MapActivity;
import com.fennorio.poemandtravel.activity.ScenicMapActivity;
import com.fennorio.poemandtravel.backend.Backend;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The maps: a GPS fix starts the cloud search, answered over TLS by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreMapTest {
    /**
     * Backend from TestBackend.start; firstPage reads its tables, and the picture tests edit a
     * stores row in it before the activity loads.
     */
    private Backend backend;
    /**
     * The application's LocationManager; setUp enables it through its shadow, and openWithFix
     * waits on its listeners and pushes the fix into it.
     */
    private LocationManager lm;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        // Both location permissions are granted on the shadow application, so the activity's
        // location request can run without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Location must be on both globally and for GPS_PROVIDER, the provider whose listeners
        // openWithFix waits for.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Opens the map and gives the device a GPS fix once the SDK listens (and its 2 s interval passed). */
    private <T extends Activity> T openWithFix(Class<T> type) {
        // setup() drives create, start and resume, so the map and its location client exist before
        // the wait below.
        T a = Robolectric.buildActivity(type).setup().get();
        // simulateLocation notifies only the listeners registered at that moment, so a fix sent
        // before the SDK registers on GPS_PROVIDER would be lost.
        TestBackend.idleUntil(() -> !shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        // Main-looper time moves forward by 2 s, so the SDK's interval has elapsed before the fix
        // arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The fix sits at 40.842, 111.749, the same point the navigation test expects for store
        // 1's marker. It carries every field plus a "satellites" extra of 8, stamped with the
        // current wall-clock time.
        fix.setLatitude(40.842);
        fix.setLongitude(111.749);
        fix.setAltitude(1050);
        fix.setBearing(90);
        fix.setSpeed(1);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putInt("satellites", 8);
        fix.setExtras(extras);
        shadowOf(lm).simulateLocation(fix);
        return a;
    }

    /** The cloud markers, all in view once the map is zoomed out. */
    private static List<Marker> cloudMarkers(Activity a) {
        AMap map = ((MapView) a.findViewById(R.id.mv_map_activity)).getMap();
        // getMapScreenMarkers returns only markers on screen, so zoom level 4 widens the view
        // until the whole first page of results is visible.
        map.moveCamera(CameraUpdateFactory.zoomTo(4));
        // Cloud results arrive asynchronously, so the wait ends once any marker carries an object.
        // Markers with no object are left out of both the wait and the returned list.
        TestBackend.idleUntil(() -> map.getMapScreenMarkers().stream().anyMatch(m -> m.getObject() != null));
        return map.getMapScreenMarkers().stream().filter(m -> m.getObject() != null).collect(Collectors.toList());
    }

    private static List<String> names(List<Marker> markers) {
        // Each marker's object is cast to CloudItem, so a marker holding any other type would
        // throw ClassCastException here.
        return markers.stream().map(m -> ((CloudItem) m.getObject()).getTitle()).collect(Collectors.toList());
    }

    /** The names of these categories' points in the cloud table's first page of 20 (stores in
     *  table order, a shop store's goods, as "goods", in its place). */
    private List<String> firstPage(String... types) {
        // Each entry pairs a category tag (an sc_id, or "goods") with the name shown on the map.
        List<String[]> points = new java.util.ArrayList<>();
        for (JsonElement e : backend.table("stores")) {
            String sc = e.getAsJsonObject().get("sc_id").getAsString();
            // Stores with sc_id 2, 12, 3 or 13 enter as themselves. Any other store is replaced,
            // at its position, by each goods row with the same store_id, in goods-table order.
            // Example: a shop with two goods adds two "goods" entries where the shop would have
            // stood.
            if (Arrays.asList("2", "12", "3", "13").contains(sc)) {
                points.add(new String[]{sc, e.getAsJsonObject().get("store_name").getAsString()});
            } else {
                for (JsonElement g : backend.table("goods")) {
                    // The two store_id JsonElements are compared directly rather than as extracted
                    // strings.
                    if (g.getAsJsonObject().get("store_id").equals(e.getAsJsonObject().get("store_id"))) {
                        points.add(new String[]{"goods", g.getAsJsonObject().get("goods_name").getAsString()});
                    }
                }
            }
        }
        // The limit of 20 is applied before the category filter, so this yields the chosen
        // categories among the first 20 points overall. Example: with 25 points, a hotel in 22nd
        // place is not expected on the hotel map.
        return points.stream().limit(20).filter(p -> Arrays.asList(types).contains(p[0])).map(p -> p[1]).collect(Collectors.toList());
    }

    /** Shows the marker's info window, checks what it says, taps it and returns the page it opened. */
    private static Intent tapInfoWindow(Activity a, List<Marker> markers, String name, String price, String ratings) {
        // The marker is picked by the first matching title; if no marker has that name, indexOf
        // gives -1 and get throws.
        markers.get(names(markers).indexOf(name)).showInfoWindow();
        // Idling the main looper lets the info window's views be built and laid out before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        MapView mv = a.findViewById(R.id.mv_map_activity);
        // The info-window views are searched inside the MapView, where the SDK attaches them.
        TextView title = mv.findViewById(R.id.tv_info_name);
        assertEquals(name, title.getText().toString());
        assertEquals(price, ((TextView) mv.findViewById(R.id.tv_info_price)).getText().toString());
        assertEquals(ratings, ((TextView) mv.findViewById(R.id.tv_info_evaluate)).getText().toString());

        // The window's root is two levels above its title TextView; the tap goes to its centre, in
        // coordinates relative to the MapView.
        View window = (View) title.getParent().getParent();
        int[] w = new int[2];
        int[] m = new int[2];
        window.getLocationOnScreen(w);
        mv.getLocationOnScreen(m);
        // Example: window on screen at (300,500), map at (0,100), window 200×80 gives x = 300 − 0
        // + 100 = 400 and y = 500 − 100 + 40 = 440.
        float x = w[0] - m[0] + window.getWidth() / 2f;
        float y = w[1] - m[1] + window.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart and sharing downTime t, form a tap the
        // map's touch handling can recognise.
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 400 ms of looper time lets the tap's delayed handling run and start the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // getNextStartedActivity consumes the intent. It is null if nothing started, and the
        // caller's getComponent then fails the test.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Opens the map after a fix: its markers are these categories' stores, and one opens its page. */
    private void mapShows(Class<? extends Activity> type, List<String> stores, String name, String price,
                          String ratings, String page, String storeId) {
        // Steps shared by every single-category test: open with a fix, compare marker names, tap
        // the named marker, then check the page class and store_id.
        Activity a = openWithFix(type);
        List<Marker> markers = cloudMarkers(a);
        assertEquals(stores, names(markers));
        Intent next = tapInfoWindow(a, markers, name, price, ratings);
        // page is a simple class name, prefixed here with the activity package.
        assertEquals("com.fennorio.poemandtravel.activity." + page, next.getComponent().getClassName());
        assertEquals(storeId, next.getStringExtra("store_id"));
    }

    @Test
    public void wholeMapShowsEveryKindAndItsInfoWindowOpensGoods() {
        Activity a = openWithFix(MapActivity.class);
        List<Marker> markers = cloudMarkers(a);
        // The whole map expects all categories, including the goods that stand in place of shop
        // stores.
        assertEquals(firstPage("2", "12", "3", "13", "goods"), names(markers));
        Intent next = tapInfoWindow(a, markers, "风干牛肉", "128.00元起", "共有2人评价");
        assertEquals("com.fennorio.poemandtravel.activity.ShopActivity", next.getComponent().getClassName());
        // Tapping a goods marker opens the shop page with goods_id, where the store pages receive
        // store_id.
        assertEquals("703", next.getStringExtra("goods_id"));
    }

    @Test
    public void hotelMapShowsHotelsAndItsInfoWindowOpensTheStore() {
        mapShows(HotelMapActivity.class, firstPage("2", "12"), "草原大酒店", "168.00元起", "共有18人评价", "HotelActivity", "1");
    }

    @Test
    public void scenicMapShowsScenicSpotsAndItsInfoWindowOpensTheStore() {
        mapShows(ScenicMapActivity.class, firstPage("3", "13"), "希拉穆仁草原", "40.00元起", "共有1人评价", "ScenicActivity", "4");
    }

    /** A hotel without a picture: its info window shows all the same (one map a test, as the SDK
     *  keeps its location state). */
    @Test
    public void hotelMapShowsAHotelWithoutPicture() {
        // Blanks store_label on the first stores row before the map loads, so the info window must
        // render with it empty. The expectations stay those of the plain hotel test.
        backend.table("stores").get(0).getAsJsonObject().addProperty("store_label", "");
        mapShows(HotelMapActivity.class, firstPage("2", "12"), "草原大酒店", "168.00元起", "共有18人评价", "HotelActivity", "1");
    }

    @Test
    public void wholeMapShowsAHotelWithoutPicture() {
        // Same edit as the hotel test, checked on the whole map in a separate test, since the SDK
        // keeps location state between maps.
        backend.table("stores").get(0).getAsJsonObject().addProperty("store_label", "");
        mapShows(MapActivity.class, firstPage("2", "12", "3", "13", "goods"), "草原大酒店", "168.00元起", "共有18人评价", "HotelActivity", "1");
    }

    @Test
    public void scenicMapShowsAScenicSpotWithoutPicture() {
        // Blanks store_label on the fourth stores row, which the scenic info window must then
        // render without.
        backend.table("stores").get(3).getAsJsonObject().addProperty("store_label", "");
        mapShows(ScenicMapActivity.class, firstPage("3", "13"), "希拉穆仁草原", "40.00元起", "共有1人评价", "ScenicActivity", "4");
    }
}
