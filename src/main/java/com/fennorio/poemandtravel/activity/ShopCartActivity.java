/*
 * Lists the logged-in user's cart grouped by store in an always-expanded ExpandableListView, lets
 * each line's quantity step up or down, and checks out one store at a time. onCreate redirects to
 * login when the isLogin preference is false; otherwise initData fetches the cart and builds a new
 * adapter. After a successful reply, quantity changes and checkout both call initData again, so
 * the list is redrawn from the server's data rather than edited in place. All three requests share
 * CartCallback, which shows the server's error text and passes other replies to onResult.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.adapter.ShopCarListAdapter;
import com.fennorio.poemandtravel.entity.ShopCartListBean;
import com.fennorio.poemandtravel.entity.TrueIndentListBean;
import com.fennorio.poemandtravel.entity.UserLoginErrorBean;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 购物车：商品按店铺分组，可加减数量，每个店铺单独结算。未登录时转到登录页并关闭。
 */
public class ShopCartActivity extends AppCompatActivity {
    @Bind(R.id.tb_shopCartActivity)
    Toolbar tbShopCartActivity;
    @Bind(R.id.elv_shop_cart)
    ExpandableListView elvShopCart;

    private Context context;
    private Gson gson = new Gson();
    /**
     * 每个店铺一组，组内为该店铺的购物车商品
     */
    private List<List<ShopCartListBean.DatasBean.CartListBean>> cart_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Checked before setContentView, so a logged-out user never sees the cart layout; the
        // return stops onCreate after finish(), so no binding or request is made.
        if (!PreferenceUtils.getPrefBoolean(context, "isLogin", false)) {
            startActivity(new Intent(context, UserLoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_shop_cart);
        ButterKnife.bind(this);
        setSupportActionBar(tbShopCartActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbShopCartActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 分组始终展开
        elvShopCart.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true consumes group clicks, so tapping a store header cannot collapse it.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        initData();
    }

    private void initData() {
        // The key saved at login identifies whose cart the server returns; an empty string is sent
        // when none is stored.
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_cart&op=cart_list");
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        x.http().post(requestParams, new CartCallback() {
            @Override
            void onResult(String result) {
                // LinkedHashMap keeps stores in the order their first item appears in the reply,
                // and keeps items in reply order within a store. For example, lines from stores A,
                // B, A become the groups [A: 1st, 3rd] and [B: 2nd].
                Map<String, List<ShopCartListBean.DatasBean.CartListBean>> stores = new LinkedHashMap<>();
                for (ShopCartListBean.DatasBean.CartListBean cart : gson.fromJson(result, ShopCartListBean.class).getDatas().getCart_list()) {
                    if (!stores.containsKey(cart.getStore_id())) {
                        stores.put(cart.getStore_id(), new ArrayList<ShopCartListBean.DatasBean.CartListBean>());
                    }
                    stores.get(cart.getStore_id()).add(cart);
                }
                // Group and child positions from the adapter index this list directly. The
                // listeners read it through the field, which the next initData replaces together
                // with a new adapter.
                cart_list = new ArrayList<>(stores.values());
                elvShopCart.setAdapter(new ShopCarListAdapter(context, cart_list, new ShopCarListAdapter.AddClickListener() {
                    @Override
                    public void myOnClick(int groupPosition, int childPosition, View view) {
                        // Sends the current quantity plus one; the list then reloads with the
                        // value the server stored.
                        changeQuantity(cart_list.get(groupPosition).get(childPosition), 1);
                    }
                }, new ShopCarListAdapter.MinusClickListener() {
                    @Override
                    public void myOnClick(int groupPosition, int childPosition, View view) {
                        changeQuantity(cart_list.get(groupPosition).get(childPosition), -1);
                    }
                }, new ShopCarListAdapter.PayClickListener() {
                    @Override
                    public void myOnClick(int groupPosition, int childPosition, View view) {
                        // Checkout covers every item of the tapped line's store, whatever
                        // childPosition is.
                        submit(cart_list.get(groupPosition));
                    }
                }));
                // Runs after setAdapter, since the groups exist only once the adapter is set.
                for (int i = 0; i < cart_list.size(); i++) {
                    elvShopCart.expandGroup(i);
                }
                // An empty cart still gets an adapter with zero groups, and then a dialog suggests
                // browsing the shop.
                if (cart_list.isEmpty()) {
                    Utils.showErrorDiaolog(context, "购物车还是空的，去商城逛逛吧");
                }
            }
        });
    }

    /**
     * 数量加减后重新载入购物车，小计和合计以服务器为准
     */
    private void changeQuantity(ShopCartListBean.DatasBean.CartListBean cart, int change) {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_cart&op=cart_edit_quantity");
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        requestParams.addBodyParameter("cart_id", cart.getCart_id());
        // goods_num arrives as a string. For example, goods_num "2" with change -1 sends quantity
        // "1". parseInt throws NumberFormatException if the field is not a plain integer.
        requestParams.addBodyParameter("quantity", String.valueOf(Integer.parseInt(cart.getGoods_num()) + change));
        x.http().post(requestParams, new CartCallback() {
            @Override
            void onResult(String result) {
                // Reloads only after the server accepts the change; an error reply shows a dialog
                // instead and leaves the list as it was.
                initData();
            }
        });
    }

    /**
     * 结算一个店铺的全部商品：生成一张待付款订单并去付款
     */
    private void submit(List<ShopCartListBean.DatasBean.CartListBean> store) {
        // Joins the store's cart ids with commas, so ids 11 and 12 become "11,12" and one
        // buy_step2 request orders them together.
        List<String> cartIds = new ArrayList<>();
        for (ShopCartListBean.DatasBean.CartListBean cart : store) {
            cartIds.add(cart.getCart_id());
        }
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_buy&op=buy_step2");
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        requestParams.addBodyParameter("cart_id", TextUtils.join(",", cartIds));
        x.http().post(requestParams, new CartCallback() {
            @Override
            void onResult(String result) {
                // Takes the first order of the first order group in the reply and passes it as a
                // Serializable extra to the payment screen, which reads it back under the name
                // orderList.
                TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean order = gson.fromJson(result, TrueIndentListBean.class)
                        .getDatas().getOrder_group_list().get(0).getOrder_list().get(0);
                Intent intent = new Intent(context, TrueIndentPayActivity.class);
                intent.putExtra("orderList", order);
                startActivity(intent);
                // Reloads the cart so that, when the user returns from payment, the list shows the
                // server's current cart.
                initData();
            }
        });
    }

    /**
     * 出错时显示服务器的提示，否则交给 onResult
     */
    private abstract class CartCallback implements Callback.CommonCallback<String> {
        /**
         * Implemented by each request to handle a reply that carries no error.
         */
        abstract void onResult(String result);

        @Override
        public void onSuccess(String result) {
            // A reply counts as a failure when its text contains "error" anywhere; it is then
            // parsed as an error body, and that message is shown in a dialog.
            if (result.contains("error")) {
                Utils.showErrorDiaolog(context, gson.fromJson(result, UserLoginErrorBean.class).getDatas().getError());
            } else {
                onResult(result);
            }
        }

        /**
         * Network failures and cancellations leave the screen as it is, and nothing is shown.
         */
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {

        }

        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {

        }
    }
}
