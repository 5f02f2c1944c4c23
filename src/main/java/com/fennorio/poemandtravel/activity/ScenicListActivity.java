/*
 * Shows a list of stores fetched as JSON over HTTP, pages through it, and lets the user switch
 * category or sort order or open a detail or map screen. onCreate binds the views, sets up the
 * toolbar and the list, then builds url from the base address plus a category and calls initDate,
 * which replaces the list and the adapter. The shared url field is what refresh and loadMore
 * request, so a later category or sort choice changes what both of them fetch. currentPage and
 * hasmore, set from each answer, decide whether a pull-up loads another page.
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
import com.fennorio.poemandtravel.adapter.ScenicListAdapter;
import com.fennorio.poemandtravel.entity.HotelListBean;
import com.fennorio.poemandtravel.utils.Utils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own refresh delegate: a pull-down calls refresh, and a pull-up goes through
 * onBGARefreshLayoutBeginLoadingMore.
 */
public class ScenicListActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.iv_scenic_location)
    ImageView ivScenicLocation;
    @Bind(R.id.tb_ScenicActivity)
    Toolbar tbScenicActivity;
    @Bind(R.id.lv_Scenic_list)
    ListView lvScenicList;
    @Bind(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;
    /**
     * Holds this activity for the callbacks and listeners below, where this would mean the
     * anonymous class.
     */
    private Context context;
    /**
     * Taken from the server's last successful answer. While it is false, a pull-up loads nothing
     * and reports false to the layout; because it starts false, no page can be loaded before the
     * first answer arrives.
     */
    private boolean hasmore = false;
    /**
     * initDate and refresh reset this to 1. It is incremented before each loadMore, so the first
     * load-more after either one requests page 2, and stepped back when that load fails.
     */
    private int currentPage = 1;
    private Gson gson = new Gson();
    /**
     * Set by initDate and refresh, and grown in place by loadMore. Item clicks index it by
     * position, so it has to match the rows the adapter shows.
     */
    private List<HotelListBean.DatasEntity.StoreListEntity> store_list;
    private ScenicListAdapter scenicListAdapter;
    @Bind(R.id.prl_all)
    PercentRelativeLayout prlAll;
    @Bind(R.id.prl_sort)
    PercentRelativeLayout prlSort;
    @Bind(R.id.prl_filter)
    PercentRelativeLayout prlFilter;
    @Bind(R.id.iv_up_to_top)
    ImageView ivUpToTop;
    /**
     * Shared by filter and sort: the newest popup replaces the reference, and the popup's touch
     * handler sets it to null after dismissing.
     */
    private PopupWindow popupWindow;

    /**
     * Query fragments appended to defaulturl or url: two sort orders, then three category filters,
     * the last of which lists both of the other two ids.
     */
    private String xinyonggaoString = "&key=store_credit&order=desc";
    private String xiaolianggaoString = "&key=store_sales&order=desc";
    private String jingqu = "&sc_id=3";
    private String yulexiangmu = "&sc_id=13";
    private String quanbu = "&sc_id=3,13";
    /**
     * Base request with no category; every category choice is rebuilt from it.
     */
    private String defaulturl = "https://203.0.113.10/app/index.php?act=shop&page=20";//默认url
    /**
     * The current request, reused as is by refresh and with a page parameter added by loadMore.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_scenic_list);
        // Must come before initToolbar and initListView, which use the bound fields.
        ButterKnife.bind(this);
        initView();

        initToolbar();
        initListView();
        // The first screen shows all categories, the same url that a click on prlAll sets.
        url = defaulturl+quanbu;
        initDate(url);
        initRefreshLayout(rlModulenameRefresh);
    }

    private void initListView() {
        lvScenicList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        lvScenicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void 	onItemClick(AdapterView<?> parent, View view, int position, long id){
                Intent intent = new Intent(context,ScenicActivity.class);
                // Passes the tapped store's id to ScenicActivity under the key store_id; position
                // is used directly as the index into store_list.
                intent.putExtra("store_id",store_list.get(position).getStore_id());
                startActivity(intent);
            }
        });
    }


    /**
     * Loads the first page for the given url and replaces the whole list. Only an answer that
     * decodes with code 200 changes anything, and hasmore is taken from it even when the list is
     * empty. An empty or missing list shows an error dialog and keeps the old rows; errors and
     * cancels change nothing.
     */
    private void initDate(String url) {
        currentPage = 1;
        RequestParams requestParams = new RequestParams(url );
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HotelListBean hotelListBean = gson.fromJson(result, HotelListBean.class);
                if (hotelListBean != null && hotelListBean.getCode() == 200) {
                    hasmore = hotelListBean.isHasmore();

                    if (hotelListBean.getDatas().getStore_list() != null && hotelListBean.getDatas().getStore_list().size() > 0) {
                        store_list = hotelListBean.getDatas().getStore_list();
                        // A new adapter is built on every initDate, and by refresh when none
                        // exists yet.
                        scenicListAdapter = new ScenicListAdapter(context, store_list);
                        lvScenicList.setAdapter(scenicListAdapter);
                    } else {
                        Utils.showErrorDiaolog(context, "此分类下暂无对应商品");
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
     * Reloads page one of the current url for the pull-down gesture. Unlike initDate, it keeps an
     * existing adapter and hands it the new list. Every outcome ends the refresh animation.
     */
    private void refresh(final BGARefreshLayout refreshLayout) {
        // The reset happens before the request is sent, so it stands even when the refresh fails.
        currentPage = 1;
        RequestParams requestParams = new RequestParams(url );
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HotelListBean hotelListBean = gson.fromJson(result, HotelListBean.class);
                if (hotelListBean != null && hotelListBean.getCode() == 200) {
                    hasmore = hotelListBean.isHasmore();

                    if (hotelListBean.getDatas().getStore_list() != null && hotelListBean.getDatas().getStore_list().size() > 0) {
                        store_list = hotelListBean.getDatas().getStore_list();
                        // After an empty or failed first load there is no adapter yet; it is made
                        // here as initDate makes it.
                        if (scenicListAdapter == null) {
                            scenicListAdapter = new ScenicListAdapter(context, store_list);
                            lvScenicList.setAdapter(scenicListAdapter);
                        }
                        scenicListAdapter.setStore_list(store_list);
                        scenicListAdapter.notifyDataSetChanged();

                        // The refresh header is closed 1800 ms after the new data is shown, not at
                        // once. Any other answer, an error or a cancel close it at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.endRefreshing();
                            }
                        }, 1800);
                    } else {
                        refreshLayout.endRefreshing();
                        Utils.showErrorDiaolog(context, "此分类下暂无对应商品");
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
     * Fetches one further page by adding &curpage=page to url and appends its stores to store_list
     * in place, using the list and adapter made by initDate or refresh. Example: with url ending
     * in &sc_id=3 and page 3, it requests the same address plus &curpage=3.
     */
    private void loadMore(final BGARefreshLayout refreshLayout,int page) {
        RequestParams requestParams = new RequestParams(url + "&curpage="+page );
        //请求网络，
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HotelListBean hotelListBean = gson.fromJson(result, HotelListBean.class);
                if (hotelListBean != null && hotelListBean.getCode() == 200) {
                    // Updated even when the page is empty, so once the server reports false,
                    // further pull-ups stop.
                    hasmore = hotelListBean.isHasmore();
                    //刷新，添加，都是在adapter做的；

                    if (hotelListBean.getDatas().getStore_list() != null && hotelListBean.getDatas().getStore_list().size() > 0) {

                        // Items go into the same list object the adapter already holds, and
                        // setStore_list is then given that grown list again.
                        for (int i = 0; i < hotelListBean.getDatas().getStore_list().size(); i++) {
                            store_list.add(hotelListBean.getDatas().getStore_list().get(i));
                        }
                        scenicListAdapter.setStore_list(store_list);
                        scenicListAdapter.notifyDataSetChanged();
                        // As in refresh, the loading footer is closed 1800 ms after the new rows
                        // show.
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
                // A cancel steps the page back in the same way as an error does.
                currentPage--;
                refreshLayout.endLoadingMore();
            }

            @Override
            public void onFinished() {
                refreshLayout.endLoadingMore();
            }
        });
    }

    /**
     * Uses the bound toolbar as the action bar, with an up arrow and no title; tapping the arrow
     * finishes the activity.
     */
    private void initToolbar() {
        setSupportActionBar(tbScenicActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        tbScenicActivity.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ScenicListActivity.this.finish();
            }
        });
    }

    private void initView() {
    }

    /**
     * onCreate passes rlModulenameRefresh, so the delegate set on the field and the header set on
     * the parameter go to the same layout. The header uses the primary color and the refresh
     * image.
     */
    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        rlModulenameRefresh.setDelegate(this);
        refreshLayout.setIsShowLoadingMoreView(true);
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(context, true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.colorPrimary);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.refresh);
        moocStyleRefreshViewHolder.setSpringDistanceScale(0.2f);
        refreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refresh(refreshLayout);
    }
    /**
     * Returns hasmore so the layout knows whether a page is being fetched. Example: with
     * currentPage 1 and hasmore true, this requests page 2; with hasmore false it returns false
     * and currentPage stays the same.
     */
    @Override
    public boolean  onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (hasmore) {
            currentPage++;
            loadMore(refreshLayout, currentPage);
        }
        return hasmore;
    }
/**
 * 返回到顶部
 * */
    @OnClick(R.id.iv_up_to_top)
    public void upToTop() {
        // Jumps straight to the first item below any list header, with no scroll animation.
        lvScenicList.setSelectionAfterHeaderView();
    }

    /**
     * Shows a popup with two category buttons. Each button rebuilds url from defaulturl with one
     * category, which drops any sort order chosen before, then reloads through initDate and closes
     * the popup.
     */
    @OnClick(R.id.prl_filter)
    public void filter() {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.filter_scenic_window, null, false);
        Button bt_normal = (Button) popupWindow_view.findViewById(R.id.bt_normal);
        Button bt_spec= (Button) popupWindow_view.findViewById(R.id.bt_spec);
        bt_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = defaulturl + jingqu;
                initDate(url);
                popupWindow.dismiss();
            }
        });
        bt_spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = defaulturl + yulexiangmu;
                initDate(url);
                popupWindow.dismiss();
            }
        });
        // The popup is 300 px tall, as wide as its parent, and focusable.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
                300, true);

        popupWindow.setAnimationStyle(R.style.mystyle);
        // A touch that reaches the popup's root view closes the popup and clears the field;
        // returning false leaves the touch unconsumed by this listener.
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
        // Places the popup's top edge one popup height above prlFilter's position on screen, at
        // prlFilter's x. Example: prlFilter at y 1700 gives a popup starting at y 1400.
        int[] location = new int[2];
        prlFilter.getLocationOnScreen(location);
        popupWindow.showAtLocation(prlAll, Gravity.TOP,location[0],location[1]-popupWindow.getHeight());
    }

    /**
     * Uses the same popup pattern as filter, but each button appends a sort fragment to the
     * current url, which keeps the chosen category, and then reloads through initDate.
     */
    @OnClick(R.id.prl_sort)
    public void sort() {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.sort_scenic_window, null, false);
        Button xiaoliang = (Button)popupWindow_view.findViewById(R.id.bt_xiaoliang);
        Button pingjia= (Button)popupWindow_view.findViewById(R.id.bt_pingjia);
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
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
                300, true);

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
        prlFilter.getLocationOnScreen(location);
        popupWindow.showAtLocation(prlAll, Gravity.TOP,location[0],location[1]-popupWindow.getHeight());
    }

    @OnClick(R.id.iv_scenic_location)
    public void gotoMap() {
        Intent intent = new Intent(context,ScenicMapActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.prl_all)
    public void onClick() {
        url = defaulturl+quanbu;
        initDate(url);
    }
}
