/*
 * Shows the user's orders in an expandable list with pull-to-refresh and load-more, fetched page
 * by page by posting the stored key and an order_state of 1. initData fetches the current page and
 * replaces orderListBeans with that page's orders, flattened. loadMore raises page first and then
 * appends. Both methods share page, hasMore and the single list the adapter is given. Their
 * callbacks use the bound views, so they return early once onDestroyView has nulled those fields.
 * The pay and cancel clicks from the adapter both index into the same flattened list.
 */
package com.fennorio.poemandtravel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.activity.TrueIndentPayActivity;
import com.fennorio.poemandtravel.adapter.TrueIndentEpAdapter;
import com.fennorio.poemandtravel.entity.TrueIndentListBean;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.T;
import com.fennorio.poemandtravel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressLint("ValidFragment")
public class TruePayFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;
    @Bind(R.id.lv_indent)
    ExpandableListView lvIndent;
    private Gson gson;
    private TrueIndentEpAdapter trueIndentEpAdapter;
    private TrueIndentEpAdapter.PayClickListener payClickListener;
    private TrueIndentEpAdapter.CancelClickListener cancelClickListener;

    private Context context;
    /**
     * Sent as curpage. Every full reload resets it to 1, and each load-more request raises it by
     * one.
     */
    private int page = 1;
    /**
     * The hasmore flag from the latest response; it decides whether load-more asks for another
     * page.
     */
    private boolean hasMore;
    /**
     * Orders of every group across the loaded pages, flattened into one list. The adapter is given
     * this same list.
     */
    private List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans = new ArrayList<>();
    private List<TrueIndentListBean.DatasBean.OrderGroupListBean> orderGroupListBeans = new ArrayList<>();

    /** For the system, which recreates the fragment without arguments; onAttach gives the context. */
    public TruePayFragment() {
        // Delegating to the other constructor still creates the Gson. The context stays null until
        // onAttach sets it.
        this(null);
    }

    @SuppressLint("ValidFragment")
    public TruePayFragment(Context context) {
        this.context = context;
        this.gson = new Gson();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces whatever the constructor received, so requests and dialogs use the context the
        // fragment is attached to.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_true_pay, null);
        ButterKnife.bind(this, view);
        initRefreshLayout(rlModulenameRefresh);//刷新控件初始化
        initData();//数据初始化
        // The adapter receives these listeners only when initData's response builds it, so they
        // must be set before that response is handled.
        payClickListener = new TrueIndentEpAdapter.PayClickListener() {
            @Override
            public void myOnClick(int position, View v) {//支付点击事件
                Intent intent = new Intent(context,TrueIndentPayActivity.class);
                // The adapter's position is used directly as an index into orderListBeans.
                intent.putExtra("orderList", orderListBeans.get(position));
                startActivity(intent);
            }
        };
        cancelClickListener = new TrueIndentEpAdapter.CancelClickListener() {
            @Override
            public void myOnClick(final int position, View v) {//取消点击事件
                // Cancel only dismisses the dialog; confirm dismisses it and posts a cancel
                // request for the order at position.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                sweetAlertDialog.setTitleText("提示");
                sweetAlertDialog.setContentText("您确定要取消订单么？");
                sweetAlertDialog.setConfirmText("确定");
                sweetAlertDialog.setCancelText("取消");
                sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_order&op=order_cancel");
                        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
                        // position is read when confirm is pressed, so the list must still hold
                        // the same order at that index by then.
                        requestParams.addBodyParameter("order_id",orderListBeans.get(position).getOrder_id());
                        x.http().post(requestParams, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                // Any response containing the text error counts as a failure.
                                // Otherwise the list is emptied and reloaded from page one, so it
                                // reflects the server's state after the cancel.
                                if(result.contains("error")){
                                    Utils.showErrorDiaolog(context,"取消订单出现错误，请稍后再试");
                                }else {
                                    orderListBeans.clear();
                                    page = 1;
                                    initData();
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
                });
                sweetAlertDialog.show();
            }
        };
        return view;
    }

    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        // Registers this fragment so that pulling down or up reaches
        // onBGARefreshLayoutBeginRefreshing or onBGARefreshLayoutBeginLoadingMore.
        rlModulenameRefresh.setDelegate(this);
        refreshLayout.setIsShowLoadingMoreView(true);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(context, true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.colorPrimary);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.refresh);
        moocStyleRefreshViewHolder.setSpringDistanceScale(0.2f);
        // 设置头部加载控件
        refreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    /**
     * Fetches the page held in page and, on success, rebuilds orderListBeans from that page alone.
     * Every caller leaves page at 1 first, so this acts as the full reload.
     */
    private void initData() {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_order&op=order_list_v2&curpage=" + page);
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        // The order_state filter goes as the string 1; loadMore sends the same value so appended
        // pages match.
        requestParams.addBodyParameter("order_state",1+"");
        x.http().post(requestParams,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The user may have left: onDestroyView has unbound the views.
                if (rlModulenameRefresh == null) {
                    return;
                }
                if(orderListBeans != null){
                    // Clearing first makes this a replacement, unlike loadMore, which appends.
                    orderListBeans.clear();
                }
                TrueIndentListBean trueIndentListBean = gson.fromJson(result, TrueIndentListBean.class);
                hasMore = trueIndentListBean.isHasmore();
                List<TrueIndentListBean.DatasBean.OrderGroupListBean> orderGroupListBeans = trueIndentListBean.getDatas().getOrder_group_list();
                // Groups are flattened in order. For groups holding 2 and 3 orders, orderListBeans
                // gets 5 entries, and the first group's two orders come first.
                if(orderGroupListBeans != null && orderGroupListBeans.size() > 0){
                    for(int i = 0;i < orderGroupListBeans.size();i ++){
                        if(orderGroupListBeans.get(i).getOrder_list() != null && orderGroupListBeans.get(i).getOrder_list().size() > 0){
                            for(int y = 0;y < orderGroupListBeans.get(i).getOrder_list().size();y ++){
                                orderListBeans.add(orderGroupListBeans.get(i).getOrder_list().get(y));
                            }
                        }
                    }
                    // The adapter is created on the first response that reaches here and then
                    // reused. Later responses pass it the same list and notify it.
                    if(trueIndentEpAdapter == null){
                        trueIndentEpAdapter = new TrueIndentEpAdapter(context,orderListBeans, payClickListener, cancelClickListener);
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        lvIndent.setAdapter(trueIndentEpAdapter);
                    }else {
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        trueIndentEpAdapter.notifyDataSetChanged();
                    }
                    // Returning true consumes the group click, so a tap cannot collapse a group.
                    lvIndent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return true;
                        }
                    });
                    // Each group is expanded after every update so that all orders stay visible.
                    for(int i = 0;i < trueIndentEpAdapter.getGroupCount();i ++){
                        lvIndent.expandGroup(i);
                    }
                    rlModulenameRefresh.endLoadingMore();
                }
                else {
                    // With no groups, the cleared and now empty list is still passed to the
                    // adapter, so old orders leave the screen.
                    if(trueIndentEpAdapter == null){
                        trueIndentEpAdapter = new TrueIndentEpAdapter(context, orderListBeans, payClickListener, cancelClickListener);
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        lvIndent.setAdapter(trueIndentEpAdapter);
                    }else {
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        trueIndentEpAdapter.notifyDataSetChanged();
                    }
                    lvIndent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return true;
                        }
                    });
                    for(int i = 0;i < trueIndentEpAdapter.getGroupCount();i ++){
                        lvIndent.expandGroup(i);
                    }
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

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts at page one and drops any pages that load-more had added.
        page = 1;
        initData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        initData();//数据初始化
        // The refresh indicator ends after a fixed 1500 ms rather than when the request completes.
        // It may therefore close before or after the data arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may have left within the 1.5 s: the views are unbound.
                if (rlModulenameRefresh == null) {
                    return;
                }
                rlModulenameRefresh.endRefreshing();
            }
        }, 1500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Without more pages nothing is requested and false is returned to the layout.
        if(hasMore){
            // page is raised before the request that sends it as curpage; an error or cancel in
            // loadMore lowers it again. For example, page 2 becomes 3 here and returns to 2 if the
            // request fails.
            page ++;
            loadMore();
        }
        return hasMore;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    /**
     * Fetches the page held in page and appends its orders to orderListBeans. It only updates the
     * adapter, so it relies on initData having created one already.
     */
    private void loadMore() {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_order&op=order_list_v2&curpage=" + page);
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        requestParams.addBodyParameter("order_state",1+"");
        x.http().post(requestParams,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The user may have left: onDestroyView has unbound the views.
                if (rlModulenameRefresh == null) {
                    return;
                }
                TrueIndentListBean trueIndentListBean = gson.fromJson(result, TrueIndentListBean.class);
                hasMore = trueIndentListBean.isHasmore();
                List<TrueIndentListBean.DatasBean.OrderGroupListBean> orderGroupListBeans = trueIndentListBean.getDatas().getOrder_group_list();
                // When a page has no groups nothing is appended, and onFinished still ends the
                // load-more indicator.
                if(orderGroupListBeans != null && orderGroupListBeans.size() > 0){
                    for(int i = 0;i < orderGroupListBeans.size();i ++){
                        if(orderGroupListBeans.get(i).getOrder_list() != null && orderGroupListBeans.get(i).getOrder_list().size() > 0){
                            for(int y = 0;y < orderGroupListBeans.get(i).getOrder_list().size();y ++){
                                orderListBeans.add(orderGroupListBeans.get(i).getOrder_list().get(y));
                            }
                        }
                    }
                    trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                    trueIndentEpAdapter.notifyDataSetChanged();
                    lvIndent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return true;
                        }
                    });
                    for(int i = 0;i < trueIndentEpAdapter.getGroupCount();i ++){
                        lvIndent.expandGroup(i);
                    }
                    rlModulenameRefresh.endLoadingMore();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // That page never came: ask for it again next time.
                page--;
                T.showShort(context, "网络出现异常");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request leaves its page unloaded as well, so page is rolled back the
                // same way as on error.
                page--;
            }

            @Override
            public void onFinished() {
                // Ended here after success, error or cancel alike.
                if (rlModulenameRefresh == null) {
                    return;
                }
                rlModulenameRefresh.endLoadingMore();
            }
        });
    }
}
