/*
 * Shows the orders the server returns for order_state 2 as an always-expanded list, with
 * pull-to-refresh and paged load-more. initData requests the page held in page and replaces
 * orderListBeans with the flattened orders; loadMore requests the next page and appends to the
 * list. Both share orderListBeans, page, hasMore and one adapter, which the first response creates
 * and later responses reuse. Row buttons either open a shipment-tracking page or, after a confirm
 * dialog, post a receipt that reloads from page 1. Callbacks that arrive after onDestroyView
 * return early, because the bound views are null by then.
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
import com.fennorio.poemandtravel.activity.WebViewActivity;
import com.fennorio.poemandtravel.adapter.TrueIndentReceiveEpAdapter;
import com.fennorio.poemandtravel.entity.TrueIndentListBean;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressLint("ValidFragment")
public class TrueReceiveFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * 1-based page number sent as curpage. It is raised before loadMore, lowered again if that
     * request fails or is cancelled, and set back to 1 by refresh, resume and receipt
     * confirmation.
     */
    private int page = 1;
    /**
     * Copied from hasmore in the latest response and used to gate load-more. It stays false until
     * the first response arrives.
     */
    private boolean hasMore;
    /**
     * Flat list of orders from every group of every loaded page, in response order. The adapter
     * shows this list, and row positions index into it; for example, groups holding 2 and 1 orders
     * give 3 entries at positions 0 to 2.
     */
    private List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans = new ArrayList<>();
    /**
     * Set by the constructor and replaced in onAttach. Requests, dialogs, toasts and the adapter
     * all use it.
     */
    private Context context;
    private TrueIndentReceiveEpAdapter trueIndentEpAdapter;
    private Gson gson;
    /**
     * Both listeners are built in onCreateView and handed to the adapter only when the adapter is
     * first constructed.
     */
    private TrueIndentReceiveEpAdapter.CancelClickListener cancelClickListener;
    private TrueIndentReceiveEpAdapter.PayClickListener payClickListener;
    @Bind(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;
    @Bind(R.id.lv_indent)
    ExpandableListView lvIndent;



    /** For the system, which recreates the fragment without arguments; onAttach gives the context. */
    public TrueReceiveFragment() {
        this(null);
    }

    public TrueReceiveFragment(Context context) {
        this.context = context;
        // One Gson instance parses every list response; creating it here gives it to both
        // constructors.
        this.gson=new Gson();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_true_pay, null);
        // Binding must happen before initRefreshLayout, because that method works on the bound
        // refresh layout.
        ButterKnife.bind(this, view);
        initRefreshLayout(rlModulenameRefresh);
        // The adapter is built only in this request's response callback, which reads the listener
        // fields at that moment.
        initData();

        cancelClickListener=new TrueIndentReceiveEpAdapter.CancelClickListener(){

            @Override
            public void myOnClick(int position, View v) {
                // Tracking page for this order's shipping code, opened in WebViewActivity;
                // position is an index into orderListBeans.
                String url = "http://m.kuaidi100.com/result.jsp?nu="+orderListBeans.get(position).getShipping_code();
                Intent intent=new Intent(context,WebViewActivity.class);
                intent.putExtra("url",url);
                startActivity(intent);
            }
        };
        payClickListener=new TrueIndentReceiveEpAdapter.PayClickListener(){

            @Override
            public void myOnClick(final int position, View v) {
                // Asks the user to confirm that the goods arrived. Only the confirm button sends
                // the request; the cancel button just closes the dialog.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                sweetAlertDialog.setTitleText("提示");
                sweetAlertDialog.setContentText("请确定您已经收到物品后再进行确认收货！");
                sweetAlertDialog.setConfirmText("确定收货");
                sweetAlertDialog.setCancelText("尚未收货");
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        confirmReceipt(position);
                    }
                });
                sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                });
                sweetAlertDialog.show();
            }
        };

        return view;
    }


    /**
     * Posts the stored key and this order's id to the receive operation. A response without the
     * text error reloads page 1, which replaces the whole list; a response containing error
     * changes nothing on screen. A network error shows a toast.
     */
    private void confirmReceipt(int position) {
        RequestParams params = new RequestParams("https://203.0.113.10/app/index.php?act=member_order&op=order_receive");
        params.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        params.addBodyParameter("order_id",orderListBeans.get(position).getOrder_id());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!result.contains("error")) {
                    page=1;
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

    /**
     * Makes this fragment the delegate for refresh and load-more, shows the load-more view, and
     * sets the pull style with the primary colour, the refresh image and a spring distance scale
     * of 0.2.
     */
    private void initRefreshLayout(BGARefreshLayout refreshLayout) {

        // 为BGARefreshLayout 设置代理
        rlModulenameRefresh.setDelegate(this);
        refreshLayout.setIsShowLoadingMoreView(true);
        // 设置下拉刷新和上拉加载更多的风格
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(context, true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.colorPrimary);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.refresh);
        moocStyleRefreshViewHolder.setSpringDistanceScale(0.2f);
        refreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }
    /**
     * Every resume reloads from page 1, so coming back to the fragment replaces any pages loaded
     * earlier with the first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        page=1;
        initData();
    }
    /**
     * Fetches one page and replaces orderListBeans with its orders. A network error only shows a
     * toast and leaves the old list on screen.
     */
    private void initData() {
        RequestParams params = new RequestParams("https://203.0.113.10/app/index.php?act=member_order&op=order_list_v2&curpage=" + page);
        params.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        params.addBodyParameter("order_state","2");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The user may have left: onDestroyView has unbound the views.
                if (rlModulenameRefresh == null) {
                    return;
                }

                // The old list is dropped only once a response has arrived, so a failed reload
                // keeps the current rows.
                if (orderListBeans != null) {
                    orderListBeans.clear();
                }

                // hasMore is taken from the response before the groups are examined, so it is
                // updated even when the page holds no groups.
                TrueIndentListBean trueIndentListBean = gson.fromJson(result, TrueIndentListBean.class);
                List<TrueIndentListBean.DatasBean.OrderGroupListBean> orderGroupListBeans = trueIndentListBean.getDatas().getOrder_group_list();
                hasMore = trueIndentListBean.isHasmore();

                // Flattens every order of every group in response order, skipping groups whose
                // order list is null or empty.
                if (orderGroupListBeans != null && orderGroupListBeans.size() > 0) {
                    for (int i = 0; i < orderGroupListBeans.size(); i++) {
                        if (orderGroupListBeans.get(i).getOrder_list() != null && orderGroupListBeans.get(i).getOrder_list().size() > 0) {
                            for (int y = 0; y < orderGroupListBeans.get(i).getOrder_list().size(); y++) {
                                orderListBeans.add(orderGroupListBeans.get(i).getOrder_list().get(y));
                            }
                        }
                    }

                    // After the first load the same adapter stays attached to the list; only its
                    // data is swapped and redrawn.
                    if (trueIndentEpAdapter != null) {
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        trueIndentEpAdapter.notifyDataSetChanged();
                    } else {
                        trueIndentEpAdapter = new TrueIndentReceiveEpAdapter(context, orderListBeans,payClickListener,cancelClickListener);
                        lvIndent.setAdapter(trueIndentEpAdapter);
                    }

                    // Returning true consumes group clicks so groups cannot collapse; together
                    // with expanding every group below, all orders stay open.
                    lvIndent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return true;
                        }
                    });
                    for (int i = 0; i < trueIndentEpAdapter.getGroupCount(); i++) {
                        lvIndent.expandGroup(i);
                    }

                } else {
                    // No groups came back: the already-cleared list still reaches the adapter so
                    // the old rows disappear, and the load-more view is closed.
                    if (trueIndentEpAdapter == null) {
                        trueIndentEpAdapter = new TrueIndentReceiveEpAdapter(context, orderListBeans,payClickListener,cancelClickListener);
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        lvIndent.setAdapter(trueIndentEpAdapter);
                    } else {
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        trueIndentEpAdapter.notifyDataSetChanged();
                    }

                    lvIndent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return true;
                        }
                    });

                    for (int i = 0; i < trueIndentEpAdapter.getGroupCount(); i++) {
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


    /**
     * Pull-to-refresh reloads page 1. The refresh indicator closes after a fixed 1500 ms, not when
     * the response arrives.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        page = 1;
        initData();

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

    /**
     * Advances page and loads it only when the last response reported more data. The returned
     * hasMore tells the layout whether a load started.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (hasMore) {
            page++;
            loadMore();
        }
        return hasMore;
    }


    /**
     * Unbinding sets the bound views to null, and every pending callback checks that before
     * touching them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Fetches the page in page and appends its orders, so earlier pages stay in the list. It needs
     * the adapter created by an earlier initData response.
     */
    private void loadMore() {
        RequestParams params = new RequestParams("https://203.0.113.10/app/index.php?act=member_order&op=order_list_v2&curpage=" + page);
        params.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        params.addBodyParameter("order_state","2");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The user may have left: onDestroyView has unbound the views.
                if (rlModulenameRefresh == null) {
                    return;
                }
                TrueIndentListBean trueIndentListBean = gson.fromJson(result, TrueIndentListBean.class);
                hasMore = trueIndentListBean.isHasmore();
                List<TrueIndentListBean.DatasBean.OrderGroupListBean> orderGroupListBeans = trueIndentListBean.getDatas().getOrder_group_list();
                if (orderGroupListBeans != null && orderGroupListBeans.size() > 0) {
                    for (int i = 0; i < orderGroupListBeans.size(); i++) {
                        if (orderGroupListBeans.get(i).getOrder_list() != null && orderGroupListBeans.get(i).getOrder_list().size() > 0) {
                            for (int y = 0; y < orderGroupListBeans.get(i).getOrder_list().size(); y++) {
                                orderListBeans.add(orderGroupListBeans.get(i).getOrder_list().get(y));
                            }
                        }
                    }

                    if (orderListBeans.size() > 0) {
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        trueIndentEpAdapter.notifyDataSetChanged();
                    }
                    // Applies the same click blocking and full expansion as initData, so groups
                    // added by this page open as well.
                    lvIndent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return true;
                        }
                    });
                    for (int i = 0; i < trueIndentEpAdapter.getGroupCount(); i++) {
                        lvIndent.expandGroup(i);
                    }

                    rlModulenameRefresh.endLoadingMore();
                }


            }

            // For example, a failed request for page 3 sets page back to 2, so the next load-more
            // asks for page 3 again.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // That page never came: ask for it again next time.
                page--;
                T.showShort(context, "网络出现异常");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Same rollback as onError, applied when the request is cancelled.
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
