/*
 * Shows the orders whose order_state is 4, for the key stored in preferences, as an
 * always-expanded list with pull-to-refresh and paged loading, and lets the user pay for or cancel
 * an order. initData fetches one page, flattens every group's orders into orderListBeans and hands
 * that list to the adapter; loadMore appends later pages to the same list. page and hasMore are
 * shared by these paths: a refresh, a resume or a successful cancel resets page to 1 and reloads,
 * while loading more raises page only while the last response said hasmore. The success handlers
 * of both list requests return early once onDestroyView has nulled the views.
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
import com.fennorio.poemandtravel.adapter.TrueIndentRefoundEpAdapter;
import com.fennorio.poemandtravel.entity.TrueIndentListBean;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.T;
import com.fennorio.poemandtravel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Lint is silenced because of the constructor taking a Context; the no-argument constructor still
 * works, since onAttach supplies the context.
 */
@SuppressLint("ValidFragment")
public class TrueRefoundFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Both views are set by the binder in onCreateView and nulled in onDestroyView; a null
     * rlModulenameRefresh is the signal that the view is gone.
     */
    @Bind(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;
    @Bind(R.id.lv_indent)
    ExpandableListView lvIndent;

    /**
     * Holds whatever the constructor got (null for the no-argument one) until onAttach replaces
     * it, so it is only reliable once the fragment is attached.
     */
    private Context context;
    /**
     * The 1-based page sent next as curpage: reset to 1 for a full reload, raised before loadMore
     * and lowered again if that request fails or is cancelled.
     */
    private int page = 1;
    private Gson gson;
    /**
     * Copied from the last parsed response's hasmore flag; decides whether a load-more gesture
     * starts a request.
     */
    private boolean hasMore;
    /**
     * Created on the first successful list response and reused afterwards; loadMore uses it
     * without a null check.
     */
    private TrueIndentRefoundEpAdapter trueIndentEpAdapter;
    /**
     * Orders from every group of the responses, flattened in response order; the position given to
     * the pay and cancel listeners is used as an index into this list.
     */
    private List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans = new ArrayList<>();
    private List<TrueIndentListBean.DatasBean.OrderGroupListBean> orderGroupListBeans = new ArrayList<>();
    /**
     * Built in onCreateView and handed to the adapter when the adapter is first created.
     */
    private TrueIndentRefoundEpAdapter.PayClickListener payClickListener;
    private TrueIndentRefoundEpAdapter.CancelClickListener cancelClickListener;

    /** For the system, which recreates the fragment without arguments; onAttach gives the context. */
    public TrueRefoundFragment() {
        this(null);
    }

    public TrueRefoundFragment(Context context) {
        this.context = context;
        // Both constructors end here, so the parser exists before any response arrives.
        gson = new Gson();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces the constructor's context, which is null when the system recreated the
        // fragment.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no container supplies layout params for the root.
        View view = inflater.inflate(R.layout.fragment_true_pay,null);
        // Binding has to come first: initRefreshLayout and initData both use the bound views.
        ButterKnife.bind(this,view);

        initRefreshLayout(rlModulenameRefresh);
        initData();

        payClickListener = new TrueIndentRefoundEpAdapter.PayClickListener() {
            @Override
            public void myOnClick(int position, View v) {
                // The tapped order goes to the pay screen under the extra name orderList.
                Intent intent = new Intent(context,TrueIndentPayActivity.class);
                intent.putExtra("orderList", orderListBeans.get(position));
                startActivity(intent);
            }
        };

        cancelClickListener = new TrueIndentRefoundEpAdapter.CancelClickListener() {
            @Override
            public void myOnClick(final int position, View v) {
                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                sweetAlertDialog.setTitleText("提示");
                sweetAlertDialog.setContentText("您确定要取消订单么？");
                sweetAlertDialog.setConfirmText("确定");
                sweetAlertDialog.setCancelText("取消");
                sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // Cancel only closes the dialog; no request is sent.
                        sweetAlertDialog.dismiss();
                    }
                });
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // On confirm the dialog closes first, then the cancel request is posted
                        // with the stored key and that order's id.
                        sweetAlertDialog.dismiss();
                        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_order&op=order_cancel");
                        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context,"key",""));
                        requestParams.addBodyParameter("order_id",orderListBeans.get(position).getOrder_id());
                        x.http().post(requestParams, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                // Success is judged from the raw body: any occurrence of the text
                                // error counts as failure, even inside some other word or value.
                                if (!result.contains("error")){
                                    // After a cancel the list is rebuilt from page 1, so pages
                                    // loaded beyond the first are dropped.
                                    orderListBeans.clear();
                                    page = 1;
                                    initData();
                                }else{
                                    Utils.showErrorDiaolog(context,"取消订单出现错误，请稍后再试");
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                T.showShort(context, "网络出现异常");
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {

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
        // The delegate is set on the bound field while the rest configures the parameter; the one
        // call site passes that same field.
        rlModulenameRefresh.setDelegate(this);
        refreshLayout.setIsShowLoadingMoreView(true);
        // The second argument turns on this holder's load-more footer.
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(context,true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.colorPrimary);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.refresh);
        moocStyleRefreshViewHolder.setSpringDistanceScale(0.2f);
        refreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    private void initData() {
        // Page number goes in the query string; the key and the fixed order_state 4 go in the POST
        // body.
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_order&op=order_list_v2&curpage=" + page);
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context,"key",""));
        requestParams.addBodyParameter("order_state","4");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The user may have left: onDestroyView has unbound the views.
                if (rlModulenameRefresh == null) {
                    return;
                }
                // A full reload replaces what is listed, so the shared list is emptied before the
                // new page is added.
                if (orderListBeans != null){
                    orderListBeans.clear();
                }
                TrueIndentListBean trueIndentListBean = gson.fromJson(result,TrueIndentListBean.class);
                // Read before the group check, so even an empty page updates whether more pages
                // exist.
                hasMore = trueIndentListBean.isHasmore();
                // This local list hides the field of the same name; only the response's groups are
                // used here.
                List<TrueIndentListBean.DatasBean.OrderGroupListBean> orderGroupListBeans = trueIndentListBean.getDatas().getOrder_group_list();
                // Example: groups A with o1 and o2, B with a null list, and C with o3 give
                // orderListBeans o1, o2, o3; B is skipped by the null-or-empty check.
                if (null != orderGroupListBeans && orderGroupListBeans.size() > 0){
                    for (int i = 0; i < orderGroupListBeans.size(); i++) {
                        if (null != orderGroupListBeans.get(i).getOrder_list() && orderGroupListBeans.get(i).getOrder_list().size() > 0){
                            for (int y = 0; y < orderGroupListBeans.get(i).getOrder_list().size(); y++) {
                                orderListBeans.add(orderGroupListBeans.get(i).getOrder_list().get(y));
                            }
                        }
                    }
                    // The adapter is built once; later loads only hand it the same list object
                    // again and ask it to redraw.
                    if (null == trueIndentEpAdapter){
                        trueIndentEpAdapter = new TrueIndentRefoundEpAdapter(context,orderListBeans,payClickListener,cancelClickListener);
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        lvIndent.setAdapter(trueIndentEpAdapter);
                    }else{
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        trueIndentEpAdapter.notifyDataSetChanged();
                    }
                    // Returning true consumes group clicks, so groups cannot be collapsed; the
                    // loop below then opens every group the adapter reports.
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
                }else{
                    if (null == trueIndentEpAdapter){
                        trueIndentEpAdapter = new TrueIndentRefoundEpAdapter(context,orderListBeans,payClickListener,cancelClickListener);
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        lvIndent.setAdapter(trueIndentEpAdapter);
                    }else{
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
                // Only a toast: the list, page and hasMore are left as they were.
                T.showShort(context, "网络出现异常");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment always reloads from page 1, and initData then discards pages
        // loaded by scrolling.
        page = 1;
        initData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        initData();
        // The refresh indicator is closed after a fixed 1500 ms, whether or not the request has
        // answered by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may have left within the 1.5 s: the views are unbound.
                if (rlModulenameRefresh == null) {
                    return;
                }
                rlModulenameRefresh.endRefreshing();
            }
        },1500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns hasMore, which is true exactly when a page request was started here.
        if (hasMore){
            page++;
            loadMore();
        }
        return hasMore;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both view fields, which the pending callbacks check before touching any
        // view.
        ButterKnife.unbind(this);
    }

    /**
     * Same request as initData, but its orders are appended to orderListBeans instead of replacing
     * them, and it needs the adapter an earlier initData created.
     */
    private void loadMore() {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_order&op=order_list_v2&curpage=" + page);
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context,"key",""));
        requestParams.addBodyParameter("order_state","4");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The user may have left: onDestroyView has unbound the views.
                if (rlModulenameRefresh == null) {
                    return;
                }
                TrueIndentListBean trueIndentListBean = gson.fromJson(result,TrueIndentListBean.class);
                hasMore = trueIndentListBean.isHasmore();
                List<TrueIndentListBean.DatasBean.OrderGroupListBean> orderGroupListBeans = trueIndentListBean.getDatas().getOrder_group_list();
                // An empty or missing group list adds nothing and leaves the adapter alone;
                // onFinished still closes the loading footer.
                if (null != orderGroupListBeans && orderGroupListBeans.size() > 0){
                    for (int i = 0; i < orderGroupListBeans.size(); i++) {
                        if (null != orderGroupListBeans.get(i).getOrder_list() && orderGroupListBeans.get(i).getOrder_list().size() > 0){
                            for (int y = 0; y < orderGroupListBeans.get(i).getOrder_list().size(); y++) {
                                orderListBeans.add(orderGroupListBeans.get(i).getOrder_list().get(y));
                            }
                        }
                    }
                    // The adapter already holds this list object; handing it over again and
                    // notifying makes it redraw with the appended orders.
                    trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                    trueIndentEpAdapter.notifyDataSetChanged();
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
                // That page never came: ask for it again next time.
                page--;
                T.showShort(context, "网络出现异常");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request also gives its page number back: page 3 cancelled returns
                // page to 2, so the next gesture asks for 3 again.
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
