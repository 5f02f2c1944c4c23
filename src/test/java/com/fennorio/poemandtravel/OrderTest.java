/*
 * Robolectric tests of the two order screens: HotelScenicIndentActivity with the four
 * virtual-order tabs in VR_TABS, and ShopIndentActivity with the five goods-order tabs in
 * GOODS_TABS. setUp starts the backend and logs in, and open waits for every tab's first answer.
 * list, count and row find a tab's fragment and read its list, which is either a plain ListView or
 * an ExpandableListView of orders with goods rows as children. Tests tap buttons on row 0, confirm
 * the question dialog, wait with idleUntil, then check the lists and the backend's order tables,
 * where order() looks rows up by id. tenMoreOrders, settle and offline cover paging, late answers
 * and network failure.
 */
package com.fennorio.poemandtravel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennorio.poemandtravel.activity.ComplainActivity;
import com.fennorio.poemandtravel.activity.EvaluateActivity;
import com.fennorio.poemandtravel.activity.HotelScenicIndentActivity;
import com.fennorio.poemandtravel.activity.RoomPayActivity;
import com.fennorio.poemandtravel.activity.ShopIndentActivity;
import com.fennorio.poemandtravel.activity.StoreCommentActivity;
import com.fennorio.poemandtravel.activity.TrueIndentPayActivity;
import com.fennorio.poemandtravel.activity.WebViewActivity;
import com.fennorio.poemandtravel.backend.Backend;
import com.fennorio.poemandtravel.backend.Billing;
import com.fennorio.poemandtravel.fragment.TrueCompletedFragment;
import com.fennorio.poemandtravel.fragment.TrueEvaluateFragment;
import com.fennorio.poemandtravel.fragment.TruePayFragment;
import com.fennorio.poemandtravel.fragment.TrueReceiveFragment;
import com.fennorio.poemandtravel.fragment.TrueRefoundFragment;
import com.fennorio.poemandtravel.fragment.VirtualCompleteFragment;
import com.fennorio.poemandtravel.fragment.VirtualPayFragment;
import com.fennorio.poemandtravel.fragment.VirtualRefundFragment;
import com.fennorio.poemandtravel.fragment.VirtualUseFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Listed in the screen's tab order; goodsTabsListOnly... pairs GOODS_TABS by index with its
     * states array.
     */
    private static final Class<?>[] VR_TABS = {VirtualPayFragment.class, VirtualUseFragment.class,
            VirtualCompleteFragment.class, VirtualRefundFragment.class};
    private static final Class<?>[] GOODS_TABS = {TruePayFragment.class, TrueReceiveFragment.class,
            TrueEvaluateFragment.class, TrueCompletedFragment.class, TrueRefoundFragment.class};
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        // Logs in directly on the application context, so no test passes through the login screen.
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The paid flag is static, so it is reset after every test, even a failing one, to keep it
        // from reaching later tests.
        Billing.setPaidForTests(false);
    }

    /** Opens an order screen and waits until every tab has shown its first answer. */
    private static <T extends AppCompatActivity> ActivityController<T> open(Class<T> type, Class<?>[] tabs) {
        ActivityController<T> screen = Robolectric.buildActivity(type).setup();
        for (Class<?> tab : tabs) {
            // count is -1 until the tab's adapter is set, so this waits for each tab in turn to
            // receive its first answer.
            TestBackend.idleUntil(() -> count(screen.get(), tab) >= 0);
        }
        return screen;
    }

    private static ListView list(Activity a, Class<?> tab) {
        // Scans every attached fragment; the first one that is an instance of the tab class wins.
        for (Fragment f : ((AppCompatActivity) a).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.lv_indent);
            }
        }
        throw new AssertionError(tab + " not shown");
    }

    /** The orders a tab lists, -1 before its first answer. */
    private static int count(Activity a, Class<?> tab) {
        ListView lv = list(a, tab);
        // ExpandableListView extends ListView, so it is tested first; its getAdapter counts group
        // rows and expanded child rows together, so the group count is read instead.
        if (lv instanceof ExpandableListView) {
            ExpandableListAdapter e = ((ExpandableListView) lv).getExpandableListAdapter();
            return e == null ? -1 : e.getGroupCount();
        }
        return lv.getAdapter() == null ? -1 : lv.getAdapter().getCount();
    }

    /** The row of an order (for goods orders: its last goods row, the one with the buttons). */
    private static View row(Activity a, Class<?> tab, int position) {
        ListView lv = list(a, tab);
        if (lv instanceof ExpandableListView) {
            ExpandableListAdapter e = ((ExpandableListView) lv).getExpandableListAdapter();
            // The last child is the one with the buttons; for an order with two goods this is
            // child index 1.
            return e.getChildView(position, e.getChildrenCount(position) - 1, true, null, lv);
        }
        return lv.getAdapter().getView(position, null, lv);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void tap(Activity a, Class<?> tab, int button) {
        // The row is built fresh by the adapter and is not attached, yet the click listeners the
        // adapter sets on it still fire.
        row(a, tab, 0).findViewById(button).performClick();
    }

    /** Taps the confirm button of the question dialog shown last. */
    private static void confirm() {
        // Unlike MemberTest.confirm this does not idle the looper; callers wait afterwards with
        // idleUntil or through offline.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private JsonObject order(String table, int id) {
        // Assumes the row at index id - 1 holds order id; for example order("orders", 3) reads the
        // third row. The tests change the returned object directly to alter the backend's state.
        return backend.table(table).get(id - 1).getAsJsonObject();
    }

    private static BGARefreshLayout layout(Activity a, Class<?> tab) {
        // The refresh layout is taken to be the list's direct parent; if it is not, the cast
        // throws.
        return (BGARefreshLayout) list(a, tab).getParent();
    }

    /** Gives the member ten more (older) orders in each state, so every tab has a second page. */
    private void tenMoreOrders(String table) {
        JsonArray rows = backend.table(table);
        // Iterates a deep copy, so rows added here are not copied again and the loop never walks
        // the array it is growing.
        for (JsonElement e : rows.deepCopy()) {
            // The member check sits in the loop condition, so other members' rows get no copies;
            // with one order per state, each tab grows from 1 to 11 orders.
            for (int k = 1; e.getAsJsonObject().get("member_id").getAsString().equals("1") && k <= 10; k++) {
                JsonObject copy = e.getAsJsonObject().deepCopy();
                // New ids continue at size + 1, so order(table, id) still maps id to row, and each
                // pay_sn stays distinct.
                copy.addProperty("order_id", String.valueOf(rows.size() + 1));
                copy.addProperty("pay_sn", "copy" + (rows.size() + 1));
                // add_time drops by k, so every copy is older than its source and the source stays
                // first when the list is ordered newest first.
                copy.addProperty("add_time", copy.get("add_time").getAsLong() - k);
                rows.add(copy);
            }
        }
    }

    /** Runs the main looper for the given wall time, so that answers still on their way arrive. */
    private static void settle(long millis) {
        // Uses wall-clock time rather than the looper's clock, so idleUntil keeps running the
        // looper until the real deadline has passed.
        long end = System.currentTimeMillis() + millis;
        TestBackend.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Runs a step with the backend out of reach (the proxy at a closed port) until the app tells of it. */
    private static void offline(Runnable step) {
        // The count is taken before the step, so the wait ends only on a toast that the step
        // itself caused.
        int shown = ShadowToast.shownToastCount();
        TestBackend.offline(step, () -> ShadowToast.shownToastCount() > shown);
        assertEquals("网络出现异常", ShadowToast.getTextOfLatestToast());
        // the loading view of a load-more is let go 300 ms after it ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Load-more and refresh fail on each tab: the indicators end, and the next load-more gets the next page. */
    private static void failThenLoadTheSecondPage(Activity screen, Class<?>[] tabs) {
        for (Class<?> tab : tabs) {
            BGARefreshLayout layout = layout(screen, tab);
            // With 11 orders per tab, the first page shows 10.
            assertEquals(tab.getSimpleName(), 10, count(screen, tab));
            offline(layout::beginLoadingMore);
            // The failed load-more must end the loading indicator.
            assertFalse(tab.getSimpleName(), layout.isLoadingMore());
            layout.beginLoadingMore();
            // Exactly 11 after the retry means the failure did not advance the page; otherwise the
            // retry would ask for page 3 and add nothing.
            TestBackend.idleUntil(() -> count(screen, tab) == 11);
            offline(layout::beginRefreshing);
            // Gives the refresh indicator time to end before its status is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertEquals(tab.getSimpleName(), BGARefreshLayout.RefreshStatus.IDLE, layout.getCurrentRefreshStatus());
        }
    }

    @Test
    public void virtualTabsListOnlyTheMembersOrdersInTheirState() {
        HotelScenicIndentActivity screen = open(HotelScenicIndentActivity.class, VR_TABS).get();
        for (Class<?> tab : VR_TABS) {
            // Exactly one per tab: the seed member has one virtual order in each state, and other
            // members' orders are left out.
            assertEquals(tab.getSimpleName(), 1, count(screen, tab));
        }
        View pay = row(screen, VirtualPayFragment.class, 0);
        assertEquals("8000000001", text(pay, R.id.indent_name));
        assertEquals("待付款", text(pay, R.id.indent_type));
        View use = row(screen, VirtualUseFragment.class, 0);
        assertEquals("希拉穆仁门票", text(use, R.id.goods_name));
        assertEquals("兑换码：512345678901", text(use, R.id.vr_code));
        assertEquals("退款", text(row(screen, VirtualRefundFragment.class, 0), R.id.indent_type));
        // A refunding order shows no pay button.
        assertEquals(View.GONE, row(screen, VirtualRefundFragment.class, 0).findViewById(R.id.tv_pay).getVisibility());

        // the pay button hands the order to the pay screen
        tap(screen, VirtualPayFragment.class, R.id.tv_pay);
        Intent payIntent = next(screen, RoomPayActivity.class);
        assertEquals("1", payIntent.getStringExtra("order_id"));
        // Compared with a 0.001 tolerance because the amount travels as a double.
        assertEquals(560.0, payIntent.getDoubleExtra("order_amount", 0), 0.001);
    }

    @Test
    public void goodsTabsListOnlyTheMembersOrdersInTheirState() {
        ShopIndentActivity screen = open(ShopIndentActivity.class, GOODS_TABS).get();
        String[] states = {"待付款", "待收货", "待评价", "已完成", "退款中"};
        for (int i = 0; i < GOODS_TABS.length; i++) {
            assertEquals(GOODS_TABS[i].getSimpleName(), 1, count(screen, GOODS_TABS[i]));
            ExpandableListView lv = (ExpandableListView) list(screen, GOODS_TABS[i]);
            // A group view built with isExpanded true carries the state label that is checked
            // against states[i].
            assertEquals(states[i], text(lv.getExpandableListAdapter().getGroupView(0, true, null, lv), R.id.indent_type));
        }
        // the unpaid order holds two goods; the buttons sit under the last one only
        ExpandableListView pay = (ExpandableListView) list(screen, TruePayFragment.class);
        assertEquals(2, pay.getExpandableListAdapter().getChildrenCount(0));
        // The first goods row has no pay view at all (null), not just a hidden one.
        assertNull(pay.getExpandableListAdapter().getChildView(0, 0, false, null, pay).findViewById(R.id.tv_pay));
    }

    @Test
    public void payingAGoodsOrderNeedsTheBillingServiceThenMovesItToReceiving() {
        ActivityController<ShopIndentActivity> controller = open(ShopIndentActivity.class, GOODS_TABS);
        ShopIndentActivity screen = controller.get();
        tap(screen, TruePayFragment.class, R.id.tv_pay);
        TrueIndentPayActivity pay = Robolectric.buildActivity(TrueIndentPayActivity.class,
                next(screen, TrueIndentPayActivity.class)).setup().get();
        // The labels are read through the decor view of the pay screen.
        assertEquals("订单号：9000000001", text(pay.getWindow().getDecorView(), R.id.tv_pay_order_sn));
        assertEquals("¥155.00", text(pay.getWindow().getDecorView(), R.id.tv_pay_order_amount));
        assertEquals("奶皮子 x2\n奶豆腐 x1", text(pay.getWindow().getDecorView(), R.id.tv_pay_buyer_msg));
        TestBackend.click(pay, R.id.bt_pay);
        TestBackend.idleUntil(() -> TestBackend.dialogText() != null);
        // Billing is unpaid at first, so the attempt is refused and order 1 stays in state "1".
        assertEquals("支付未完成：支付服务未收到付款", TestBackend.dialogText());
        assertEquals("1", order("orders", 1).get("order_state").getAsString());

        // Makes the next payment attempt succeed; tearDown resets it.
        Billing.setPaidForTests(true);
        TestBackend.click(pay, R.id.bt_pay);
        TestBackend.idleUntil(pay::isFinishing);
        // Pausing and resuming makes the tabs load again on resume, which moves the order between
        // tabs.
        controller.pause().resume();
        // Receiving holds 2 orders: the one seeded there plus the one just paid.
        TestBackend.idleUntil(() -> count(screen, TrueReceiveFragment.class) == 2 && count(screen, TruePayFragment.class) == 0);
        // paid but not yet shipped: no logistics or receipt buttons
        ExpandableListView receive = (ExpandableListView) list(screen, TrueReceiveFragment.class);
        assertEquals("待发货", text(receive.getExpandableListAdapter().getGroupView(0, true, null, receive), R.id.indent_type));
        assertNull(row(screen, TrueReceiveFragment.class, 0).findViewById(R.id.tv_pay));
    }

    @Test
    public void goodsOrdersAreCancelledReceivedAndRefundedAndARefusalIsShown() {
        ShopIndentActivity screen = open(ShopIndentActivity.class, GOODS_TABS).get();
        // the order was cancelled elsewhere meanwhile: the backend refuses, the app says so
        order("orders", 1).addProperty("order_state", "0");
        tap(screen, TruePayFragment.class, R.id.tv_cancel);
        confirm();
        TestBackend.idleUntil(() -> TestBackend.dialogText() != null);
        assertEquals("取消订单出现错误，请稍后再试", TestBackend.dialogText());
        // Closed so that the next dialog check does not see this one.
        ShadowDialog.getLatestDialog().dismiss();

        order("orders", 1).addProperty("order_state", "1");
        tap(screen, TruePayFragment.class, R.id.tv_cancel);
        confirm();
        // With the state set back to "1", cancelling succeeds and the pay tab empties.
        TestBackend.idleUntil(() -> count(screen, TruePayFragment.class) == 0);
        assertEquals("0", order("orders", 1).get("order_state").getAsString());

        // On a receiving row tv_pay confirms receipt; after confirming, order 2 moves to state
        // "3".
        tap(screen, TrueReceiveFragment.class, R.id.tv_pay);
        confirm();
        TestBackend.idleUntil(() -> count(screen, TrueReceiveFragment.class) == 0);
        assertEquals("3", order("orders", 2).get("order_state").getAsString());

        // On a completed row tv_pay asks for a refund; order 4 then goes to state "4".
        tap(screen, TrueCompletedFragment.class, R.id.tv_pay);
        confirm();
        TestBackend.idleUntil(() -> count(screen, TrueCompletedFragment.class) == 0);
        assertEquals("申请退款成功,工作人员会尽快处理", TestBackend.dialogText());
        assertEquals("4", order("orders", 4).get("order_state").getAsString());
    }

    @Test
    public void virtualOrdersAreCancelledAndRefundedAndARefusalIsShown() {
        HotelScenicIndentActivity screen = open(HotelScenicIndentActivity.class, VR_TABS).get();
        tap(screen, VirtualPayFragment.class, R.id.tv_cancel);
        confirm();
        TestBackend.idleUntil(() -> count(screen, VirtualPayFragment.class) == 0);
        assertEquals("0", order("vr_orders", 1).get("order_state").getAsString());

        // used at the gate meanwhile: a refund is refused with the backend's reason
        order("vr_orders", 2).addProperty("order_state", "4");
        tap(screen, VirtualUseFragment.class, R.id.tv_cancel);
        confirm();
        // Waits for this exact refusal text rather than for any dialog.
        TestBackend.idleUntil(() -> "订单当前状态不能进行此操作".equals(TestBackend.dialogText()));
        ShadowDialog.getLatestDialog().dismiss();

        order("vr_orders", 2).addProperty("order_state", "1");
        tap(screen, VirtualUseFragment.class, R.id.tv_cancel);
        confirm();
        TestBackend.idleUntil(() -> count(screen, VirtualUseFragment.class) == 0);
        assertEquals("退款申请已提交，工作人员会尽快处理", TestBackend.dialogText());
        // The accepted refund moves virtual order 2 from state "1" to "3" and takes it off the use
        // tab.
        assertEquals("3", order("vr_orders", 2).get("order_state").getAsString());
    }

    @Test
    public void evaluatingAGoodsOrderPutsTheCommentUnderTheStore() {
        ShopIndentActivity screen = open(ShopIndentActivity.class, GOODS_TABS).get();
        tap(screen, TrueEvaluateFragment.class, R.id.tv_cancel);
        Intent intent = next(screen, EvaluateActivity.class);
        // The goods id of the order that waits for evaluation; the evaluate screen is then built
        // from this intent.
        assertEquals("704", intent.getStringExtra("goods_id"));
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        assertEquals("马奶酒", text(evaluate.getWindow().getDecorView(), R.id.tv_evaluate_goods_name));
        // Picking the normal level is what puts the comment into the second tab of the store's
        // comments.
        evaluate.findViewById(R.id.rb_evaluate_normal).performClick();
        ((EditText) evaluate.findViewById(R.id.et_evaluate_content)).setText("酒味偏淡");
        TestBackend.click(evaluate, R.id.bt_evaluate_commit);
        TestBackend.idleUntil(evaluate::isFinishing);
        // After a successful evaluation, goods order 3 moves to state "5".
        assertEquals("5", order("orders", 3).get("order_state").getAsString());

        StoreCommentActivity comments = Robolectric.buildActivity(StoreCommentActivity.class,
                new Intent().putExtra("store_id", "7")).setup().get();
        // Fragment index 1 is the normal-comment tab, matching the level chosen above.
        Fragment normal = comments.getSupportFragmentManager().getFragments().get(1);
        ListView lv = normal.getView().findViewById(R.id.lv_comment);
        TestBackend.idleUntil(() -> lv.getAdapter() != null);
        // store 7 had one normal comment
        assertEquals(2, lv.getAdapter().getCount());
        // The new comment follows the existing one at position 1.
        assertEquals("酒味偏淡", text(lv.getAdapter().getView(1, null, lv), R.id.tv_comment_content));
    }

    @Test
    public void evaluatingAndComplainingHideTheirButtonsOnAVirtualOrder() {
        ActivityController<HotelScenicIndentActivity> controller = open(HotelScenicIndentActivity.class, VR_TABS);
        HotelScenicIndentActivity screen = controller.get();
        tap(screen, VirtualCompleteFragment.class, R.id.tv_pay);
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class,
                next(screen, EvaluateActivity.class)).setup().get();
        TestBackend.click(evaluate, R.id.bt_evaluate_commit);
        TestBackend.idleUntil(() -> TestBackend.dialogText() != null);
        // Submitting with nothing filled in is refused with this prompt.
        assertEquals("请选择评价等级并填写评价内容", TestBackend.dialogText());
        ((EditText) evaluate.findViewById(R.id.et_evaluate_content)).setText("房间很大");
        TestBackend.click(evaluate, R.id.bt_evaluate_commit);
        TestBackend.idleUntil(evaluate::isFinishing);
        // The last row of the comments table is the one just submitted.
        JsonObject comment = backend.table("comments").get(backend.table("comments").size() - 1).getAsJsonObject();
        assertEquals("1", comment.get("store_id").getAsString());
        // With only the content filled in, the comment is stored for store 1 with eva_level "1".
        assertEquals("1", comment.get("eva_level").getAsString());
        assertEquals("房间很大", comment.get("geval_content").getAsString());

        tap(screen, VirtualCompleteFragment.class, R.id.tv_cancel);
        Intent intent = next(screen, ComplainActivity.class);
        // The complaint screen receives type "1" for this order.
        assertEquals("1", intent.getStringExtra("type"));
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class, intent).setup().get();
        ((EditText) complain.findViewById(R.id.et_complain_content)).setText("退房时押金退还太慢");
        TestBackend.click(complain, R.id.bt_complain_commit);
        TestBackend.idleUntil(complain::isFinishing);
        assertEquals("退房时押金退还太慢", backend.table("complaints").get(0).getAsJsonObject().get("content").getAsString());

        controller.pause().resume();
        // After the resume reload, the completed order hides both its complain and evaluate
        // buttons.
        TestBackend.idleUntil(() -> row(screen, VirtualCompleteFragment.class, 0).findViewById(R.id.tv_cancel).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(screen, VirtualCompleteFragment.class, 0).findViewById(R.id.tv_pay).getVisibility());
    }

    @Test
    public void logisticsOpensTheTrackingPageOfTheShippingCode() {
        ShopIndentActivity screen = open(ShopIndentActivity.class, GOODS_TABS).get();
        View row = row(screen, TrueReceiveFragment.class, 0);
        assertEquals("查看物流", text(row, R.id.tv_cancel));
        row.findViewById(R.id.tv_cancel).performClick();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                next(screen, WebViewActivity.class)).setup().get();
        WebView view = web.findViewById(R.id.wb_web_view);
        // The tracking URL ends with the order's shipping code.
        assertEquals("http://m.kuaidi100.com/result.jsp?nu=SF1000000002", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void failedVirtualOrderLoadsEndTheirIndicatorsAndNoPageIsSkipped() {
        tenMoreOrders("vr_orders");
        HotelScenicIndentActivity screen = open(HotelScenicIndentActivity.class, VR_TABS).get();
        // three tabs ask for their first page twice (from onCreateView and onResume)
        settle(500);
        failThenLoadTheSecondPage(screen, VR_TABS);
        // a refund that fails on the way closes its question and says so
        tap(screen, VirtualUseFragment.class, R.id.tv_cancel);
        // The refund confirmation is sent while offline.
        offline(OrderTest::confirm);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedGoodsOrderLoadsEndTheirIndicatorsAndNoPageIsSkipped() {
        tenMoreOrders("orders");
        ShopIndentActivity screen = open(ShopIndentActivity.class, GOODS_TABS).get();
        // every tab asks for its first page twice (from onCreateView and onResume)
        settle(500);
        failThenLoadTheSecondPage(screen, GOODS_TABS);
        tap(screen, TruePayFragment.class, R.id.tv_cancel);
        offline(OrderTest::confirm);
        // The cancel failed on the way, so order 1 keeps state "1".
        assertEquals("1", order("orders", 1).get("order_state").getAsString());
    }

    @Test
    public void goodsOrderTabsComeBackAfterRotation() {
        ActivityController<ShopIndentActivity> controller = open(ShopIndentActivity.class, GOODS_TABS);
        controller.recreate();
        for (Class<?> tab : GOODS_TABS) {
            // After the rebuild, each tab must load its single order again.
            TestBackend.idleUntil(() -> count(controller.get(), tab) == 1);
        }
        tap(controller.get(), TruePayFragment.class, R.id.tv_pay);
        // The rebuilt pay tab still starts the pay screen.
        next(controller.get(), TrueIndentPayActivity.class);
    }

    @Test
    public void leavingTheOrderScreensWhileTheyLoadBreaksNothing() {
        ActivityController<ShopIndentActivity> goods = open(ShopIndentActivity.class, GOODS_TABS);
        ActivityController<HotelScenicIndentActivity> vr = open(HotelScenicIndentActivity.class, VR_TABS);
        // the stand-in answers under its own lock: holding it keeps every answer back until both screens are gone
        synchronized (backend) {
            for (Class<?> tab : GOODS_TABS) {
                // Every tab starts a refresh whose answer is held back by the lock.
                layout(goods.get(), tab).beginRefreshing();
            }
            for (Class<?> tab : VR_TABS) {
                layout(vr.get(), tab).beginRefreshing();
            }
            // Both screens are destroyed while their answers are still pending.
            goods.pause().stop().destroy();
            vr.pause().stop().destroy();
        }
        // Releases the held answers, which then reach fragments that are already gone.
        settle(2000);
        // the delayed ends of refreshing run; no failure is reported for the answers that came
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Answers that arrive after the screens are gone must not be reported as network failures.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
