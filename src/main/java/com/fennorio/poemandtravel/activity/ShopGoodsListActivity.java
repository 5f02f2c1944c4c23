/*
 * Loads one store's goods by store id and shows them in a ListView; tapping a row opens
 * ShopActivity for that goods item. onCreate wires the toolbar and row clicks, then initData
 * fetches the list and sets the adapter when the reply is usable. goods_list is shared between the
 * reply handler, which fills it, and the click listener, which reads it by position.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.adapter.StoreGoodsListAdapter;
import com.fennorio.poemandtravel.entity.StoreGoodsListBean;
import com.fennorio.poemandtravel.utils.Utils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 店铺商品列表。ShopActivity 把店铺 id 放在 "goods_id" 里传来。
 */
public class ShopGoodsListActivity extends AppCompatActivity {
    @Bind(R.id.tb_shopGoodsListActivity)
    Toolbar tbShopGoodsListActivity;
    @Bind(R.id.lv_shop_goods_list)
    ListView lvShopGoodsList;

    private Context context;
    private Gson gson = new Gson();
    /**
     * Null until a successful reply. Rows only exist once it is set, so clicks read it by the same
     * positions the adapter uses.
     */
    private List<StoreGoodsListBean.DatasBean.GoodsListBean> goods_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods_list);
        ButterKnife.bind(this);
        context = this;
        setSupportActionBar(tbShopGoodsListActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbShopGoodsListActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvShopGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ShopActivity.class);
                // Here the extra named goods_id carries a goods id, while the extra this screen
                // received under the same name holds a store id.
                intent.putExtra("goods_id", goods_list.get(position).getGoods_id());
                startActivity(intent);
            }
        });
        initData(getIntent().getStringExtra("goods_id"));
    }

    private void initData(String storeId) {
        // The store id from the Intent is appended to the query string as given, and the request
        // is sent as a GET.
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=goods&op=goods_list&page=2000&store_id=" + storeId);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Any reply whose text contains "error" shows a generic data-error dialog instead
                // of the server's message.
                if (!result.contains("error")) {
                    goods_list = gson.fromJson(result, StoreGoodsListBean.class).getDatas().getGoods_list();
                    // A null or empty goods_list leaves the list without an adapter and shows a
                    // no-goods dialog.
                    if (goods_list != null && goods_list.size() > 0) {
                        lvShopGoodsList.setAdapter(new StoreGoodsListAdapter(context, goods_list));
                    } else {
                        Utils.showErrorDiaolog(context, "该店铺暂无商品");
                    }
                } else {
                    Utils.showErrorDiaolog(context, "数据出错");
                }
            }

            // Failed or cancelled requests show nothing, and the list stays empty.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
