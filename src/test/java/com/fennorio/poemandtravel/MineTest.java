/*
 * Robolectric tests of the mine screen and the favourites list, reusing MemberTest's logIn, text,
 * next and confirm against the backend that TestBackend.start() returns before each test. When
 * logged out, each member entry must lead to the login screen. When logged in, the entries open
 * their screens, and favourites can be opened, removed and shown again after the activity is
 * recreated.
 */
package com.fennorio.poemandtravel;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennorio.poemandtravel.activity.CollectActivity;
import com.fennorio.poemandtravel.activity.ExchangeActivity;
import com.fennorio.poemandtravel.activity.HotelActivity;
import com.fennorio.poemandtravel.activity.MineActivity;
import com.fennorio.poemandtravel.activity.ScenicActivity;
import com.fennorio.poemandtravel.activity.AboutUsActivity;
import com.fennorio.poemandtravel.activity.UserLoginActivity;
import com.fennorio.poemandtravel.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The member area reached from the mine screen (needs the hotel, scenic and order screens). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private Backend backend;

    @Before
    public void setUp() {
        // Kept so tests can check the favorites table after a removal.
        backend = TestBackend.start();
    }

    private static MineActivity mine() {
        return Robolectric.buildActivity(MineActivity.class).setup().get();
    }

    @Test
    public void mineShowsTheLoggedInMember() {
        MemberTest.logIn();
        MineActivity mine = mine();
        // The name fills in asynchronously after the screen opens, hence the wait instead of a
        // direct assertion.
        TestBackend.idleUntil(() -> MemberTest.text(mine, R.id.tv_mine_user_name).equals("13800000000"));
    }

    @Test
    public void loggedOutEachMemberEntryLeadsToLogin() {
        MineActivity mine = mine();
        // With no login, this placeholder text shows instead of an account.
        assertEquals("点击登录", MemberTest.text(mine, R.id.tv_mine_user_name));
        for (int id : new int[]{R.id.prl_mian_user_info, R.id.prl_mian_user_virtual_indent, R.id.prl_mian_user_true_indent,
                R.id.prl_mian_user_collection, R.id.prl_mian_integrating, R.id.prl_mian_exchange}) {
            // Each click is matched with one getNextStartedActivity call, which consumes its
            // intent, so every entry's own start is checked; an entry that started nothing gives
            // null and fails.
            TestBackend.click(mine, id);
            assertEquals(UserLoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void exchangeAndAboutOpen() {
        MemberTest.logIn();
        MineActivity mine = mine();
        TestBackend.click(mine, R.id.prl_mian_exchange);
        // Consumes the exchange start, so the next call below sees the about screen.
        MemberTest.next(mine, ExchangeActivity.class);
        TestBackend.click(mine, R.id.prl_mian_about);
        AboutUsActivity about = MemberTest.next(mine, AboutUsActivity.class);
        assertEquals(View.VISIBLE, about.findViewById(R.id.tb_about_us_activity).getVisibility());
    }

    @Test
    public void favouriteStoresListOpenAndRemove() {
        MemberTest.logIn();
        MineActivity mine = mine();
        TestBackend.click(mine, R.id.prl_mian_user_collection);
        CollectActivity collect = MemberTest.next(mine, CollectActivity.class);
        ListView list = collect.findViewById(R.id.lv_Store);
        TestBackend.idleUntil(() -> list.getAdapter() != null);
        ListAdapter rows = list.getAdapter();
        assertEquals(2, rows.getCount());
        // The second row is the scenic store that the item click at position 1 opens further down.
        assertEquals("希拉穆仁草原", ((TextView) rows.getView(1, null, list).findViewById(R.id.tv_store_collect_name)).getText());

        // Row 0 is a hotel store with store_id "1" and row 1 a scenic store, so the list picks the
        // target screen per row.
        list.performItemClick(null, 0, 0);
        Intent hotel = shadowOf(collect).getNextStartedActivity();
        assertEquals(HotelActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals("1", hotel.getStringExtra("store_id"));
        list.performItemClick(null, 1, 1);
        assertEquals(ScenicActivity.class.getName(), shadowOf(collect).getNextStartedActivity().getComponent().getClassName());

        // The cancel control on row 0 asks first; only after confirm is the favourite removed.
        rows.getView(0, null, list).findViewById(R.id.tv_store_collect_cancel).performClick();
        MemberTest.confirm();
        // The screen sets a new adapter after removing, so the wait is on the adapter changing
        // identity, not on its count.
        TestBackend.idleUntil(() -> list.getAdapter() != rows);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, backend.table("favorites").size());
        // Favourite 2 remains, which shows that row 0 was favourite 1.
        assertEquals("2", backend.table("favorites").get(0).getAsJsonObject().get("fav_id").getAsString());
    }

    @Test
    public void favouriteStoresShowAgainAfterRotation() {
        MemberTest.logIn();
        ActivityController<CollectActivity> collect = Robolectric.buildActivity(CollectActivity.class).setup();
        // recreate destroys and rebuilds the activity as a rotation would, so the list is looked
        // up again on collect.get().
        collect.recreate();
        ListView list = collect.get().findViewById(R.id.lv_Store);
        TestBackend.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
    }
}
