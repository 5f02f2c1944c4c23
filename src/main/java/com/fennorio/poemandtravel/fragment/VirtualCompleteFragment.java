/*
 * Shows the user's virtual orders, requested with order_state 4, in a pull-to-refresh list that
 * loads further pages on demand. A first-page request goes out when the view is created, on every
 * resume and on each pull down. Its callback either builds the adapter on the first answer or
 * swaps in the new list, and it sets page to 2. Pulling up fetches the page held in page through a
 * second callback that appends rows and advances page, but only while the last answer's hasmore
 * flag was true. Row buttons open the evaluation or complaint screen for the order at that
 * position.
 */
package com.fennorio.poemandtravel.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.activity.ComplainActivity;
import com.fennorio.poemandtravel.activity.EvaluateActivity;
import com.fennorio.poemandtravel.adapter.VirtualCompleteListAdapter;
import com.fennorio.poemandtravel.entity.VirrualOrderListBean;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.T;
import com.fennorio.poemandtravel.utils.Utils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 已完成订单
 */
public class VirtualCompleteFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Set by ButterKnife in onCreateView and set back to null in onDestroyView; the callbacks take
     * a null rlModulenameRefresh to mean the view is gone.
     */
    @Bind(R.id.lv_indent)
    ListView lvIndent;
    @Bind(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;

    private VirtualCompleteListAdapter virtualCompleteListAdapter;
    /**
     * Null until the first successful first-page answer, which is how onSuccess decides to create
     * the adapter rather than update it. The click listeners index into it by row position.
     */
    private List<VirrualOrderListBean.DatasBean.OrderListBean> listBeanList;
    private Gson gson;
    private Context context;
    /**
     * Holds the hasmore flag from the latest answer. It starts false, so pulling up before any
     * answer only shows the no-more toast.
     */
    private boolean hasMore;
    /**
     * Next page to request when loading more. It is 1 for the first-page request, becomes 2 after
     * that request succeeds, and goes up by one after each appended page.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_virtual_pay, null);
        // Binding must come before initView, because initRefreshLayout reads rlModulenameRefresh.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        gson = new Gson();
        // context must be set before initRefreshLayout and initData, which both use it.
        context = getContext();
        initRefreshLayout(rlModulenameRefresh);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The returned hasMore tells the layout whether a load was started. When it is false, the
        // loading view is ended here, because no callback will end it.
        if (hasMore) {
            loadMore();
        }else {
            T.showShort(context, "无更多订单");
            refreshLayout.endLoadingMore();
        }
        return hasMore;
    }

    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        rlModulenameRefresh.setDelegate(this);
        refreshLayout.setIsShowLoadingMoreView(true);
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(context, true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.colorPrimary);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.refresh);
        moocStyleRefreshViewHolder.setSpringDistanceScale(0.2f);
        refreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    //---------------------------------------------网络请求

    /**
     * 初始化数据
     */
    private void initData() {
        // Each first-page request resets page, so the URL asks for curpage=1; the key saved in
        // preferences, or an empty string if none is saved, goes in the body.
        page = 1;
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_vr_order&op=order_list_v2&curpage="+page);
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context,"key",""));
        requestParams.addBodyParameter("order_state", "4");
        x.http().post(requestParams, callback);
    }

    private void loadMore() {
        // Requests the current page without changing it. page moves only when a successful answer
        // arrives, so a failed request asks for the same page next time.
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_vr_order&op=order_list_v2&curpage="+page);
        requestParams.addBodyParameter("key",PreferenceUtils.getPrefString(context,"key",""));
        requestParams.addBodyParameter("order_state", "4");
        x.http().post(requestParams, callbackLoadMore);
    }

    Callback.CacheCallback<String> callback = new Callback.CacheCallback<String>() {
        @Override
        public boolean onCache(String result) {
            // Returning false declines any cached result, so the list is filled only from the
            // network answer.
            return false;
        }

        @Override
        public void onSuccess(String result) {
            // The user may have left: onDestroyView has unbound the views.
            if (rlModulenameRefresh == null) {
                return;
            }
            // Any response containing the text "error" anywhere takes this path, and the list,
            // hasMore and page stay as they were.
            if(result.contains("error")){
                Utils.showErrorDiaolog(context, "加载出现错误，请刷新");
            }else{
                VirrualOrderListBean virrualOrderListBean = gson.fromJson(result, VirrualOrderListBean.class);
                hasMore = virrualOrderListBean.isHasmore();
                // The next page is the second, even when two first-page answers arrive
                // (initData runs from both onCreateView and onResume).
                page = 2;
                if (listBeanList!=null){
                    // The new first page replaces the whole list, so rows appended by earlier
                    // load-more calls are dropped.
                    listBeanList = virrualOrderListBean.getDatas().getOrder_list();
                    virtualCompleteListAdapter.setListBeanList(listBeanList);
                    virtualCompleteListAdapter.notifyDataSetChanged();
                    rlModulenameRefresh.endRefreshing();
                }else {
                    listBeanList = virrualOrderListBean.getDatas().getOrder_list();
                    // The adapter calls both listeners with a row position, and the listeners read
                    // listBeanList, so it must hold the list the adapter shows.
                    virtualCompleteListAdapter = new VirtualCompleteListAdapter(context, listBeanList, payClickListener, cancelClickListener);
                    lvIndent.setAdapter(virtualCompleteListAdapter);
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
            // xUtils calls onFinished after success, error or cancel alike, so the refresh is
            // always ended here.
            if (rlModulenameRefresh == null) {
                return;
            }
            rlModulenameRefresh.endRefreshing();
        }
    };

    Callback.CacheCallback<String> callbackLoadMore = new Callback.CacheCallback<String>() {
        @Override
        public boolean onCache(String result) {
            return false;
        }

        @Override
        public void onSuccess(String result) {
            // The user may have left: onDestroyView has unbound the views.
            if (rlModulenameRefresh == null) {
                return;
            }
            if(result.contains("error")){
                Utils.showErrorDiaolog(context, "订单出错，请刷新");
            }else{
                VirrualOrderListBean virrualOrderListBean = gson.fromJson(result, VirrualOrderListBean.class);
                hasMore = virrualOrderListBean.isHasmore();
                // Trace: a first-page answer sets page to 2, the first load-more asks for
                // curpage=2 and leaves page at 3, and the next asks for curpage=3.
                page++;
                // New rows are added to listBeanList, the same list the first-page answer gave the
                // adapter, and the adapter is then notified.
                for (int i=0;i<virrualOrderListBean.getDatas().getOrder_list().size();i++){
                    listBeanList.add(virrualOrderListBean.getDatas().getOrder_list().get(i));
                }
                virtualCompleteListAdapter.setListBeanList(listBeanList);
                virtualCompleteListAdapter.notifyDataSetChanged();
                rlModulenameRefresh.endLoadingMore();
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
            // Ended here after success, error or cancel alike.
            if (rlModulenameRefresh == null) {
                return;
            }
            rlModulenameRefresh.endLoadingMore();
        }
    };

    //待评价
    private VirtualCompleteListAdapter.PayClickListener payClickListener = new VirtualCompleteListAdapter.PayClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            // position indexes listBeanList directly and is passed on with the order's goods and
            // order fields, marked with type "1".
            Intent intent = new Intent(context, EvaluateActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("goods_id", listBeanList.get(position).getGoods_id());
            intent.putExtra("order_id", listBeanList.get(position).getOrder_id());
            intent.putExtra("goods_name", listBeanList.get(position).getGoods_name());
            intent.putExtra("image", listBeanList.get(position).getGoods_image_url());
            startActivity(intent);
        }
    };

    //投诉
    private VirtualCompleteListAdapter.CancelClickListener cancelClickListener = new VirtualCompleteListAdapter.CancelClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            // Only the order id of the tapped row is passed to the complaint screen, again with
            // type "1".
            Intent intent = new Intent(context, ComplainActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("order_id", listBeanList.get(position).getOrder_id());
            startActivity(intent);
        }
    };
}
