/*
 * Pays for a goods order created by cart checkout, reusing RoomPayActivity's layout, bindings and
 * pay button. onCreate lets the parent fill the views from its extras, then overwrites the texts
 * from the Serializable OrderListBean passed as orderList. pay() is overridden so the click sends
 * that order's id to the order payment endpoint.
 */
package com.fennorio.poemandtravel.activity;

import android.os.Bundle;

import com.fennorio.poemandtravel.entity.TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean;
import com.fennorio.poemandtravel.utils.PreferenceUtils;

import org.xutils.http.RequestParams;

/**
 * 实物订单付款：页面与绑定沿用酒店、景点订单的付款页，订单来自 orderList
 */
public class TrueIndentPayActivity extends RoomPayActivity {
    private OrderListBean orderListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderListBean = (OrderListBean) getIntent().getSerializableExtra("orderList");
        tvPayOrderSn.setText("订单号：" + orderListBean.getOrder_sn());
        tvPayOrderAmount.setText("¥" + orderListBean.getOrder_amount());
        StringBuilder goods = new StringBuilder();
        for (OrderListBean.ExtendOrderGoodsBean good : orderListBean.getExtend_order_goods()) {
            // Each goods line becomes "name xN" on its own line; for example, two items give "Tea
            // x2\nCup x1\n", and trim then drops the trailing newline.
            goods.append(good.getGoods_name()).append(" x").append(good.getGoods_num()).append("\n");
        }
        tvPayBuyerMsg.setText(goods.toString().trim());
    }

    @Override
    public void pay() {
        // Sends this order's id rather than the parent's order_id field, which stays null unless
        // an order_id extra was given.
        RequestParams params = new RequestParams("https://203.0.113.10/app/index.php?act=member_payment&op=order_pay");
        params.addBodyParameter("key", PreferenceUtils.getPrefString(this, "key", ""));
        params.addBodyParameter("order_id", orderListBean.getOrder_id());
        EvaluateActivity.post(this, params, "支付成功");
    }
}
