/*
 * Shows a booking form for a single room or ticket item whose id, name, price, store, date, stay
 * length and image arrive as Intent extras, then sends an order request. onCreate binds the views,
 * reads the extras and the device's phone number, and fills the form. The add and minus controls
 * keep the count between 1 and 99 and recompute the total. The pay button checks the contact
 * fields and login state, then posts the order and hands the returned order data to the payment
 * screen. Touches outside a focused text field close the soft keyboard.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.RoomCommitBean;
import com.fennorio.poemandtravel.entity.RoomCommitErrorBean;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.Utils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.math.BigDecimal;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ScenicReservationActivity extends AppCompatActivity {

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
    @Bind(R.id.goods_iamge)
    ImageView goodsIamge;
    @Bind(R.id.tv_hotel_price)
    TextView tvHotelPrice;
    @Bind(R.id.tv_room_icon)
    TextView tvRoomIcon;
    @Bind(R.id.tc)
    TextView tc;
    @Bind(R.id.tc1)
    TextView tc1;
    @Bind(R.id.iv_user_name_icon1)
    ImageView ivUserNameIcon1;

    /**
     * These values are filled from the launching Intent in onCreate and read later by setData,
     * add, minus and commit; goods_price must parse as a double, or the total calculations throw.
     */
    private String goods_id;
    private String store_name;
    private String goods_name;
    private String goods_price;
    private String date;
    /**
     * Falls back to 1 when the extra is missing, and it multiplies into every total, so it is
     * never 0 from the default.
     */
    private int days;
    private Context context;
    private String userPhone;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_reservation);
        // Binding must come before initToolbar and setData, since both use the bound view fields.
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
        tvHotelPrice.setText("￥" + goods_price);
        String goods_image = intent.getStringExtra("goods_image");
        Glide.with(context).load(goods_image).into(goodsIamge);
        //获取手机号码
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // getLine1Number can return null, so the field is only set when a number is present;
        // otherwise setData puts null into the phone box.
        if (tm.getLine1Number() != null) {
            // Removes the "+86" country prefix so the remaining digits can pass the mobile-number
            // check in pay without user edits.
            userPhone = tm.getLine1Number().replace("+86", "");
        }
        setData();
    }

    private void setData() {
        tvHotelName.setText(store_name);
        tvRoomDate.setText(date);
        tvRoomTime.setText(days + "");
        // The first total is price times days by plain double multiplication, e.g. price "12.5"
        // and 2 days shows "25.0"; add and minus later replace it through mul and round.
        tvMoney.setText(Double.parseDouble(goods_price) * days + "");
        tvRoomType.setText(goods_name);
        etUserPhone.setText(userPhone);
    }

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

    /**
     * Checks run in a fixed order: an empty contact name is reported first, then a phone number
     * rejected by Utils.isMobileNO, and only then the login flag from preferences.
     */
    private void pay() {
        String userName = etUserName.getText().toString();
        String userPhone = etUserPhone.getText().toString();
        if ("".equals(userName)) {
            Utils.showErrorDiaolog(context, "请填写联系人！");
        } else if (!Utils.isMobileNO(userPhone)) {
            Utils.showErrorDiaolog(context, "请填写正确的手机号！");
        } else {
            if (PreferenceUtils.getPrefBoolean(context, "isLogin", false)) {
                commit();
            } else {
                Intent intent = new Intent(context, UserLoginActivity.class);
                startActivity(intent);
            }
        }
    }

    private void commit() {
        // The quantity sent is days times the count shown, e.g. 2 days and 3 units gives "6"; both
        // texts must hold integers or parseInt throws.
        String quantity = "" + Integer.parseInt(tvRoomTime.getText().toString()) * Integer.parseInt(tvRoomNums.getText().toString());
        RequestParams params = new RequestParams("https://203.0.113.10/app/index.php?act=member_vr_buy&op=buy_step3");
        params.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        params.addBodyParameter("goods_id", goods_id);
        params.addBodyParameter("quantity", quantity);
        params.addBodyParameter("buyer_phone", etUserPhone.getText().toString());
        params.addBodyParameter("rcb_pay", "0");
        params.addBodyParameter("pd_pay", "0");
        params.addBodyParameter("buyer_msg", goods_name + Integer.parseInt(tvRoomNums.getText().toString()) + "张|" + etUserName.getText().toString());
        params.addBodyParameter("days", "" + Integer.parseInt(tvRoomTime.getText().toString()));
        params.addBodyParameter("rooms", "" + Integer.parseInt(tvRoomNums.getText().toString()));
        params.addBodyParameter("contact", etUserName.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The response is treated as a failure whenever the raw text contains "error"
                // anywhere, and it is then parsed with the error bean's shape instead of the order
                // bean's.
                if (!s.contains("error")) {
                    RoomCommitBean roomCommitBean = gson.fromJson(s, RoomCommitBean.class);
                    // The order id, number, amount and message returned by the server are passed
                    // on as extras for the payment screen to show and use.
                    Intent intent = new Intent(context, RoomPayActivity.class);
                    intent.putExtra("order_id", roomCommitBean.getDatas().getOrder_id());
                    intent.putExtra("order_sn", roomCommitBean.getDatas().getOrder_sn());
                    intent.putExtra("order_amount", roomCommitBean.getDatas().getOrder_amount());
                    intent.putExtra("buyer_msg", roomCommitBean.getDatas().getBuyer_msg());
                    startActivity(intent);
                } else {
                    RoomCommitErrorBean roomCommitErrorBean = gson.fromJson(s, RoomCommitErrorBean.class);
                    Utils.showErrorDiaolog(context, roomCommitErrorBean.getDatas().getError());
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void add() {
        // The count is read back from the text view rather than a field, so the displayed number
        // is the only record of the current count.
        double roomNums = Double.parseDouble(tvRoomNums.getText().toString());
        double goodsPrice = Double.parseDouble(goods_price);
        // Increments only while the count is below 99, so 98 becomes 99, and pressing again at 99
        // shows the limit message instead.
        if (99 > roomNums) {
            roomNums += 1;
            // Total is (count × days) × price, e.g. 3 units, 2 days, price 12.5 gives 6 × 12.5 =
            // 75.0, then rounded to two decimals.
            double money = mul(roomNums * days, goodsPrice);
            money = round(money, 2);
            tvRoomNums.setText("" + (int) roomNums);
            tvMoney.setText("" + money);
        } else {
            Utils.showErrorDiaolog(context, "最高只能预订99张！");
        }
    }

    private void minus() {
        double roomNums = Double.parseDouble(tvRoomNums.getText().toString());
        double goodsPrice = Double.parseDouble(goods_price);
        // Decrements only while the count is above 1, so 2 becomes 1, and pressing at 1 shows the
        // minimum message.
        if (1 < roomNums) {
            roomNums -= 1;
            double money = mul(roomNums * days, goodsPrice);
            money = round(money, 2);
            tvRoomNums.setText("" + (int) roomNums);
            tvMoney.setText("" + money);
        } else {
            Utils.showErrorDiaolog(context, "最少需要预订1张哦！");
        }
    }

    private void initToolbar() {
        // Hides the action bar title and shows the up arrow, which closes this screen through the
        // navigation listener.
        setSupportActionBar(tbHotelDetailsActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbHotelDetailsActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, and super is always called afterwards, so the
        // touch still reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isHideInput(View v, MotionEvent ev) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // bounds in window coordinates; a null or non-text focus returns false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Comparisons are strict, so a touch exactly on the field's edge counts as outside and
            // hides the keyboard.
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void HideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        // new BigDecimal(double) keeps the exact binary value of each argument, so the product is
        // exact until it is converted back to double.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }

    //四舍五入
    public static double round(double value, int scale) {
        BigDecimal b = new BigDecimal(value);
        BigDecimal one = new BigDecimal(1);
        // Dividing by one with the given scale and ROUND_HALF_UP rounds to that many decimals;
        // since the exact binary value is used, a number written as ending in 5 can round down.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
