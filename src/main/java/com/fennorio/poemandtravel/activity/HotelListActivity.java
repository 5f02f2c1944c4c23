/*
 * Shows a paged list of hotels fetched as JSON over HTTP, with pull to refresh, load more, sort
 * and filter popups, a jump to the top and a jump to a map screen. The url field holds the current
 * query, built as base plus category plus any sort fragments, and initDate, refresh and loadMore
 * all read it. The sort and filter popups rewrite url and then reload through initDate.
 * store_list, hotelListAdapter, currentPage and hasmore are shared: initDate and refresh replace
 * the list, and loadMore appends to it. The refresh layout calls the two delegate methods, which
 * start refresh and loadMore.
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
import com.fennorio.poemandtravel.adapter.HotelListAdapter;
import com.fennorio.poemandtravel.entity.HotelListBean;
import com.fennorio.poemandtravel.utils.Utils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HotelListActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Set by ButterKnife.bind in onCreate; the init methods read these fields, so they need the
     * binding to have run first.
     */
    @Bind(R.id.tb_HotelActivity)
    Toolbar tbHotelActivity;
    @Bind(R.id.lv_hotel_list)
    ListView lvHotelList;
    @Bind(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;
    @Bind(R.id.iv_main_location)
    ImageView ivMainLocation;
    @Bind(R.id.prl_sort)
    PercentRelativeLayout prlSort;
    @Bind(R.id.prl_filter)
    PercentRelativeLayout prlFilter;
    @Bind(R.id.prl_all)
    PercentRelativeLayout prlAll;
    @Bind(R.id.iv_up_to_top)
    ImageView ivUpToTop;
    private Context context;
    /**
     * Taken from each successful response; it decides whether a load-more gesture sends a request.
     */
    private boolean hasmore;
    /**
     * Query fragments appended to url: the first two pick a sort key, and the last three pick a
     * category id, where quanbujiudian lists both ids used by the other two.
     */
    private String xinyonggaoString = "&key=store_credit&order=desc";
    private String xiaolianggaoString = "&key=store_sales&order=desc";
    private String quanbujiudian = "&sc_id=2,12";
    private String chuantongjiudian = "&sc_id=2";
    private String nongjiale = "&sc_id=12";
    /**
     * Reset to 1 by initDate and refresh, and raised before each load-more request, so the next
     * request asks for page 2.
     */
    private int currentPage = 1;//当前页
    /**
     * The list from the last full load; loadMore adds into this same instance, which is also
     * handed to the adapter.
     */
    private List<HotelListBean.DatasEntity.StoreListEntity> store_list;
    private HotelListAdapter hotelListAdapter;
    private Gson gson = new Gson();
    /**
     * The popup on screen now, shared by sort and filter; a touch on its content dismisses it and
     * sets this to null.
     */
    private PopupWindow popupWindow;
    private String defaulturl = "https://203.0.113.10/app/index.php?act=shop&page=20";
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_hotel_list);
        // The binding must come after setContentView so the views exist, and before the init calls
        // below, which use the bound fields.
        ButterKnife.bind(this);
        // The screen opens on the all-hotels category, with no sort fragment.
        url = defaulturl + quanbujiudian;
        initToolbar();
        initListView();//列表点击事件
        initDate(url);//获取数据 并设置适配
        initRefreshLayout(rlModulenameRefresh);
    }

    /**
     * listview监听事件
     */
    private void initListView() {
        lvHotelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context,HotelActivity.class);
                // The position indexes store_list, which is the list the adapter was last given,
                // so the row and the extras match.
                intent.putExtra("store_id",store_list.get(position).getStore_id());
                intent.putExtra("adress",store_list.get(position).getStore_address());
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化数据 设置适配器
     */
    private void initDate(String url) {
        // A new query restarts paging, so the next load more asks for page 2 of the new result.
        currentPage= 1 ;
        RequestParams requestParams=new RequestParams(url);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HotelListBean hotelListBean = gson.fromJson(result,HotelListBean.class);
                // A null bean or a code other than 200 leaves the current list and adapter as they
                // were.
                if (hotelListBean != null && hotelListBean.getCode()==200){
                    hasmore =  hotelListBean.isHasmore();
                    // A non-empty page gets a new adapter over the new list, while an empty page
                    // shows a dialog and keeps the old rows.
                    if (hotelListBean.getDatas().getStore_list() != null && hotelListBean.getDatas().getStore_list().size() > 0){
                        store_list = hotelListBean.getDatas().getStore_list();
                        hotelListAdapter = new HotelListAdapter(context,store_list);
                        lvHotelList.setAdapter(hotelListAdapter);
                    }else {
                        Utils.showErrorDiaolog(context,"此分类下暂无对应商品");
                    }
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

    /**
     * 刷新功能
     */
    private void refresh(final BGARefreshLayout refreshLayout,String Url){
        RequestParams requestParams=new RequestParams(Url);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HotelListBean hotelListBean = gson.fromJson(result,HotelListBean.class);
                if (hotelListBean != null && hotelListBean.getCode()==200){
                    hasmore =  hotelListBean.isHasmore();
                    if (hotelListBean.getDatas().getStore_list() != null && hotelListBean.getDatas().getStore_list().size() > 0){
                        store_list = hotelListBean.getDatas().getStore_list();
                        // The refreshed list is page 1, so load more continues from page 2.
                        currentPage = 1;
                        // After an empty or failed first load initDate made no adapter; it is made
                        // here as initDate makes it.
                        if (hotelListAdapter == null) {
                            hotelListAdapter = new HotelListAdapter(context,store_list);
                            lvHotelList.setAdapter(hotelListAdapter);
                        }
                        // The adapter is pointed at the new list before it is told to redraw.
                        hotelListAdapter.setStore_list(store_list);
                        hotelListAdapter.notifyDataSetChanged();
                        // A non-empty page ends the refresh indicator 1500 ms after it has been
                        // applied; an empty page, another code, an error or a cancel end it at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.endRefreshing();
                            }
                        }, 1500);
                    } else {
                        refreshLayout.endRefreshing();
                    }
                } else {
                    refreshLayout.endRefreshing();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                refreshLayout.endRefreshing();
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                refreshLayout.endRefreshing();
            }
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 加载更多
     * @param curpage 当前页面
     */
    private void loadMore(final BGARefreshLayout refreshLayout,int curpage){
        // Builds the page request from the current query, e.g. curpage 3 adds
        // "&page=20&curpage=3".
        RequestParams requestParams=new RequestParams(url+"&page=20&curpage="+curpage);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HotelListBean hotelListBean = gson.fromJson(result,HotelListBean.class);
                if (hotelListBean != null && hotelListBean.getCode() == 200){
                    hasmore =  hotelListBean.isHasmore();
                    currentPage = currentPage++;
                    if (hotelListBean.getDatas().getStore_list() != null && hotelListBean.getDatas().getStore_list().size() > 0){
                        // Appends every store of the new page to the end of the shared list, after
                        // the rows already shown.
                        for (int i = 0; i < hotelListBean.getDatas().getStore_list().size();i++) {
                            store_list.add(hotelListBean.getDatas().getStore_list().get(i));
                        }
                        hotelListAdapter.setStore_list(store_list);
                        hotelListAdapter.notifyDataSetChanged();
                        // The loading-more indicator is ended 1800 ms after the new rows are
                        // applied.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.endLoadingMore();
                            }
                        }, 1800);
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The page was counted before the request: step back so it is asked again.
                currentPage--;
                refreshLayout.endLoadingMore();
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancel steps the page count back just as an error does.
                currentPage--;
                refreshLayout.endLoadingMore();
            }
            @Override
            public void onFinished() {
                // This callback also runs after a success, an error or a cancel, and it ends the
                // loading-more indicator then as well.
                refreshLayout.endLoadingMore();
            }
        });
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        // The toolbar becomes the action bar, so getSupportActionBar below returns it.
        setSupportActionBar(tbHotelActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回到上一层
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbHotelActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes this screen.
                finish();
            }
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        // This activity becomes the delegate, so pull and load-more gestures reach the two
        // delegate methods; the field and the parameter are the same layout when called from
        // onCreate.
        rlModulenameRefresh.setDelegate(this);
        refreshLayout.setIsShowLoadingMoreView(true);
        // Pull-to-refresh header in the primary color, drawn from the refresh image, with a spring
        // distance scale of 0.2.
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder=new BGAMoocStyleRefreshViewHolder(context, true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.colorPrimary);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.refresh);
        moocStyleRefreshViewHolder.setSpringDistanceScale(0.2f);
        refreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    /**
     * 下拉刷新监听
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The refresh keeps the chosen category and sort, because it reuses url.
        refresh(refreshLayout,url + "&page=20");
    }

    /**
     * listView上拉加载更多事件监听
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells the layout whether loading started: when hasmore is false, no
        // request is sent and the count stays the same. For example, with hasmore true and
        // currentPage 1, page 2 is requested.
        if (hasmore) {
            currentPage++;
            loadMore(refreshLayout,currentPage);
        }
        return hasmore;
    }

    /**
     * 点击按钮返回listview顶部
     */
    @OnClick(R.id.iv_up_to_top)
    public void upToTop() {
        // Scrolls the list back to its first row.
        lvHotelList.setSelectionAfterHeaderView();
    }

    /**
     * 显示过滤条件
     */
    @OnClick(R.id.prl_filter)
    public void filter() {
        // Each button below replaces url with the base query plus its own category, which drops
        // any sort, and then reloads through initDate.
        View popupWindow_view = getLayoutInflater().inflate(R.layout.filter_hotel_window, null, false);
        final Button bt_normal = (Button) popupWindow_view.findViewById(R.id.bt_normal);
        final Button bt_spec = (Button) popupWindow_view.findViewById(R.id.bt_spec);
        bt_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = defaulturl + chuantongjiudian;
                initDate(url);
                popupWindow.dismiss();
            }
        });
        bt_spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = defaulturl + nongjiale;
                initDate(url);
                popupWindow.dismiss();
            }
        });
        // Full-width popup 300 px high; it is focusable, so it takes key and touch focus while
        // shown.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, 300, true);
        popupWindow.setAnimationStyle(R.style.mystyle);
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Returning false leaves the touch unconsumed after the dismiss.
                return false;
            }
        });
        int[] location = new int[2];
        prlFilter.getLocationOnScreen(location);//获得当前View在屏幕的X Y坐标值
        // The popup's top is placed its own height above the filter bar; e.g. with the bar at y
        // 1500 it is shown at y 1200, centred horizontally.
        popupWindow.showAtLocation((View) findViewById(R.id.prl_all), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1]-popupWindow.getHeight());
    }

    /**
     * 显示排序条件
     */
    @OnClick(R.id.prl_sort)
    public void sort() {
        // Each button below appends its sort fragment to the current url, so choices stack up. For
        // example, picking sales and then credit gives defaulturl + "&sc_id=2,12" +
        // "&key=store_sales&order=desc" + "&key=store_credit&order=desc".
        View popupWindow_view = getLayoutInflater().inflate(R.layout.sort_hotel_window, null, false);
        final Button xiaoliang = (Button) popupWindow_view.findViewById(R.id.bt_xiaoliang);
        final Button pingjia = (Button) popupWindow_view.findViewById(R.id.bt_pingjia);
        xiaoliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = url + xiaolianggaoString;
                initDate(url);
                popupWindow.dismiss();
            }
        });
        pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = url + xinyonggaoString;
                initDate(url);
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, 300, true);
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
        int[] location = new int[2];
        // This popup is also placed by the filter bar's position, so it opens at the same spot as
        // the filter popup.
        prlFilter.getLocationOnScreen(location);//获得当前View在屏幕的X Y坐标值
        popupWindow.showAtLocation((View) findViewById(R.id.prl_all), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1]-popupWindow.getHeight());
    }

    /**
     * 跳转到地图界面
     */
    @OnClick(R.id.iv_main_location)
    public void gotoMap() {
        // Opens the map screen with no extras.
        Intent intent = new Intent(context,HotelMapActivity.class);
        startActivity(intent);
    }

    /**
     * 查看所有酒店
     */
    @OnClick(R.id.prl_all)
    public void onClick() {
        // Returns to the all-hotels query, which drops any category and sort choice, and reloads
        // from page 1.
        url = defaulturl + quanbujiudian;
        initDate(url);
    }
}
