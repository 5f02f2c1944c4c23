/*
 * Robolectric tests that drive the shop screens against a Backend started fresh for each test: the
 * goods list, the goods page, comments, the cart and order submission. Each test opens an
 * activity, waits with TestBackend.idleUntil until the backend's answer has reached the views, and
 * then reads row views built straight from the adapters. Tests change the seeded tables through
 * backend.table(...) before or between steps to make the cases they need, such as a second page of
 * goods, a goods without a price, or cart rows. Steps wrapped in TestBackend.offline are expected
 * to fail, and the tests then check how each screen recovers.
 */
package com.fennorio.poemandtravel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fennorio.poemandtravel.activity.GoodsCommentActivity;
import com.fennorio.poemandtravel.activity.ShopActivity;
import com.fennorio.poemandtravel.activity.ShopCartActivity;
import com.fennorio.poemandtravel.activity.ShopGoodsListActivity;
import com.fennorio.poemandtravel.activity.ShopListActivity;
import com.fennorio.poemandtravel.activity.ShopWebViewActivity;
import com.fennorio.poemandtravel.activity.StoreCommentActivity;
import com.fennorio.poemandtravel.activity.TrueIndentPayActivity;
import com.fennorio.poemandtravel.activity.UserLoginActivity;
import com.fennorio.poemandtravel.backend.Backend;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private Backend backend;

    @Before
    public void setUp() {
        // A new backend for each test, so that rows a test adds to its tables (goods copies, cart
        // rows, favourites, orders) do not reach other tests.
        backend = TestBackend.start();
    }

    /**
     * Reads the text of the TextView with the given id under parent; it throws if that view is
     * missing or is not a TextView.
     */
    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started activity off the shadow's queue and fails unless it targets the
     * expected class, so a second call sees the activity started after it; the intent is returned
     * so its extras can be checked or the activity opened with it.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its first request
     * has already gone out when this returns.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens the goods page for goodsId and returns only once the name view has text, which shows
     * the goods answer has been applied.
     */
    private static ShopActivity goods(String goodsId) {
        ShopActivity shop = open(ShopActivity.class, new Intent().putExtra("goods_id", goodsId));
        TestBackend.idleUntil(() -> text(shop.getWindow().getDecorView(), R.id.tv_shop_goods_name).length() > 0);
        return shop;
    }

    /** The goods names the list shows, top to bottom. */
    private static String names(ListView list) {
        // Each row is built with a null convertView, so it reflects only its own position; names
        // are joined with single spaces, and trim drops the trailing one.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            s.append(text(list.getAdapter().getView(i, null, list), R.id.tv_item_hotel_name)).append(' ');
        }
        return s.toString().trim();
    }

    private static void popup(int id) {
        // Only the most recently shown popup window is searched, so this must follow the tap that
        // opened the popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    @Test
    public void goodsListLoadsFiltersSortsAndPages() {
        ShopListActivity shop = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        ListView list = shop.findViewById(R.id.lv_Shop_list);
        TestBackend.idleUntil(() -> list.getAdapter() != null);
        // Six goods in the seeded list when no filter is set.
        assertEquals(6, list.getAdapter().getCount());
        TestBackend.click(shop, R.id.prl_filter);
        popup(R.id.bt_naizhipin);
        // Choosing this filter cuts the list to two goods, checked by name in list order on the
        // next line.
        TestBackend.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("奶皮子 奶豆腐", names(list));
        TestBackend.click(shop, R.id.prl_all);
        TestBackend.click(shop, R.id.prl_sort);
        popup(R.id.bt_jiagedi);
        // Sorting by price: only the first three names are checked, since the rest are outside
        // this assertion.
        TestBackend.idleUntil(() -> names(list).startsWith("沙棘汁 奶豆腐 奶皮子"));
        // 评论最多: 风干牛肉 has two comments, 奶皮子 one, the rest none
        TestBackend.click(shop, R.id.prl_sort);
        popup(R.id.bt_pinglungao);
        TestBackend.idleUntil(() -> names(list).startsWith("风干牛肉 奶皮子"));
        // The top row, with the most comments, reports its two comments.
        assertEquals("共有2人评价", text(list.getAdapter().getView(0, null, list), R.id.tv_item_hotel_evaluate));
        list.performItemClick(null, 1, 1);
        // Position 1 is the second row, 奶皮子, whose goods_id 701 is passed to the goods page.
        assertEquals("701", next(shop, ShopActivity.class).getStringExtra("goods_id"));

        // Adds 20 copies of goods entry 12, with ids 800 to 819, so the list no longer fits one
        // page: with the seeded 6, a first page of 20 leaves 6 for the second.
        for (int i = 0; i < 20; i++) {
            JsonObject copy = backend.table("goods").get(12).getAsJsonObject().deepCopy();
            copy.addProperty("goods_id", String.valueOf(800 + i));
            backend.table("goods").add(copy);
        }
        TestBackend.click(shop, R.id.prl_all);
        // Back to all goods, the first page stops at 20 of the 26.
        TestBackend.idleUntil(() -> list.getAdapter().getCount() == 20);
        BGARefreshLayout refresh = shop.findViewById(R.id.rl_modulename_refresh);
        // a pull-up that fails: the next one asks for the same page
        TestBackend.offline(refresh::beginLoadingMore, () -> !refresh.isLoadingMore());
        // A true return means the activity takes a further load-more after the failed one.
        assertTrue(shop.onBGARefreshLayoutBeginLoadingMore(refresh));
        // 20 + 6 = 26: the retried second page has arrived in full, with nothing lost or counted
        // twice.
        TestBackend.idleUntil(() -> list.getAdapter().getCount() == 26);
    }

    @Test
    public void aGoodsListThatFailedToLoadComesBackOnPullToRefresh() {
        ShopListActivity[] shop = new ShopListActivity[1];
        // The first load fails; the array lets the lambda hand out the activity it builds.
        TestBackend.offline(() -> shop[0] = Robolectric.buildActivity(ShopListActivity.class).setup().get(),
                () -> "网络出现异常".equals(ShadowToast.getTextOfLatestToast()));
        BGARefreshLayout refresh = shop[0].findViewById(R.id.rl_modulename_refresh);
        // The second toast is the failure of this pull-down, the first having come from the
        // opening load.
        TestBackend.offline(refresh::beginRefreshing, () -> ShadowToast.shownToastCount() == 2);
        // Two seconds of main-looper time let the refresh indicator finish before its status is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());

        // With the backend reachable again, a pull-down alone brings the list, which on the failed
        // first load had no rows.
        refresh.beginRefreshing();
        ListView list = shop[0].findViewById(R.id.lv_Shop_list);
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
    }

    @Test
    public void aRecycledGoodsRowShowsItsOwnPrice() {
        // Entry 12 is the goods at row 0 (奶皮子); giving it an empty price makes that row show 暂无报价.
        backend.table("goods").get(12).getAsJsonObject().addProperty("goods_price", "");
        ShopListActivity shop = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        ListView list = shop.findViewById(R.id.lv_Shop_list);
        TestBackend.idleUntil(() -> list.getAdapter() != null);
        // rows as the list recycles them while scrolling: 奶豆腐 39.00, then the priceless 奶皮子
        View row = list.getAdapter().getView(1, null, list);
        // Reusing the row of position 1 (priced) for position 0 (priceless), and then back, checks
        // that each pass sets the price views for its own goods.
        list.getAdapter().getView(0, row, list);
        assertEquals("暂无报价", text(row, R.id.tv_item_hotel_price));
        list.getAdapter().getView(1, row, list);
        assertEquals("39.00", text(row, R.id.tv_item_hotel_price));
        // The currency mark hidden for the priceless goods must come back for a priced one.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_item_hotel_price_logo).getVisibility());
    }

    @Test
    public void goodsPageShowsItsGoodsAndADrawerRowLoadsAnother() {
        // The goods page for 701, which the list tests show as 奶皮子.
        ShopActivity shop = goods("701");
        assertEquals("奶皮子", text(shop.getWindow().getDecorView(), R.id.tv_shop_goods_name));
        assertEquals("58.00", text(shop.getWindow().getDecorView(), R.id.tv_shop_goods_price));
        assertEquals("月销售：300笔", text(shop.getWindow().getDecorView(), R.id.tv_shop_sales));
        assertEquals("草原特产店", text(shop.getWindow().getDecorView(), R.id.tv_shop_name));
        TestBackend.click(shop, R.id.prl_user_choice);
        ListView drawer = shop.findViewById(R.id.right_drawer);
        // After the user-choice tap the drawer lists 5 goods.
        assertEquals(5, drawer.getAdapter().getCount());
        // The name is read before the tap so the page can later be matched against it.
        String other = text(drawer.getAdapter().getView(2, null, drawer), R.id.tv_item_hotel_name);
        drawer.performItemClick(null, 2, 2);
        // The page has switched goods once its name shows the drawer row's name; the second name
        // view must agree.
        TestBackend.idleUntil(() -> other.equals(text(shop.getWindow().getDecorView(), R.id.tv_shop_goods_name)));
        assertEquals(other, text(shop.getWindow().getDecorView(), R.id.goods_name_c));
    }

    @Test
    public void aGoodsPageThatCannotLoadSaysSoAndIgnoresCallAndShare() {
        ShopActivity[] shop = new ShopActivity[1];
        // Opening the page with the backend unreachable ends on the error toast, with no goods
        // loaded.
        TestBackend.offline(() -> shop[0] = open(ShopActivity.class, new Intent().putExtra("goods_id", "701")),
                () -> "网络出现异常".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.click(shop[0], R.id.prl_call);
        TestBackend.click(shop[0], R.id.iv_shop_share);
        // With nothing loaded, neither tap may open a dialog or start an activity.
        assertNull(TestBackend.dialogText());
        assertNull(shadowOf(shop[0]).getNextStartedActivity());
    }

    @Test
    public void addingToTheCartNeedsLoginThenTheCartHoldsIt() {
        ShopActivity shop = goods("701");
        // The first buy tap with no one logged in leads to the login screen, not to the cart.
        TestBackend.click(shop, R.id.buy);
        next(shop, UserLoginActivity.class);
        TestBackend.logIn(shop);
        TestBackend.click(shop, R.id.buy);
        TestBackend.click(shop, R.id.buy);
        // Two buy taps after login give two success toasts; the toast count of 2 shows the buy
        // before login made none.
        TestBackend.idleUntil(() -> "添加成功，请在购物车中结算".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 2);
        // An add while offline must answer with the error toast.
        TestBackend.offline(() -> TestBackend.click(shop, R.id.buy), () -> "网络出现异常".equals(ShadowToast.getTextOfLatestToast()));

        TestBackend.click(shop, R.id.prl_go_shop_cart);
        ShopCartActivity cart = open(ShopCartActivity.class, next(shop, ShopCartActivity.class));
        ExpandableListView list = cart.findViewById(R.id.elv_shop_cart);
        // Two child rows: the store header and the one goods row, which in this cart also holds
        // the totals.
        TestBackend.idleUntil(() -> list.getExpandableListAdapter() != null && list.getChildCount() == 2);
        assertEquals("草原特产店", text(list.getChildAt(0), R.id.store_name));
        assertEquals("奶皮子", text(list.getChildAt(1), R.id.iv_goods_name));
        // Both buy taps landed on the same cart row as a quantity of 2.
        assertEquals("2", text(list.getChildAt(1), R.id.tv_room_nums));
        // 2 × 58.00 = 116.0.
        assertEquals("合计:¥116.0", text(list.getChildAt(1), R.id.tv_order_price));
    }

    @Test
    public void favouritingAGoodsAnswers() {
        ShopActivity shop = goods("701");
        TestBackend.click(shop, R.id.prl_go_collect);
        TestBackend.idleUntil(() -> "请登录".equals(TestBackend.dialogText()));
        TestBackend.logIn(shop);
        TestBackend.click(shop, R.id.prl_go_collect);
        TestBackend.idleUntil(() -> "收藏成功".equals(TestBackend.dialogText()));
        // A favourite is stored as one row in goods_favorites.
        assertEquals(1, backend.table("goods_favorites").size());
        TestBackend.click(shop, R.id.prl_go_collect);
        // A second favourite of the same goods gets the already-favourited dialog; the table keeps
        // its one row, as checked above.
        TestBackend.idleUntil(() -> "您已经收藏了该商品".equals(TestBackend.dialogText()));
        TestBackend.offline(() -> TestBackend.click(shop, R.id.prl_go_collect), () -> "网络出现异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void goodsCommentsShowPerLevel() {
        ShopActivity shop = goods("703");
        TestBackend.click(shop, R.id.prl_user_goods_assess);
        GoodsCommentActivity comments = open(GoodsCommentActivity.class, next(shop, GoodsCommentActivity.class));
        List<Fragment> pages = comments.getSupportFragmentManager().getFragments();
        // Three comment pages, each a fragment; the wait ends only once every page's list has an
        // adapter, so no page is read before it loads.
        TestBackend.idleUntil(() -> pages.size() == 3 && pages.stream().allMatch(f -> ((ListView) f.getView().findViewById(R.id.lv_comment)).getAdapter() != null));
        ListView good = pages.get(0).getView().findViewById(R.id.lv_comment);
        ListView normal = pages.get(1).getView().findViewById(R.id.lv_comment);
        assertEquals(1, good.getAdapter().getCount());
        assertEquals("味道正宗", text(good.getAdapter().getView(0, null, good), R.id.tv_comment_content));
        assertEquals("有点咸", text(normal.getAdapter().getView(0, null, normal), R.id.tv_comment_content));
        // The third page has no comments for goods 703.
        assertEquals(0, ((ListView) pages.get(2).getView().findViewById(R.id.lv_comment)).getAdapter().getCount());
    }

    @Test
    public void goodsCommentsThatFailedToLoadComeBackOnPullToRefresh() {
        GoodsCommentActivity[] comments = new GoodsCommentActivity[1];
        // Opening offline fails all three pages, one toast each.
        TestBackend.offline(() -> comments[0] = open(GoodsCommentActivity.class, new Intent().putExtra("goods_id", "703")),
                () -> ShadowToast.shownToastCount() == 3);
        Fragment good = comments[0].getSupportFragmentManager().getFragments().get(0);
        ((BGARefreshLayout) good.getView()).beginRefreshing();
        ListView list = good.getView().findViewById(R.id.lv_comment);
        TestBackend.idleUntil(() -> list.getAdapter() != null);
        assertEquals("味道正宗", text(list.getAdapter().getView(0, null, list), R.id.tv_comment_content));
    }

    @Test
    public void commentPagesComeBackAfterRotation() {
        ActivityController<GoodsCommentActivity> goods = Robolectric.buildActivity(GoodsCommentActivity.class, new Intent().putExtra("goods_id", "703")).setup();
        ActivityController<StoreCommentActivity> store = Robolectric.buildActivity(StoreCommentActivity.class, new Intent().putExtra("store_id", "1")).setup();
        // recreate() rebuilds both activities, as on rotation; the counts must come back after the
        // fragments are recreated.
        goods.recreate();
        store.recreate();
        // Sorted counts, so the check does not depend on the order in which the fragments come
        // back: goods 703 has 0, 1 and 1 comments across its pages.
        assertEquals(Arrays.asList(0, 1, 1), commentCounts(goods.get()));
        assertEquals(Arrays.asList(2, 4, 5), commentCounts(store.get()));
    }

    @Test
    public void leavingTheCommentPagesWhileTheyLoadTellsOfNoFailure() {
        ActivityController<GoodsCommentActivity> goods = Robolectric.buildActivity(GoodsCommentActivity.class, new Intent().putExtra("goods_id", "703")).setup();
        // Waits for the first load so that only the refreshes started below could add toasts.
        commentCounts(goods.get());
        // Toasts shown so far; the screen must add none once it is gone.
        int shown = ShadowToast.shownToastCount();
        // the stand-in answers under its own lock: holding it keeps the answers back until the screen is gone
        synchronized (backend) {
            for (Fragment page : goods.get().getSupportFragmentManager().getFragments()) {
                ((BGARefreshLayout) page.getView()).beginRefreshing();
            }
            // The activity is destroyed while its refreshes are still waiting on the backend.
            goods.pause().stop().destroy();
        }
        // Two seconds of wall-clock time, long enough for the held-back answers to arrive after
        // the lock is released.
        long end = System.currentTimeMillis() + 2000;
        TestBackend.idleUntil(() -> System.currentTimeMillis() > end);
        // An unchanged count means the answers that came after destroy showed no failure toast.
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    /** The number of comments on each page of a comment screen, once all have loaded, smallest first. */
    private static List<Integer> commentCounts(AppCompatActivity screen) {
        // The page list is read once and checked again on each poll, so the wait relies on the
        // fragment manager's list being updated in place.
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        TestBackend.idleUntil(() -> pages.size() == 3 && pages.stream().allMatch(f -> ((ListView) f.getView().findViewById(R.id.lv_comment)).getAdapter() != null));
        // Sorting makes the result independent of the fragment order.
        return pages.stream().map(f -> ((ListView) f.getView().findViewById(R.id.lv_comment)).getAdapter().getCount()).sorted().collect(Collectors.toList());
    }

    @Test
    public void storeGoodsAndPictureTextPageOpen() throws Exception {
        ShopActivity shop = goods("701");
        // The store entry from goods 701 opens that store's goods list.
        TestBackend.click(shop, R.id.prl_goin);
        ShopGoodsListActivity store = open(ShopGoodsListActivity.class, next(shop, ShopGoodsListActivity.class));
        ListView list = store.findViewById(R.id.lv_shop_goods_list);
        TestBackend.idleUntil(() -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getCount());
        // Row 2 of the store's list is goods 703.
        list.performItemClick(null, 2, 2);
        assertEquals("703", next(store, ShopActivity.class).getStringExtra("goods_id"));

        // Back on the goods page, which this activity still is, the picture-text entry opens a
        // WebView page.
        TestBackend.click(shop, R.id.prl_goods_pic_info);
        ShopWebViewActivity page = open(ShopWebViewActivity.class, next(shop, ShopWebViewActivity.class));
        String url = shadowOf((WebView) page.findViewById(R.id.wv_shop_goods)).getLastLoadedUrl();
        // The WebView's last loaded URL is fetched with a plain URL stream, and the page must
        // carry the goods title and an image path under goods 701.
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("手工奶皮子500克") && html.contains("/goods/701/3.png"));
        }
    }

    @Test
    public void cartPlusAndMinusChangeQuantityAndTotal() {
        ShopCartActivity cart = cartWith("701", "702");
        ExpandableListView list = cart.findViewById(R.id.elv_shop_cart);
        // Three child rows: the store header, goods 701, and goods 702, the store's last row,
        // which also shows the totals.
        TestBackend.idleUntil(() -> list.getChildCount() == 3);
        // 58.00 (701) + 39.00 (702) = 97.0.
        assertEquals("合计:¥97.0", text(list.getChildAt(2), R.id.tv_order_price));
        list.getChildAt(1).findViewById(R.id.iv_add).performClick();
        TestBackend.idleUntil(() -> "2".equals(text(list.getChildAt(1), R.id.tv_room_nums)));
        assertEquals("共3件商品", text(list.getChildAt(2), R.id.tv_order_nums));
        // One more 701: 97 + 58 = 155.0 for 3 items.
        assertEquals("合计:¥155.0", text(list.getChildAt(2), R.id.tv_order_price));
        list.getChildAt(1).findViewById(R.id.iv_minus).performClick();
        TestBackend.idleUntil(() -> "1".equals(text(list.getChildAt(1), R.id.tv_room_nums)));
        assertEquals("合计:¥97.0", text(list.getChildAt(2), R.id.tv_order_price));
        // Minus on 702, already at 1, must be refused with the minimum-quantity dialog.
        list.getChildAt(2).findViewById(R.id.iv_minus).performClick();
        TestBackend.idleUntil(() -> "购买数量不能少于1件".equals(TestBackend.dialogText()));
    }

    /** Puts one of each goods into member 1's cart and opens it. */
    private ShopCartActivity cartWith(String... goods) {
        // Logs member 1 in on the application, so the cart screen does not send the user to login.
        TestBackend.logIn(RuntimeEnvironment.getApplication());
        for (int i = 0; i < goods.length; i++) {
            JsonObject row = new JsonObject();
            // cart_id runs 1, 2, … in the order given, each row with quantity 1.
            row.addProperty("cart_id", String.valueOf(i + 1));
            row.addProperty("member_id", "1");
            row.addProperty("goods_id", goods[i]);
            row.addProperty("goods_num", "1");
            backend.table("cart").add(row);
        }
        // The cart is opened only after all rows are in, so its first load sees all of them.
        return Robolectric.buildActivity(ShopCartActivity.class).setup().get();
    }

    @Test
    public void submittingAStoreCreatesItsOrderAndOpensThePayment() {
        ShopCartActivity cart = cartWith("701", "703", "101");
        ExpandableListView list = cart.findViewById(R.id.elv_shop_cart);
        // Five rows: store 7's header and its goods 701 and 703, then a second store's header and
        // goods 101.
        TestBackend.idleUntil(() -> list.getChildCount() == 5);
        // Row 2 is store 7's last row, with its totals: two goods.
        assertEquals("共2件商品", text(list.getChildAt(2), R.id.tv_order_nums));
        // Submitting this store's order must leave only the other store's two rows.
        list.getChildAt(2).findViewById(R.id.tv_order_cancel).performClick();
        TestBackend.idleUntil(() -> shadowOf(cart).peekNextStartedActivity() != null && list.getChildCount() == 2);
        // The newest order is the last row of the orders table.
        JsonObject order = backend.table("orders").get(backend.table("orders").size() - 1).getAsJsonObject();
        assertEquals("7", order.get("store_id").getAsString());
        assertEquals("1", order.get("order_state").getAsString());
        // The amount for 701 and 703 together, as the pay screen must show it.
        assertEquals("186.00", order.get("order_amount").getAsString());
        assertEquals(2, order.getAsJsonArray("extend_order_goods").size());
        // The submitted goods leave the cart; only 101, from the other store, is left, now at
        // index 0.
        assertEquals("101", backend.table("cart").get(0).getAsJsonObject().get("goods_id").getAsString());

        TrueIndentPayActivity pay = open(TrueIndentPayActivity.class, next(cart, TrueIndentPayActivity.class));
        assertEquals("¥186.00", text(pay.getWindow().getDecorView(), R.id.tv_pay_order_amount));
        assertEquals("订单号：" + order.get("order_sn").getAsString(), text(pay.getWindow().getDecorView(), R.id.tv_pay_order_sn));
    }

    @Test
    public void aLongCartScrollsWithItsTwoRowKinds() {
        // Fourteen goods across several stores give enough rows for the list to scroll and recycle
        // rows of both kinds.
        ShopCartActivity cart = cartWith("701", "702", "703", "704", "705", "706", "101", "102", "103", "201", "202", "301", "401", "402");
        ExpandableListView list = cart.findViewById(R.id.elv_shop_cart);
        TestBackend.idleUntil(() -> list.getChildCount() > 2);
        // a recycled plain row must not be handed to a store's last row (the one with the totals)
        for (int p = 0; p < 19; p++) {
            // Each selection moves the window down one position, and idling lays the list out
            // again with recycled rows.
            list.setSelection(p);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last visible row must still be built as a totals row.
        assertTrue(text(list.getChildAt(list.getChildCount() - 1), R.id.tv_order_price).startsWith("合计"));
    }

    @Test
    public void cartSendsALoggedOutUserToLogin() {
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        // Opening the cart logged out starts the login screen and finishes the cart.
        next(cart, UserLoginActivity.class);
        assertTrue(cart.isFinishing());
    }
}
