/*
 * Robolectric tests of the hotel and scenic store lists: loading, paging, filtering, sorting,
 * opening a store, and getting over empty or failed loads. Each test starts a fresh Backend, opens
 * a list activity, and polls with TestBackend.idleUntil until the rows have arrived. The tests
 * then read each row through the adapter as name, score, ratings and price. Expected orders are
 * computed from the seeded stores table with the same filter and sort, so the checks follow the
 * seed data. Some tests remove or copy store and goods rows in backend.table(...) to make empty,
 * two-page or priceless cases.
 */
package com.fennorio.poemandtravel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennorio.poemandtravel.activity.HotelListActivity;
import com.fennorio.poemandtravel.activity.HotelMapActivity;
import com.fennorio.poemandtravel.activity.ScenicListActivity;
import com.fennorio.poemandtravel.backend.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static cn.bingoogolapple.refreshlayout.BGARefreshLayout.RefreshStatus.IDLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreListTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /** What the rows show: name, score, ratings, price, for every position. */
    private static List<String> rows(Activity a, int listId) {
        // Rows are built with a null convertView, so each reflects only its own position; a list
        // with no adapter yet gives an empty list.
        ListView lv = a.findViewById(listId);
        ListAdapter adapter = lv.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, lv);
            // The four texts joined by single spaces, e.g. "草原大酒店 4.8分 共有18人评价 168.00".
            rows.add(text(row, R.id.tv_item_hotel_name) + " " + text(row, R.id.tv_item_hotel_score) + " "
                    + text(row, R.id.tv_item_hotel_evaluate) + " " + text(row, R.id.tv_item_hotel_price));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> names(Activity a, int listId) {
        // The name is taken as the text before the first space, so this works only for names with
        // no spaces.
        return rows(a, listId).stream().map(r -> r.split(" ")[0]).collect(Collectors.toList());
    }

    private static int count(Activity a, int listId) {
        ListAdapter adapter = ((ListView) a.findViewById(listId)).getAdapter();
        // No adapter counts as 0, so polls may call this before the first load.
        return adapter == null ? 0 : adapter.getCount();
    }

    private static String name(Activity a, int listId, int position) {
        ListView lv = a.findViewById(listId);
        // Builds the row for one position with a null convertView and reads its name.
        return text(lv.getAdapter().getView(position, null, lv), R.id.tv_item_hotel_name);
    }

    /** Taps a button of the pop-up the last tap opened. */
    private static void popup(int id) {
        // Only the most recent popup window is searched, so this must follow the tap that opened
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    /** The seed's stores of these categories, best first by the field, as the list should show them. */
    private List<String> expected(String field, String... scIds) {
        // Filters by sc_id, sorts high to low by the numeric field, and keeps 20, the size of one
        // page.
        return StreamSupport.stream(backend.table("stores").spliterator(), false)
                .map(JsonElement::getAsJsonObject)
                .filter(s -> Arrays.asList(scIds).contains(s.get("sc_id").getAsString()))
                .sorted(Comparator.comparingDouble((JsonObject s) -> s.get(field).getAsDouble()).reversed())
                .map(s -> s.get("store_name").getAsString()).limit(20).collect(Collectors.toList());
    }

    @Test
    public void hotelListLoadsPagesAndRefreshes() {
        HotelListActivity a = Robolectric.buildActivity(HotelListActivity.class).setup().get();
        // The hotel list's first page holds 20 stores.
        TestBackend.idleUntil(() -> count(a, R.id.lv_hotel_list) == 20);
        List<String> rows = rows(a, R.id.lv_hotel_list);
        assertEquals("草原大酒店 4.8分 共有18人评价 168.00", rows.get(0));
        assertEquals("河畔宾馆 4.2分 暂无评价 150.00", rows.get(1));
        assertEquals("牧家乐 4.6分 暂无评价 260.00", rows.get(2));
        // A store with no goods has no price and shows 暂无报价.
        assertEquals("昭君大酒店 3.0分 暂无评价 暂无报价", rows.get(3));

        BGARefreshLayout layout = a.findViewById(R.id.rl_modulename_refresh);
        layout.beginLoadingMore();
        // The seeded hotels number 22, so the second page adds 2.
        TestBackend.idleUntil(() -> count(a, R.id.lv_hotel_list) == 22);
        // Load-more appends: the first 20 rows are unchanged.
        assertEquals(rows, rows(a, R.id.lv_hotel_list).subList(0, 20));
        assertEquals("大青山宾馆", names(a, R.id.lv_hotel_list).get(21));
        // Lets the load-more indicator finish before the list is scrolled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Back to top.
        ListView lv = a.findViewById(R.id.lv_hotel_list);
        // Scrolls down so the back-to-top tap has something to undo.
        lv.setSelection(21);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lv.getFirstVisiblePosition() > 0);
        TestBackend.click(a, R.id.iv_up_to_top);
        assertEquals(0, lv.getFirstVisiblePosition());
        // The last page said hasmore=false: no further load starts.
        layout.beginLoadingMore();
        assertFalse(layout.isLoadingMore());

        layout.beginRefreshing();
        // A pull-down starts again from the first page, back to the same 20 rows.
        TestBackend.idleUntil(() -> count(a, R.id.lv_hotel_list) == 20);
        assertEquals(rows, rows(a, R.id.lv_hotel_list));
    }

    @Test
    public void hotelFilterAndSortShowTheBackendsOrder() {
        HotelListActivity a = Robolectric.buildActivity(HotelListActivity.class).setup().get();
        TestBackend.idleUntil(() -> count(a, R.id.lv_hotel_list) == 20);
        TestBackend.click(a, R.id.prl_filter);
        popup(R.id.bt_spec);
        // This filter leaves one store, 牧家乐.
        TestBackend.idleUntil(() -> count(a, R.id.lv_hotel_list) == 1);
        assertEquals("牧家乐", names(a, R.id.lv_hotel_list).get(0));

        TestBackend.click(a, R.id.prl_filter);
        popup(R.id.bt_normal);
        TestBackend.idleUntil(() -> count(a, R.id.lv_hotel_list) == 20);
        // The other filter keeps 20 stores and leaves out 牧家乐.
        assertFalse(names(a, R.id.lv_hotel_list).contains("牧家乐"));
        TestBackend.click(a, R.id.prl_sort);
        popup(R.id.bt_xiaoliang);
        List<String> bySales = expected("store_sales", "2");
        // Waits until the first row matches, since the old order is still shown until the sorted
        // answer arrives.
        TestBackend.idleUntil(() -> name(a, R.id.lv_hotel_list, 0).equals(bySales.get(0)));
        assertEquals(bySales, names(a, R.id.lv_hotel_list));
        // A second sort replaces the first one.
        TestBackend.click(a, R.id.prl_sort);
        popup(R.id.bt_pingjia);
        List<String> byCredit = expected("store_credit", "2");
        TestBackend.idleUntil(() -> name(a, R.id.lv_hotel_list, 0).equals(byCredit.get(0)));
        assertEquals(byCredit, names(a, R.id.lv_hotel_list));

        // Clearing filter and sort puts 牧家乐 back at row 2, where the first load had it.
        TestBackend.click(a, R.id.prl_all);
        TestBackend.idleUntil(() -> name(a, R.id.lv_hotel_list, 2).equals("牧家乐"));
    }

    @Test
    public void hotelRowOpensItsStoreAndTheMapButtonTheMap() {
        HotelListActivity a = Robolectric.buildActivity(HotelListActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_hotel_list);
        TestBackend.idleUntil(() -> lv.getAdapter() != null);
        lv.performItemClick(null, 1, 1);
        // The second row opens HotelActivity with its store id and address as extras.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.fennorio.poemandtravel.activity.HotelActivity", next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("store_id"));
        assertEquals("呼和浩特市玉泉区河畔街8号", next.getStringExtra("adress"));

        TestBackend.click(a, R.id.iv_main_location);
        assertEquals(HotelMapActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scenicListFiltersOpensAndTellsOfAnEmptyCategory() {
        ScenicListActivity a = Robolectric.buildActivity(ScenicListActivity.class).setup().get();
        // Three scenic stores, all on one page, so load-more does not start.
        TestBackend.idleUntil(() -> count(a, R.id.lv_Scenic_list) == 3);
        assertEquals("希拉穆仁草原 4.9分 共有1人评价 40.00", rows(a, R.id.lv_Scenic_list).get(0));
        BGARefreshLayout layout = a.findViewById(R.id.rl_modulename_refresh);
        layout.beginLoadingMore();
        assertFalse(layout.isLoadingMore());

        TestBackend.click(a, R.id.prl_filter);
        popup(R.id.bt_spec);
        TestBackend.idleUntil(() -> count(a, R.id.lv_Scenic_list) == 1);
        assertEquals("草原骑马场", names(a, R.id.lv_Scenic_list).get(0));
        ((ListView) a.findViewById(R.id.lv_Scenic_list)).performItemClick(null, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.fennorio.poemandtravel.activity.ScenicActivity", next.getComponent().getClassName());
        // The only store of this filter is store 6.
        assertEquals("6", next.getStringExtra("store_id"));

        // Index 5 of the stores table is the only store of the category this filter picks.
        backend.table("stores").remove(5); // the only 娱乐项目 (sc_id 13) closes
        TestBackend.click(a, R.id.prl_filter);
        popup(R.id.bt_spec);
        // Now the filter finds nothing and answers with a dialog, not an empty list.
        TestBackend.idleUntil(() -> TestBackend.dialogText() != null);
        assertEquals("此分类下暂无对应商品", TestBackend.dialogText());
    }

    /** Removes the stores of these categories from the backend. */
    private void close(String... scIds) {
        JsonArray stores = backend.table("stores");
        // Walks the array from the end, so removing an entry does not shift entries still to be
        // checked.
        for (int i = stores.size() - 1; i >= 0; i--) {
            if (Arrays.asList(scIds).contains(stores.get(i).getAsJsonObject().get("sc_id").getAsString())) {
                stores.remove(i);
            }
        }
    }

    /** An empty first load, then a pull-down that brings stores; a failed refresh and load-more end
     *  their indicators and the next load-more asks the failed page again; an empty refresh ends too. */
    private void listGetsOverEmptyAndFailedLoads(Class<? extends Activity> type, int listId, int twoPages, String... scIds) {
        // With all stores of these categories removed, the first load is empty and answers with a
        // dialog.
        close(scIds);
        Activity a = Robolectric.buildActivity(type).setup().get();
        TestBackend.idleUntil(() -> TestBackend.dialogText() != null);
        // The stores are restored before the copies are added, so the pull-down finds them.
        backend.reset();
        JsonObject first = StreamSupport.stream(backend.table("stores").spliterator(), false).map(JsonElement::getAsJsonObject)
                .filter(s -> s.get("sc_id").getAsString().equals(scIds[0])).findFirst().get();
        for (int i = 0; i < 20; i++) { // enough for a second page
            JsonObject copy = first.deepCopy();
            copy.addProperty("store_id", String.valueOf(100 + i));
            backend.table("stores").add(copy);
        }
        BGARefreshLayout layout = a.findViewById(R.id.rl_modulename_refresh);
        layout.beginRefreshing();
        TestBackend.idleUntil(() -> count(a, listId) == 20);
        // Lets the refresh indicator finish before the offline steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // A failed pull-down must still bring the indicator back to IDLE, and a failed load-more
        // must end its spinner.
        TestBackend.offline(layout::beginRefreshing, () -> layout.getCurrentRefreshStatus() == IDLE);
        TestBackend.offline(layout::beginLoadingMore, () -> !layout.isLoadingMore());
        // Failures leave the loaded page in place.
        assertEquals(20, count(a, listId));
        layout.beginLoadingMore();
        // The retried load-more fetches page two. Scenic: 3 stores plus 20 copies make 23, all
        // within two pages. Hotel: 22 plus 20 make 42, of which two pages show 40.
        TestBackend.idleUntil(() -> count(a, listId) == twoPages);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Removing the stores again makes the next pull-down empty; it must still end in IDLE.
        close(scIds);
        layout.beginRefreshing();
        TestBackend.idleUntil(() -> layout.getCurrentRefreshStatus() == IDLE);
    }

    @Test
    public void hotelListGetsOverEmptyAndFailedLoads() {
        listGetsOverEmptyAndFailedLoads(HotelListActivity.class, R.id.lv_hotel_list, 40, "2", "12");
    }

    @Test
    public void scenicListGetsOverEmptyAndFailedLoads() {
        listGetsOverEmptyAndFailedLoads(ScenicListActivity.class, R.id.lv_Scenic_list, 23, "3", "13");
    }

    /** A row that showed a store without a price, reused for one with a price, looks as a new row does. */
    private static void reusedRowShowsThePrice(Activity a, int listId, int priceless, int priced) {
        ListView lv = a.findViewById(listId);
        // Builds the priceless row first and hands it back as convertView for the priced position,
        // as a scrolling list would.
        View reused = lv.getAdapter().getView(priced, lv.getAdapter().getView(priceless, null, lv), lv);
        View fresh = lv.getAdapter().getView(priced, null, lv);
        // The currency mark and the view beside it, hidden for a priceless store, must be visible
        // again.
        for (int id : new int[]{R.id.tv_item_hotel_price_up, R.id.tv_item_hotel_price_logo}) {
            assertEquals(View.VISIBLE, reused.findViewById(id).getVisibility());
        }
        // Text size is compared too; the tolerance of 0.01 allows for float rounding.
        assertEquals(((TextView) fresh.findViewById(R.id.tv_item_hotel_price)).getTextSize(),
                ((TextView) reused.findViewById(R.id.tv_item_hotel_price)).getTextSize(), 0.01);
    }

    @Test
    public void aReusedRowShowsItsOwnPrice() {
        HotelListActivity hotels = Robolectric.buildActivity(HotelListActivity.class).setup().get();
        TestBackend.idleUntil(() -> count(hotels, R.id.lv_hotel_list) == 20);
        // Hotel row 3 (昭君大酒店) has no price; row 0 has one.
        reusedRowShowsThePrice(hotels, R.id.lv_hotel_list, 3, 0); // 昭君大酒店 sells nothing
        // Goods index 10 is 五当召's only ticket, so 五当召 loses its price.
        backend.table("goods").remove(10); // 五当召's only ticket
        ScenicListActivity scenic = Robolectric.buildActivity(ScenicListActivity.class).setup().get();
        TestBackend.idleUntil(() -> count(scenic, R.id.lv_Scenic_list) == 3);
        // 五当召, at row 1, now shows 暂无报价, which gives a priceless row for the scenic list.
        assertEquals("五当召 4.5分 暂无评价 暂无报价", rows(scenic, R.id.lv_Scenic_list).get(1));
        reusedRowShowsThePrice(scenic, R.id.lv_Scenic_list, 1, 0);
    }
}
