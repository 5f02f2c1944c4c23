/*
 * Lists one store's dining goods and opens a reservation screen for the item tapped. onCreate
 * reads store_id and store_name from the starting Intent, then initData requests the store's goods
 * and parses the JSON with Gson into goods_list. A non-empty list fills the ListView through
 * HotelEatListAdapter. An error response or an empty list instead shows a dialog whose confirm
 * button closes the activity. An item click passes the tapped goods, with store_name, to
 * ScenicReservationActivity.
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.adapter.HotelEatListAdapter;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HotelEatActivity extends AppCompatActivity {

    @Bind(R.id.tb_eatActivity)
    Toolbar tbEatActivity;
    @Bind(R.id.lv_eat_list)
    ListView lvEatList;

    private Context context;

    /**
     * The store ID is appended to the end of this query at request time, so the string must keep
     * ending in the store_id parameter with an empty value.
     */
    private String url = "https://203.0.113.10/app/index.php?act=goods&op=goods_list&page=2000&gc_id=1111&store_id=";
    private Gson gson;
    /**
     * Filled only by the network callback. It is the same list handed to the adapter, so ListView
     * positions index into it directly.
     */
    private List<HotelEatListBean.DatasBean.GoodsListBean> goods_list;
    private String storeID;
    private String store_name;

    private String goods_id;
    private String goods_image;
    private String goods_name;
    private String goods_price;

    private HotelEatListAdapter hotelEatListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_eat);
        ButterKnife.bind(this);
        context = this;
        // Either extra is null if absent, and a null store_id is concatenated as the text "null"
        // into the request URL.
        storeID = getIntent().getStringExtra("store_id");
        store_name = getIntent().getStringExtra("store_name");
        gson = new Gson();
        initToolbar();
        // The request is asynchronous, so goods_list is still null when initListView runs. This
        // causes no problem, because rows, and therefore clicks, exist only after the callback has
        // set the adapter.
        initData();

        //点击listview条目
        initListView();
    }

    private void initListView() {
        lvEatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(context,ScenicReservationActivity.class);

                // position is the row index in the adapter built from goods_list, so the same
                // index selects the goods whose ID, name, price and image URL are forwarded.
                intent.putExtra("goods_id",goods_list.get(position).getGoods_id());
                intent.putExtra("goods_name",goods_list.get(position).getGoods_name());
                intent.putExtra("goods_price",goods_list.get(position).getGoods_price());
                intent.putExtra("store_name",store_name);
                intent.putExtra("goods_image",goods_list.get(position).getGoods_image_url());
                startActivity(intent);
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(tbEatActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbEatActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // The full URL is the fixed query plus storeID; for example, a storeID of "12" makes the
        // request end in store_id=12.
        RequestParams requestParams = new RequestParams(url + storeID);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The check is a substring test on the raw body. Any occurrence of "error",
                // anywhere in it, sends the response to the "data error" dialog without parsing.
                if (!result.contains("error")) {
                    HotelEatListBean hotelEatListBean = gson.fromJson(result, HotelEatListBean.class);
                    goods_list = hotelEatListBean.getDatas().getGoods_list();

                    // A missing list and an empty one both lead to the "no such goods in this
                    // store" dialog, so confirming it closes the screen.
                    if (goods_list != null&&goods_list.size()>0) {
                        hotelEatListAdapter = new HotelEatListAdapter(context, goods_list);
                        lvEatList.setAdapter(hotelEatListAdapter);
                    } else {
                        //判断该店铺中是否有餐饮
                        SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(context);
                        sweetAlertDialog1.setTitleText("提示");
                        sweetAlertDialog1.setContentText("该店铺暂无此类商品");
                        sweetAlertDialog1.setConfirmText("确定");
                        sweetAlertDialog1.show();
                        // The listener is set after show, which still works because it is read
                        // only when the confirm button is pressed. Confirming finishes the whole
                        // activity, not just the dialog.
                        sweetAlertDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                finish();
                            }
                        });
                    }

                } else {
                    //判断数据是否加载成功
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                    sweetAlertDialog.setTitleText("提示");
                    sweetAlertDialog.setContentText("数据出错");
                    sweetAlertDialog.setConfirmText("确定");
                    sweetAlertDialog.show();
                    // As with the empty-list dialog, confirming here closes the activity, so the
                    // user never sees the empty list behind it.
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            finish();
                        }
                    });
                }
            }

            // On a network error nothing is shown: the list stays empty and the screen stays open
            // until the user goes back.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            // No cleanup runs after either outcome; the dialogs above are the only visible result
            // of the request.
            @Override
            public void onFinished() {

            }
        });
    }

}
