/*
 * Shows a pending order's number, amount and buyer message, taken from the launching Intent, and
 * on the pay button posts a payment confirmation for that order. onCreate binds the views and
 * fills them from the extras order_id, order_sn, order_amount and buyer_msg. pay() builds a
 * request with the stored login key and the saved order_id, then hands it to EvaluateActivity.post
 * with a success message. TrueIndentPayActivity reuses this screen by overriding both steps, and
 * the bound fields are non-private so ButterKnife and the subclass can set and read them.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.utils.Api;
import com.fennorio.poemandtravel.utils.PreferenceUtils;

import org.xutils.http.RequestParams;

/**
 * 酒店、景点订单付款
 */
public class RoomPayActivity extends AppCompatActivity {
    @Bind(R.id.tb_RoomPayActivity)
    Toolbar tbRoomPayActivity;
    @Bind(R.id.tv_pay_order_sn)
    TextView tvPayOrderSn;
    @Bind(R.id.tv_pay_order_amount)
    TextView tvPayOrderAmount;
    @Bind(R.id.tv_pay_buyer_msg)
    TextView tvPayBuyerMsg;
    @Bind(R.id.bt_pay)
    Button btPay;
    private Context context;
    /**
     * Set once in onCreate from the order_id extra and sent unchanged by pay(); it is null if the
     * extra is absent.
     */
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_pay);
        ButterKnife.bind(this);
        context = this;
        setSupportActionBar(tbRoomPayActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbRoomPayActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        order_id = getIntent().getStringExtra("order_id");
        tvPayOrderSn.setText("订单号：" + getIntent().getStringExtra("order_sn"));
        // getDoubleExtra falls back to 0, so a missing amount shows as "¥0.0", because Java prints
        // a double with at least one decimal place.
        tvPayOrderAmount.setText("¥" + getIntent().getDoubleExtra("order_amount", 0));
        tvPayBuyerMsg.setText(getIntent().getStringExtra("buyer_msg"));
    }

    /**
     * Bound to the button through ButterKnife; it is public so the subclass can override it and
     * keep the same click wiring.
     */
    @OnClick(R.id.bt_pay)
    public void pay() {
        RequestParams params = new RequestParams(Api.PAYMENT_CONFIRM_V);
        params.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        params.addBodyParameter("order_id", order_id);
        EvaluateActivity.post(this, params, "支付成功");
    }
}
