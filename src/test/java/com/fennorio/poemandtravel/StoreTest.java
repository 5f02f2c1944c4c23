/*
 * Tests the store pages under Robolectric: hotel and scenic pages, date picking, room and ticket
 * booking with payment, details, food list, paged comments, favourites, sharing and navigation.
 * Each test builds activities directly and drives them through TestBackend helpers (click,
 * idleUntil, dialogText, logIn, offline). When one page starts another, next() takes the started
 * Intent and the test builds the following activity from it, so each chain of screens is walked by
 * hand. setUp starts the backend whose tables tests read or edit. tearDown switches Billing's test
 * payment flag back off after every test.
 */
package com.fennorio.poemandtravel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.fennorio.poemandtravel.activity.HoteDateActivity;
import com.fennorio.poemandtravel.activity.HotelActivity;
import com.fennorio.poemandtravel.activity.HotelDetailsActivity;
import com.fennorio.poemandtravel.activity.HotelEatActivity;
import com.fennorio.poemandtravel.activity.RoomPayActivity;
import com.fennorio.poemandtravel.activity.RoomReservationActivity;
import com.fennorio.poemandtravel.activity.ScenicActivity;
import com.fennorio.poemandtravel.activity.ScenicDetilsActivity;
import com.fennorio.poemandtravel.activity.ScenicReservationActivity;
import com.fennorio.poemandtravel.activity.StoreCommentActivity;
import com.fennorio.poemandtravel.activity.UserLoginActivity;
import com.fennorio.poemandtravel.backend.Backend;
import com.fennorio.poemandtravel.backend.Billing;
import com.fennorio.poemandtravel.banner.SimpleImageBanner;
import com.fennorio.poemandtravel.navigation.NavigationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Backend from TestBackend.start; tests read order, favourite and goods rows from its tables,
     * and some edit rows before opening a page.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Only the booking-and-pay test switches the flag on; resetting it after every test means
        // no later test starts with payments accepted.
        Billing.setPaidForTests(false);
    }

    /**
     * Builds the activity with exactly one string extra and runs it through resume.
     */
    private static <T extends Activity> T open(Class<T> type, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Consumes the next started intent; if nothing was started it is null, and getComponent
        // fails the test.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static HotelActivity hotel(String storeId) {
        HotelActivity hotel = open(HotelActivity.class, "store_id", storeId);
        // A non-empty name marks the store data as loaded, so callers can then read the banner,
        // rooms or tickets.
        TestBackend.idleUntil(() -> text(hotel, R.id.tv_hotel_name).length() > 0);
        return hotel;
    }

    /** Taps the first room's group, then its booking button. */
    private static Intent bookFirstRoom(Activity store, int listId) {
        ExpandableListView list = store.findViewById(listId);
        // Expanding group 0 creates its child row, and the booking button exists only in that row;
        // the wait ends once the child view has been built.
        list.expandGroup(0);
        TestBackend.idleUntil(() -> list.findViewById(R.id.tv_user_goto_choice) != null);
        list.findViewById(R.id.tv_user_goto_choice).performClick();
        // Returns the intent of the booking page the button started, or null if none was started.
        return shadowOf(store).getNextStartedActivity();
    }

    @Test
    public void hotelPageShowsItsNameSlidesAndOnlyRooms() {
        HotelActivity hotel = hotel("1");
        assertEquals("草原大酒店", text(hotel, R.id.tv_hotel_name));
        SimpleImageBanner banner = hotel.findViewById(R.id.sib_hotel_banner);
        // The banner's first child is its ViewPager, whose adapter count is the number of slides.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        ExpandableListView rooms = hotel.findViewById(R.id.el_hotel_room_list);
        assertEquals(2, rooms.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void pickedDatesGiveTheNights() {
        HotelActivity hotel = hotel("1");
        TestBackend.click(hotel, R.id.prl_date);
        // The date page is built from the very intent the hotel started, so receiveResult below
        // can match the result to that request.
        Intent pick = next(hotel, HoteDateActivity.class);
        HoteDateActivity dates = Robolectric.buildActivity(HoteDateActivity.class, pick).setup().get();
        Calendar c = Calendar.getInstance();
        // Check-out is moved 3 days past today and check-in left as the picker shows it, so the
        // expected "3 nights" means check-in starts on today.
        c.add(Calendar.DATE, 3);
        ((DatePicker) dates.findViewById(R.id.dp_date_out)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        TestBackend.click(dates, R.id.bt_date_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(dates).getResultCode());
        // Robolectric does not return results by itself; receiveResult hands the date page's
        // result intent to the hotel's onActivityResult.
        shadowOf(hotel).receiveResult(pick, Activity.RESULT_OK, shadowOf(dates).getResultIntent());
        assertEquals("共3晚", text(hotel, R.id.tv_days_num));
    }

    @Test
    public void checkOutMustFollowCheckIn() {
        HoteDateActivity dates = Robolectric.buildActivity(HoteDateActivity.class).setup().get();
        DatePicker in = dates.findViewById(R.id.dp_date_in);
        Calendar c = Calendar.getInstance();
        // Check-in is moved to tomorrow while check-out stays where it started, so check-out is no
        // longer after check-in. The page must show the dialog and stay open.
        c.add(Calendar.DATE, 1);
        in.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        TestBackend.click(dates, R.id.bt_date_ok);
        assertEquals("离店日期必须晚于入住日期!", TestBackend.dialogText());
        assertFalse(dates.isFinishing());
    }

    @Test
    public void bookingTwoRoomsForTwoNightsCreatesTheOrderAndPays() {
        // Logging in first lets the pay button create the order instead of redirecting to login,
        // as happens in the next test.
        TestBackend.logIn(RuntimeEnvironment.getApplication());
        HotelActivity hotel = hotel("1");
        TestBackend.click(hotel, R.id.prl_date);
        // Dates are fed back as strings for a stay of 2 nights.
        shadowOf(hotel).receiveResult(next(hotel, HoteDateActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("dateIn", "2027-01-01").putExtra("dateOut", "2027-01-03"));
        Intent booking = bookFirstRoom(hotel, R.id.el_hotel_room_list);
        RoomReservationActivity form = Robolectric.buildActivity(RoomReservationActivity.class, booking).setup().get();
        TestBackend.click(form, R.id.tv_add);
        // The total is rooms × nights × price: after tv_add, 2 rooms × 2 nights × 280.00 = 1120.0.
        // The same product of 4 units appears as goods_num.
        assertEquals("1120.0", text(form, R.id.tv_money));
        ((EditText) form.findViewById(R.id.et_user_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_user_phone)).setText("13800000000");
        TestBackend.click(form, R.id.bt_user_pay);
        // The order request is asynchronous; peek waits for the started page without consuming it,
        // so next() below still finds it.
        TestBackend.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        // The seed holds 5 orders, so the new one is at index 5.
        JsonObject order = backend.table("vr_orders").get(5).getAsJsonObject();
        assertEquals("4", order.get("goods_num").getAsString());
        assertEquals("1120.00", order.get("order_amount").getAsString());
        // The order starts in state "2" and becomes "1" only after a paid attempt.
        assertEquals("2", order.get("order_state").getAsString());

        Intent payIntent = next(form, RoomPayActivity.class);
        assertEquals(1120.0, payIntent.getDoubleExtra("order_amount", 0), 0.001);
        RoomPayActivity pay = Robolectric.buildActivity(RoomPayActivity.class, payIntent).setup().get();
        assertEquals("¥1120.0", text(pay, R.id.tv_pay_order_amount));
        // With the test payment flag off, paying shows the dialog and leaves the order state
        // unchanged.
        TestBackend.click(pay, R.id.bt_pay);
        TestBackend.idleUntil(() -> TestBackend.dialogText() != null);
        assertEquals("支付未完成：支付服务未收到付款", TestBackend.dialogText());
        assertEquals("2", order.get("order_state").getAsString());

        // With the flag on, paying finishes the page. The check reads the same JsonObject fetched
        // earlier, so it sees the state only if the backend edits that row in place.
        Billing.setPaidForTests(true);
        TestBackend.click(pay, R.id.bt_pay);
        TestBackend.idleUntil(pay::isFinishing);
        assertEquals("1", order.get("order_state").getAsString());
    }

    @Test
    public void bookingFormRefusesBadInputAndAsksForLogin() {
        // A form built with just the goods extras, as a hotel's room button would pass them.
        Intent intent = new Intent().putExtra("goods_id", "101").putExtra("goods_price", "280.00").putExtra("goods_name", "标准间");
        RoomReservationActivity form = Robolectric.buildActivity(RoomReservationActivity.class, intent).setup().get();
        // Validation runs in order: empty contact first, then a malformed phone such as "12345",
        // then login.
        TestBackend.click(form, R.id.bt_user_pay);
        assertEquals("请填写联系人！", TestBackend.dialogText());
        ((EditText) form.findViewById(R.id.et_user_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_user_phone)).setText("12345");
        TestBackend.click(form, R.id.bt_user_pay);
        assertEquals("请填写正确的手机号！", TestBackend.dialogText());
        ((EditText) form.findViewById(R.id.et_user_phone)).setText("13800000000");
        // Valid input without a login starts the login page instead of placing an order.
        TestBackend.click(form, R.id.bt_user_pay);
        next(form, UserLoginActivity.class);
        assertEquals(5, backend.table("vr_orders").size()); // the seed orders only
    }

    @Test
    public void detailsStrikeThroughMissingFacilities() {
        HotelActivity hotel = hotel("2");
        TestBackend.click(hotel, R.id.prl_hotel_details);
        // Store 2's details page is reached through the intent its hotel page started.
        HotelDetailsActivity details = Robolectric.buildActivity(HotelDetailsActivity.class, next(hotel, HotelDetailsActivity.class)).setup().get();
        // store 2 has facilities "10111110": no wifi, no wake-up call
        assertTrue((((TextView) details.findViewById(R.id.tv_hotel_wifi)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue((((TextView) details.findViewById(R.id.tv_hotel_Wake_up)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The parking label keeps its paint flags without strike-through, so the masked value is
        // 0.
        assertEquals(0, ((TextView) details.findViewById(R.id.tv_hotel_park)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals("04715550100", text(details, R.id.tv_info_phone));
    }

    @Test
    public void foodListOpensABooking() {
        HotelActivity hotel = hotel("1");
        TestBackend.click(hotel, R.id.prl_hotel_eat);
        HotelEatActivity eat = Robolectric.buildActivity(HotelEatActivity.class, next(hotel, HotelEatActivity.class)).setup().get();
        ListView list = eat.findViewById(R.id.lv_eat_list);
        // The adapter is set only after the asynchronous food request returns.
        TestBackend.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Taps the second row; its goods name travels to the booking form as an extra.
        list.performItemClick(null, 1, 1);
        Intent booking = next(eat, ScenicReservationActivity.class);
        assertEquals("烤全羊", booking.getStringExtra("goods_name"));
        ScenicReservationActivity form = Robolectric.buildActivity(ScenicReservationActivity.class, booking).setup().get();
        assertEquals("￥1280.00", text(form, R.id.tv_hotel_price));
    }

    @Test
    public void commentsShowByLevelAndLoadMore() {
        HotelActivity hotel = hotel("1");
        TestBackend.click(hotel, R.id.prl_comment);
        StoreCommentActivity comments = Robolectric.buildActivity(StoreCommentActivity.class, next(hotel, StoreCommentActivity.class)).setup().get();
        ViewPager pager = comments.findViewById(R.id.vp_comment);
        // The comment page's fragments are taken in manager order as the good, normal and bad
        // tabs.
        List<android.support.v4.app.Fragment> pages = comments.getSupportFragmentManager().getFragments();
        // The wait needs all three fragments attached, each with an adapter from its first load.
        TestBackend.idleUntil(() -> pages.size() == 3 && pages.stream().allMatch(f -> ((ListView) f.getView().findViewById(R.id.lv_comment)).getAdapter() != null));
        int[] counts = new int[3];
        for (android.support.v4.app.Fragment f : pages) {
            ListView lv = f.getView().findViewById(R.id.lv_comment);
            counts[pages.indexOf(f)] = lv.getAdapter().getCount();
        }
        // store 1: 12 good comments (5 a page), 4 normal, 2 bad
        assertEquals(5, counts[0]);
        assertEquals(4, counts[1]);
        assertEquals(2, counts[2]);
        ListView good = pages.get(0).getView().findViewById(R.id.lv_comment);
        BGARefreshLayout layout = (BGARefreshLayout) pages.get(0).getView();
        // Each fragment is its own refresh delegate, so calling onBGARefreshLayoutBeginLoadingMore
        // directly stands for a pull-up gesture.
        BGARefreshLayout.BGARefreshLayoutDelegate delegate = (BGARefreshLayout.BGARefreshLayoutDelegate) pages.get(0);
        // a pull-up whose request fails: the next one asks for the same page
        int shown = ShadowToast.shownToastCount();
        // offline runs the call with the network failing and waits until a new toast shows.
        TestBackend.offline(() -> delegate.onBGARefreshLayoutBeginLoadingMore(layout), () -> ShadowToast.shownToastCount() > shown);
        assertEquals("网络出现异常", ShadowToast.getTextOfLatestToast());
        delegate.onBGARefreshLayoutBeginLoadingMore(layout);
        // Twelve good comments at 5 a page load as 5, 10, then 12.
        TestBackend.idleUntil(() -> good.getAdapter().getCount() == 10);
        delegate.onBGARefreshLayoutBeginLoadingMore(layout);
        TestBackend.idleUntil(() -> good.getAdapter().getCount() == 12);
        // Once all 12 are shown, a further load-more returns false.
        assertFalse(delegate.onBGARefreshLayoutBeginLoadingMore(layout));
        // Loading more must not change the tab the pager shows.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void favouritingAStoreNeedsLoginThenSucceeds() {
        HotelActivity hotel = hotel("2");
        // Without a login, favouriting starts the login page; after logIn the same tap succeeds.
        TestBackend.click(hotel, R.id.iv_icon_collect);
        next(hotel, UserLoginActivity.class);
        TestBackend.logIn(hotel);
        TestBackend.click(hotel, R.id.iv_icon_collect);
        TestBackend.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Matches a substring of the serialized table, so any favourite row with store_id "2"
        // passes.
        assertTrue(backend.table("favorites").toString().contains("\"store_id\":\"2\""));
        TestBackend.click(hotel, R.id.iv_icon_collect);
        // A second tap on an already favourited store gives a different toast.
        TestBackend.idleUntil(() -> "您已经收藏了该店铺".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scenicPageShowsTicketsAndDetails() {
        ScenicActivity scenic = open(ScenicActivity.class, "store_id", "4");
        TestBackend.idleUntil(() -> text(scenic, R.id.tv_scenic_name).length() > 0);
        assertEquals("希拉穆仁草原", text(scenic, R.id.tv_scenic_name));
        // The open-time text only has to contain the hours.
        assertTrue(text(scenic, R.id.tv_scenic_open_time).contains("08:00-18:00"));
        ExpandableListView tickets = scenic.findViewById(R.id.el_scenic_ticket_list);
        assertEquals(2, tickets.getExpandableListAdapter().getGroupCount());
        // The second ticket's group view is built directly from the adapter, with no view to
        // reuse, to read its name.
        assertEquals("希拉穆仁儿童票", ((TextView) tickets.getExpandableListAdapter().getGroupView(1, false, null, tickets)
                .findViewById(R.id.tv_item_hotel_room_name)).getText().toString());
        // Tickets share the room rows' layout and button id, so bookFirstRoom also books the first
        // ticket.
        Intent booking = bookFirstRoom(scenic, R.id.el_scenic_ticket_list);
        assertEquals(ScenicReservationActivity.class.getName(), booking.getComponent().getClassName());
        TestBackend.click(scenic, R.id.prl_scenic_details);
        ScenicDetilsActivity details = Robolectric.buildActivity(ScenicDetilsActivity.class, next(scenic, ScenicDetilsActivity.class)).setup().get();
        assertTrue(text(details, R.id.tv_scenic_detils_info).startsWith("内蒙古最早开发的草原旅游区"));
    }

    @Test
    public void scenicPageWithoutSlidesListsTicketsWithTheirOwnPhotos() {
        // An empty slide array makes the page show its no-pictures toast. Goods row 9 also loses
        // its second photo, leaving the child ticket one.
        backend.table("stores").get(3).getAsJsonObject().add("store_slide", new JsonArray());
        backend.table("goods").get(9).getAsJsonObject().getAsJsonArray("goods_photo").remove(1); // 儿童票: one photo
        ScenicActivity scenic = open(ScenicActivity.class, "store_id", "4");
        TestBackend.idleUntil(() -> "商家暂时没有上传图片".equals(ShadowToast.getTextOfLatestToast()));
        ExpandableListView tickets = scenic.findViewById(R.id.el_scenic_ticket_list);
        ExpandableListAdapter adapter = tickets.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        // the adult ticket's photo row, reused for the child ticket
        View row = adapter.getChildView(0, 0, true, null, tickets);
        ImageView second = row.findViewById(R.id.iv_image_2);
        TestBackend.idleUntil(() -> second.getDrawable() != null);
        // Passing the same row as convertView for the child ticket, which has one photo, must
        // clear the second ImageView rather than keep the adult ticket's picture.
        adapter.getChildView(1, 0, true, row, tickets);
        assertNull(second.getDrawable());
    }

    @Test
    public void ticketTotalCountsEveryDay() {
        Intent intent = new Intent().putExtra("goods_id", "401").putExtra("goods_price", "80.00")
                .putExtra("goods_name", "希拉穆仁门票").putExtra("days", 2);
        ScenicReservationActivity form = Robolectric.buildActivity(ScenicReservationActivity.class, intent).setup().get();
        // Total = tickets × days × price: 1 × 2 × 80.00 = 160.0, rising to 2 × 2 × 80.00 = 320.0
        // after tv_add.
        assertEquals("160.0", text(form, R.id.tv_money));
        TestBackend.click(form, R.id.tv_add);
        assertEquals("320.0", text(form, R.id.tv_money));
        TestBackend.click(form, R.id.tv_minus);
        assertEquals("160.0", text(form, R.id.tv_money));
    }

    @Test
    public void shareOpensTheShareSheet() {
        HotelActivity hotel = hotel("1");
        TestBackend.click(hotel, R.id.iv_icon_share);
        // Sharing starts a chooser that wraps an ACTION_SEND intent carrying the store name as
        // subject and a share address in its text.
        Intent chooser = shadowOf(hotel).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("草原大酒店", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.travel-share.example"));
    }

    @Test
    public void navigationShowsTheStoreMarker() {
        HotelActivity hotel = hotel("1");
        TestBackend.click(hotel, R.id.prl_nag);
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, next(hotel, NavigationActivity.class)).setup().get();
        // The navigation map must hold exactly one marker, at store 1's coordinates within 1e-6
        // degrees.
        List<Marker> markers = ((MapView) nav.findViewById(R.id.mv_navigation)).getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(40.842, markers.get(0).getPosition().latitude, 1e-6);
        assertEquals(111.749, markers.get(0).getPosition().longitude, 1e-6);
    }
}
