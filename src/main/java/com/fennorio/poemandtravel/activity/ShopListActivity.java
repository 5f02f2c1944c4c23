/*
 * Shows a paged, pull-to-refresh list of goods fetched as JSON, and opens ShopActivity with the
 * goods_id of a tapped item. The current query lives in url: all() and the filter popup rebuild it
 * from defaultUrl plus a category suffix, and the sort popup appends an ordering suffix. Each of
 * these then reloads page one through initDate. refresh re-fetches url, while loadMore asks for
 * url with a curpage parameter and appends the results to shop_list. hasmore and currentPage
 * decide whether a pull-up makes a request, and for which page.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.adapter.ShopListAdapter;
import com.fennorio.poemandtravel.entity.ShopListBean;
import com.fennorio.poemandtravel.utils.T;
import com.fennorio.poemandtravel.utils.Utils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShopListActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.tb_ShopActivity)
    Toolbar tbShopActivity;
    @Bind(R.id.lv_Shop_list)
    ListView lvShopList;
    @Bind(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;
    @Bind(R.id.prl_all)
    PercentRelativeLayout prlAll;
    @Bind(R.id.prl_sort)
    PercentRelativeLayout prlSort;
    @Bind(R.id.prl_filter)
    PercentRelativeLayout prlFilter;
    @Bind(R.id.iv_up_to_top)
    ImageView ivUpToTop;

    private Context context;
    private Gson gson = new Gson();
    /**
     * Replaced whole by each non-empty initDate or refresh result and grown in place by loadMore.
     * Item clicks index into it by position, so it must stay the list the adapter displays.
     */
    private List<ShopListBean.DatasEntity.GoodsListEntity> shop_list;
    private ShopListAdapter shopListAdapter;
    /**
     * Reset to 1 by initDate and refresh, raised in onBGARefreshLayoutBeginLoadingMore before
     * loadMore, and stepped back when that request fails. The first pull-up therefore requests
     * curpage=2.
     */
    private int currentPage;
    /**
     * True when the last response with code 200 said more pages exist. When false, the pull-up
     * handler makes no request.
     */
    private boolean hasmore;
    /**
     * Base listing query. Every url starts from it, followed by one of the gc_id suffixes below.
     */
    private String defaultUrl = "https://203.0.113.10/app/index.php?act=goods&op=goods_list&page=20";
    private String quanbu = "&gc_id=1";
    private String gongyipin = "&gc_id=1063";
    private String rouzhipin = "&gc_id=5";
    private String jiulei = "&gc_id=1064";
    private String nazhipin = "&gc_id=4";
    private String qita = "&gc_id=1065";
    /**
     * The query currently shown. onCreate, all() and the filter buttons set it, and the sort
     * buttons extend it. refresh reuses it as is, and loadMore adds &curpage to it.
     */
    private String url;
    private String xiaolianggao = "&key=1&order=2";
    private String jiagegao = "&key=3&order=2";
    private String jiagedi = "&key=3&order=1";
    private String pinglungao = "&key=4&order=2";
    private String pinglundi = "&key=4&order=1";
    private String liulanLiang = "&key=2&order=1";


    /**
     * The popup most recently opened by filter or sort. Both methods share this field, and the
     * popup's touch handler sets it to null after dismissing.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_shop_list);
        // Binding must come before the init calls below, because they all use the bound views.
        ButterKnife.bind(this);

        initView();
        initToolbar();
        initListView();
        // The first load shows the gc_id=1 category, the same query all() builds.
        url = defaultUrl + quanbu;
        initDate(url);
        initRefreshLayout(rlModulenameRefresh);
    }

    private void initListView() {
        lvShopList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        lvShopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shop_list directly. refresh and loadMore keep the adapter on
                // that same list, so rows and entries line up.
                Intent intent = new Intent(context, ShopActivity.class);
                intent.putExtra("goods_id",shop_list.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Loads page one of url. A null parse result or a code other than 200 leaves the list as it
     * was. A parsed but empty goods list shows an error dialog and keeps the old rows. A network
     * error shows a short toast.
     */
    private void initDate(String url) {
        currentPage = 1;

        RequestParams requestParams = new RequestParams(url);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ShopListBean shopListBean = gson.fromJson(result, ShopListBean.class);
                if (shopListBean != null) {
                    if (shopListBean.getCode() == 200) {
                        hasmore = shopListBean.isHasmore();
                        if (shopListBean.getDatas().getGoods_list() != null && shopListBean.getDatas().getGoods_list().size() > 0) {
                            shop_list = shopListBean.getDatas().getGoods_list();
                            // A new adapter is built on each non-empty load, so rows from the
                            // previous category or ordering are dropped.
                            shopListAdapter = new ShopListAdapter(context, shop_list);
                            lvShopList.setAdapter(shopListAdapter);
                        } else {
                            Utils.showErrorDiaolog(context, "暂无此类商品");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                T.showShort(context, "网络出现异常");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Re-fetches page one of the current url for a pull-down. Unlike initDate, it keeps the
     * existing adapter and swaps its list, creating an adapter only when none exists yet.
     */
    private void refresh(final BGARefreshLayout refreshLayout) {
        currentPage = 1;
        RequestParams requestParams = new RequestParams(url);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ShopListBean shopListBean = gson.fromJson(result, ShopListBean.class);
                if (shopListBean != null) {
                    if (shopListBean.getCode() == 200) {
                        hasmore = shopListBean.isHasmore();
                        currentPage = currentPage++;

                        if (shopListBean.getDatas().getGoods_list() != null && shopListBean.getDatas().getGoods_list().size() > 0) {
                            shop_list = shopListBean.getDatas().getGoods_list();
                            // An earlier initDate that failed or found no goods left no adapter.
                            if (shopListAdapter == null) {
                                shopListAdapter = new ShopListAdapter(context, shop_list);
                                lvShopList.setAdapter(shopListAdapter);
                            }
                            shopListAdapter.setShop_list(shop_list);
                            shopListAdapter.notifyDataSetChanged();
                        } else {
                            Utils.showErrorDiaolog(context, "暂无此类商品");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                T.showShort(context, "网络出现异常");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // onFinished runs after success, error and cancel alike. The refresh header stays
            // visible 1800 ms after the request completes, whatever the outcome.
            @Override
            public void onFinished() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.endRefreshing();
                    }
                }, 1800);
            }
        });
    }

    /**
     * Fetches one more page of url and appends its goods to shop_list. The page number comes from
     * the caller and is sent as a curpage parameter after url's own parameters.
     */
    private void loadMore(final BGARefreshLayout refreshLayout, int currentPage) {

        RequestParams requestParams = new RequestParams(url + "&curpage=" + currentPage);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ShopListBean shopListBean = gson.fromJson(result, ShopListBean.class);
                if (shopListBean != null) {
                    if (shopListBean.getCode() == 200) {
                        hasmore = shopListBean.isHasmore();

                        if (shopListBean.getDatas().getGoods_list() != null && shopListBean.getDatas().getGoods_list().size() > 0) {

                            // Goods are appended one by one to the list the adapter already holds,
                            // so existing rows keep their positions and new rows follow them.
                            for (int i = 0; i < shopListBean.getDatas().getGoods_list().size(); i++) {
                                shop_list.add(shopListBean.getDatas().getGoods_list().get(i));
                            }

                            shopListAdapter.setShop_list(shop_list);
                            shopListAdapter.notifyDataSetChanged();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshLayout.endLoadingMore();
                                }
                            }, 1800);
                        }
                    }
                }
            }

            // A failed page is asked again on the next pull-up.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ShopListActivity.this.currentPage--;
                refreshLayout.endLoadingMore();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                ShopListActivity.this.currentPage--;
                refreshLayout.endLoadingMore();
            }

            @Override
            public void onFinished() {
                // Runs after every outcome, so the loading footer is closed even when the response
                // is empty or its code is not 200.
                refreshLayout.endLoadingMore();
            }
        });
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        // The toolbar becomes the action bar, with an up arrow and no title. Tapping the arrow
        // finishes the activity instead of navigating to a parent.
        setSupportActionBar(tbShopActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbShopActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {

    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        // The delegate is set on the bound field, while the remaining calls use the parameter.
        // onCreate passes that same field, so both refer to one layout.
        rlModulenameRefresh.setDelegate(this);
        refreshLayout.setIsShowLoadingMoreView(true);
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(context, true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.colorPrimary);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.refresh);
        moocStyleRefreshViewHolder.setSpringDistanceScale(0.2f);
        refreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    /**
     * 刷新的方法
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refresh(refreshLayout);
    }

    /**
     * 上拉加载更多的方法
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Nothing is requested when the last response reported no more pages. The return value
        // tells the refresh layout whether a load is under way.
        if (hasmore) {
            currentPage++;
            loadMore(refreshLayout, currentPage);
        }
        return hasmore;
    }

    @OnClick(R.id.iv_up_to_top)
    public void upToTop() {
        lvShopList.setSelectionAfterHeaderView();
    }

    @OnClick(R.id.prl_all)
    public void all() {

        // Resets the query to the gc_id=1 category with no sort suffix and reloads page one.
        url = defaultUrl + quanbu;
        initDate(url);
    }

    @OnClick(R.id.prl_filter)
    public void filter() {


        // A new popup is inflated on every tap and stored in popupWindow, replacing any earlier
        // one.
        View popupWindow_view = getLayoutInflater().inflate(R.layout.filter_shop_window, null, false);
        // 700 is the popup height in pixels. The popup is focusable, so it takes touch and key
        // input while shown.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, 700, true);


        Button bt_gongyipin = (Button) popupWindow_view.findViewById(R.id.bt_gongyipin);
        Button bt_rouzhipin = (Button) popupWindow_view.findViewById(R.id.bt_rouzhipin);
        Button bt_naizhipin = (Button) popupWindow_view.findViewById(R.id.bt_naizhipin);
        Button bt_jiulei = (Button) popupWindow_view.findViewById(R.id.bt_jiulei);
        Button bt_qita = (Button) popupWindow_view.findViewById(R.id.bt_qita);

        bt_gongyipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each category button rebuilds url from defaultUrl, which drops any ordering
                // chosen earlier. It then reloads page one and closes the popup.
                url = defaultUrl + gongyipin;
                initDate(url);

                popupWindow.dismiss();
            }
        });
        bt_rouzhipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = defaultUrl + rouzhipin;
                initDate(url);
                popupWindow.dismiss();
            }
        });
        bt_naizhipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = defaultUrl + nazhipin;
                initDate(url);
                popupWindow.dismiss();
            }
        });
        bt_jiulei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = defaultUrl + jiulei;
                initDate(url);
                popupWindow.dismiss();
            }
        });
        bt_qita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = defaultUrl + qita;
                initDate(url);
                popupWindow.dismiss();
            }
        });

        popupWindow.setAnimationStyle(R.style.mystyle);

        // Touches on the popup's root outside the buttons dismiss the popup and clear the field.
        // Returning false leaves the event unconsumed.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                return false;
            }
        });
        int location[] = new int[2];
        prlFilter.getLocationOnScreen(location);
        // The popup's bottom edge is placed at the top of the filter bar. For example, with
        // prlFilter at screen y 1500, the window's y is 1500 - 700 = 800. prlAll only supplies the
        // window to attach to.
        popupWindow.showAtLocation(prlAll, Gravity.TOP, location[0], location[1] - popupWindow.getHeight());
    }

    @OnClick(R.id.prl_sort)
    public void sort() {
        // Builds the ordering popup the same way as filter. Its buttons append a key and order
        // suffix to the current url instead of rebuilding it, so the chosen category stays in the
        // query.
        View popupWindow_view = getLayoutInflater().inflate(R.layout.sort_shop_window, null, false);
        Button bt_xiaoliang = (Button) popupWindow_view.findViewById(R.id.bt_xiaoliang);
        Button bt_liulanliang = (Button) popupWindow_view.findViewById(R.id.bt_liulanliang);
        Button bt_jiagecongdi = (Button) popupWindow_view.findViewById(R.id.bt_jiagedi);
        Button bt_pinglungao = (Button) popupWindow_view.findViewById(R.id.bt_pinglungao);
        Button bt_pinglundi = (Button) popupWindow_view.findViewById(R.id.bt_pinglundi);

        bt_pinglungao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = url + pinglungao;
                initDate(url);
                popupWindow.dismiss();
            }
        });
        bt_pinglundi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = url + pinglundi;
                initDate(url);
                popupWindow.dismiss();
            }
        });
        bt_xiaoliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = url + xiaolianggao;
                initDate(url);
                popupWindow.dismiss();
            }
        });
        bt_liulanliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = url + liulanLiang;
                initDate(url);
                popupWindow.dismiss();
            }
        });
        bt_jiagecongdi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = url + jiagedi;
                initDate(url);
                popupWindow.dismiss();
            }
        });

        // Here the window is created after the button listeners are set. The listeners read
        // popupWindow only when clicked, and by then it holds this popup.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, 700, true);
        popupWindow.setAnimationStyle(R.style.mystyle);
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                return false;
            }
        });
        int location[] = new int[2];
        prlFilter.getLocationOnScreen(location);
        popupWindow.showAtLocation(prlAll, Gravity.TOP, location[0], location[1] - popupWindow.getHeight());
    }


}
