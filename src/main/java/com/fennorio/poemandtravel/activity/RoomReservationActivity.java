/*
 * Shows a booking form for one hotel room product received through Intent extras, keeps a running
 * total as the room count changes, and submits the order. onCreate binds the views, reads the
 * extras and the device phone number, and then setData fills the form. The add and minus handlers
 * reparse the displayed count and recompute price times rooms times nights. The pay handler
 * validates the contact details, then either opens login or posts the order, and on success it
 * opens RoomPayActivity with the returned order fields.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.RoomCommitBean;
import com.fennorio.poemandtravel.entity.RoomCommitErrorBean;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.Utils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The bound fields must stay non-private, because the binder writes to them directly by name.
 */
public class RoomReservationActivity extends AppCompatActivity {

    @Bind(R.id.tb_HotelDetailsActivity)
    Toolbar tbHotelDetailsActivity;
    @Bind(R.id.tv_hotel_name)
    TextView tvHotelName;
    @Bind(R.id.tv_room_date)
    TextView tvRoomDate;
    @Bind(R.id.tv_room_time)
    TextView tvRoomTime;
    @Bind(R.id.tv_room_type)
    TextView tvRoomType;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.tv_room_nums)
    TextView tvRoomNums;
    @Bind(R.id.tv_minus)
    TextView tvMinus;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.iv_user_name_icon)
    ImageView ivUserNameIcon;
    @Bind(R.id.et_user_name)
    EditText etUserName;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.iv_user_phone_icon)
    ImageView ivUserPhoneIcon;
    @Bind(R.id.et_user_phone)
    EditText etUserPhone;
    @Bind(R.id.tv_money_icon)
    TextView tvMoneyIcon;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.bt_user_pay)
    Button btUserPay;
    @Bind(R.id.prl_user_money)
    PercentRelativeLayout prlUserMoney;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tv_tip_icon)
    TextView tvTipIcon;

    /**
     * Holds this activity itself, used for dialogs, intents and preference reads.
     */
    private Context context;
    private Gson gson;

    private String store_name;
    private String goods_id;
    private String goods_name;
    /**
     * Parsed with Double.parseDouble each time setData, add or minus needs it.
     */
    private String goods_price;//单价
    /**
     * The device line number with +86 removed, used only to prefill the phone field.
     */
    private String userPhone;
    private String date;
    /**
     * Number of nights, defaulting to 1 when the extra is absent; every displayed total is
     * multiplied by it.
     */
    private int days;

    /**
     * A single handler for the three clickable views, reached through the binder's listeners; any
     * other id falls through with no effect.
     */
    @OnClick({R.id.tv_add, R.id.tv_minus, R.id.bt_user_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                add();
                break;
            case R.id.tv_minus:
                minus();
                break;
            case R.id.bt_user_pay:
                pay();
                break;
        }
    }

    private void pay() {
        String userName = etUserName.getText().toString();
        String userPhone = etUserPhone.getText().toString();

        // The name is checked first and the phone only after that, so at most one error dialog
        // appears per tap.
        if ("".equals(userName)) {
            Utils.showErrorDiaolog(context, "请填写联系人！");
            return;
        } else if (!Utils.isMobileNO(userPhone)) {
            Utils.showErrorDiaolog(context, "请填写正确的手机号！");
            return;
        }

        //如果已经登陆则直接确认订单，未登陆先登陆
        if (PreferenceUtils.getPrefBoolean(context, "isLogin", false)) {
            commit();
        } else {
            // This path only starts the login screen and awaits no result, so the order is sent
            // only by a later tap on pay.
            Intent intent = new Intent(context, UserLoginActivity.class);
            startActivity(intent);
        }
    }

    private void commit() {

        String tv_room_time = tvRoomTime.getText().toString();
        String tv_room_nums = tvRoomNums.getText().toString();

        int tv_room_time_int = Integer.parseInt(tv_room_time);
        int tv_room_nums_int = Integer.parseInt(tv_room_nums);

        // quantity is nights times rooms, so 3 nights and 2 rooms send "6"; days and rooms are
        // also sent separately below.
        String quantity = "" + (tv_room_time_int * tv_room_nums_int);

        RequestParams params = new RequestParams("https://203.0.113.10/app/index.php?act=member_vr_buy&op=buy_step3");
        // Sends the stored "key" preference value, or an empty string if none is saved.
        params.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        params.addBodyParameter("goods_id", goods_id);
        params.addBodyParameter("quantity", quantity);
        params.addBodyParameter("buyer_phone", etUserPhone.getText().toString());
        params.addBodyParameter("rcb_pay", "0");
        params.addBodyParameter("pd_pay", "0");
        // Packs the product name, the room count, the nights, the date text and the contact name
        // into one string, giving for example name + "2间，共3晚|" + date + "|" + contact.
        params.addBodyParameter("buyer_msg", goods_name + Integer.parseInt(tvRoomNums.getText().toString()) + "间，共" + Integer.parseInt(tvRoomTime.getText().toString()) + "晚|" + tvRoomDate.getText().toString() + "|" + etUserName.getText().toString());
        params.addBodyParameter("days", "" + Integer.parseInt(tvRoomTime.getText().toString()));
        params.addBodyParameter("rooms", "" + Integer.parseInt(tvRoomNums.getText().toString()));
        params.addBodyParameter("contact", "" + etUserName.getText().toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply is sorted by a plain substring test for "error" before any parsing,
                // and then mapped to either RoomCommitBean or RoomCommitErrorBean.
                if (!result.contains("error")) {
                    RoomCommitBean roomCommitBean = gson.fromJson(result, RoomCommitBean.class);

                    // This screen is not finished when the payment screen opens, so pressing back
                    // returns here.
                    Intent intent = new Intent(context, RoomPayActivity.class);

                    intent.putExtra("order_id", roomCommitBean.getDatas().getOrder_id());
                    intent.putExtra("order_sn", roomCommitBean.getDatas().getOrder_sn());
                    intent.putExtra("order_amount", roomCommitBean.getDatas().getOrder_amount());
                    intent.putExtra("buyer_msg", roomCommitBean.getDatas().getBuyer_msg());

                    startActivity(intent);
                } else {
                    RoomCommitErrorBean roomCommitErrorBean = gson.fromJson(result, RoomCommitErrorBean.class);
                    Utils.showErrorDiaolog(context, roomCommitErrorBean.getDatas().getError());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void add() {
        int roomNums = Integer.parseInt(tvRoomNums.getText().toString());
        double price = Double.parseDouble(goods_price);

        // Caps the count at 99: at 98 it rises to 99, and at 99 a dialog appears instead. The
        // total is recomputed from scratch, so 2 rooms at 150.0 for 3 nights shows 900.0.
        if (99 > roomNums) {
            roomNums++;
            double money = roomNums * price * days;
            tvRoomNums.setText("" + roomNums);
            tvMoney.setText("" + money);
        } else {
            Utils.showErrorDiaolog(context, "最高只能预订99间哦！");
        }
    }

    private void minus() {
        int roomNums = Integer.parseInt(tvRoomNums.getText().toString());
        double price = Double.parseDouble(goods_price);

        // Floors the count at 1, with the same recomputation; at 2 it drops to 1, and at 1 only
        // the dialog appears.
        if (1 < roomNums) {
            roomNums--;
            double money = roomNums * price * days;
            tvRoomNums.setText("" + roomNums);
            tvMoney.setText("" + money);
        } else {
            Utils.showErrorDiaolog(context, "最少需要预订1间哦！");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_reservation);
        // Binding has to come before initToolbar and setData, because both of them read the bound
        // fields.
        ButterKnife.bind(this);
        context = this;
        gson = new Gson();
        initToolbar();

        Intent intent = getIntent();
        goods_id = intent.getStringExtra("goods_id");
        goods_name = intent.getStringExtra("goods_name");
        goods_price = intent.getStringExtra("goods_price");
        store_name = intent.getStringExtra("store_name");
        date = intent.getStringExtra("date");
        days = intent.getIntExtra("days", 1);

        //获取本机手机号并赋值给EditText
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // When no number is reported, userPhone stays null and setData leaves the phone field
        // empty.
        if (tm.getLine1Number() != null) {
            userPhone = tm.getLine1Number().replace("+86", "");
        }
        setData();
    }

    private void setData() {
        tvHotelName.setText(store_name);
        tvRoomDate.setText(date);
        // Nights are stored as plain digits because commit parses this text back with
        // Integer.parseInt.
        tvRoomTime.setText(days + "");
        // The initial total covers one room, which is price times days.
        tvMoney.setText((Double.parseDouble(goods_price) * days) + "");
        tvRoomType.setText(goods_name);
        etUserPhone.setText(userPhone);
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        setSupportActionBar(tbHotelDetailsActivity);
        // Shows the up arrow; its tap is handled by the navigation listener below, which simply
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        tbHotelDetailsActivity
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }


    // 点击空白关闭键盘代码
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only on ACTION_DOWN, so the keyboard check runs once per touch, and the event is
        // always passed on to reach its target.
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            View v = getCurrentFocus();
            if (isHideInput(v, event)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isHideInput(View v, MotionEvent ev) {
        boolean ret = false;
        // Returns true only when the focused view is an EditText and the touch lies outside its
        // bounds in window coordinates; any other focus leaves the keyboard alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The strict comparisons mean a touch exactly on the field's edge counts as outside,
            // so it hides the keyboard.
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
    }

    private void HideSoftInput(IBinder token) {
        // A null token means there is no window to act on, so the call is skipped; HIDE_NOT_ALWAYS
        // keeps a keyboard that was forced open.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
