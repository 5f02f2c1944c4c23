/*
 * Lists the user's virtual orders requested with order_state 2, with pull to refresh, paging on
 * pull-up, and a pay and a cancel action on each row. The first page is loaded from onResume, from
 * a pull down, and again after a successful cancel. Its callback builds or refills the adapter and
 * sets page to 2, while the load-more callback appends rows and advances page for as long as
 * hasmore was true. Pay opens RoomPayActivity with the row's order details. Cancel asks for
 * confirmation, posts the cancel request and reloads the list on success.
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
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.activity.RoomPayActivity;
import com.fennorio.poemandtravel.adapter.VirtualPayListAdapter;
import com.fennorio.poemandtravel.entity.CollectErrorBean;
import com.fennorio.poemandtravel.entity.VirrualOrderListBean;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.T;
import com.fennorio.poemandtravel.utils.Utils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 虚拟商品 待付款
 */
public class VirtualPayFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.lv_indent)
    ListView lvIndent;
    @Bind(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;

    private VirtualPayListAdapter virtualPayListAdapter;
    /**
     * Null until the first successful first-page answer, which tells onSuccess to build the
     * adapter. Both row listeners read from it by position.
     */
    private List<VirrualOrderListBean.DatasBean.OrderListBean> listBeanList;
    private Gson gson;
    private Context context;
    /**
     * Page to request next when loading more: 1 during a first-page request, 2 after it succeeds,
     * and one more after each appended page.
     */
    private int page = 1;
    /**
     * Starts false, so a pull-up before any answer only shows the no-more toast and ends the
     * loading view.
     */
    private boolean hasMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_virtual_pay, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        gson = new Gson();
        context = getContext();
        // No data is requested here; the first load comes from onResume, which runs after the view
        // is created.
        initRefreshLayout(rlModulenameRefresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning hasMore tells the layout whether a load is under way. When it is false, the
        // loading view is ended here, since no callback will end it.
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

    //-----------------------------------------------------网络请求
    /**
     * 初始化数据
     */
    private void initData() {
        // Resetting page makes the URL ask for curpage=1. The body carries the saved key, or an
        // empty string if none is saved, and order_state 2.
        page = 1;
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_vr_order&op=order_list_v2&curpage="+page);
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context,"key",""));
        requestParams.addBodyParameter("order_state", "2");
        x.http().post(requestParams, callback);
    }

    private void loadMore() {
        // Asks for the current page and leaves page alone; only a successful answer advances it,
        // so a failure asks for the same page again.
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_vr_order&op=order_list_v2&curpage="+page);
        requestParams.addBodyParameter("key",PreferenceUtils.getPrefString(context,"key",""));
        requestParams.addBodyParameter("order_state", "2");
        x.http().post(requestParams, callbackLoadMore);
    }


    Callback.CacheCallback<String> callback = new Callback.CacheCallback<String>() {
        @Override
        public boolean onCache(String result) {
            // Returning false declines any cached result, so only the network answer fills the
            // list.
            return false;
        }

        @Override
        public void onSuccess(String result) {
            // The user may have left: onDestroyView has unbound the views.
            if (rlModulenameRefresh == null) {
                return;
            }
            // A response containing "error" anywhere in its text lands here and leaves the list,
            // hasMore and page unchanged.
            if(result.contains("error")){
                Utils.showErrorDiaolog(context, "加载出现错误，请刷新");
            }else{
                VirrualOrderListBean virrualOrderListBean = gson.fromJson(result, VirrualOrderListBean.class);
                hasMore = virrualOrderListBean.isHasmore();
                // The next page is the second, even when two first-page answers arrive
                // (a refresh or a cancel may overlap the load that onResume starts).
                page = 2;
                if (listBeanList!=null){
                    // The new first page replaces the whole list, dropping any rows appended by
                    // earlier load-more calls.
                    listBeanList = virrualOrderListBean.getDatas().getOrder_list();
                    virtualPayListAdapter.setListBeanList(listBeanList);
                    virtualPayListAdapter.notifyDataSetChanged();
                    rlModulenameRefresh.endRefreshing();
                }else {
                    listBeanList = virrualOrderListBean.getDatas().getOrder_list();
                    // The listeners given to the adapter read listBeanList by position, so the
                    // adapter and this field must share one list.
                    virtualPayListAdapter = new VirtualPayListAdapter(context, listBeanList, payClickListener, cancelClickListener);
                    lvIndent.setAdapter(virtualPayListAdapter);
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
                // Trace: after a first-page answer page is 2, the first load-more asks for
                // curpage=2 and leaves page at 3, and the next asks for curpage=3.
                page++;
                // Rows are appended to the list the adapter already holds, then handed to it again
                // before it is notified.
                for (int i=0;i<virrualOrderListBean.getDatas().getOrder_list().size();i++){
                    listBeanList.add(virrualOrderListBean.getDatas().getOrder_list().get(i));
                }
                virtualPayListAdapter.setListBeanList(listBeanList);
                virtualPayListAdapter.notifyDataSetChanged();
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

    //待付款
    private VirtualPayListAdapter.PayClickListener payClickListener = new VirtualPayListAdapter.PayClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            Intent intent = new Intent(context, RoomPayActivity.class);
            intent.putExtra("order_id", listBeanList.get(position).getOrder_id());
            intent.putExtra("order_sn", listBeanList.get(position).getOrder_sn());
            // order_amount is a string parsed to a double extra; if it is not a number,
            // Double.parseDouble throws NumberFormatException and no screen opens.
            intent.putExtra("order_amount", Double.parseDouble(listBeanList.get(position).getOrder_amount()));
            intent.putExtra("buyer_msg", listBeanList.get(position).getBuyer_msg());
            startActivity(intent);
        }
    };

    //取消
    private VirtualPayListAdapter.CancelClickListener cancelClickListener = new VirtualPayListAdapter.CancelClickListener() {
        @Override
        public void myOnClick(final int position, View v) {

            // Only the confirm button gets a listener that sends the cancel request. The dialog
            // stays open until that request answers with success or error.
            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
            sweetAlertDialog.setTitleText("提示");
            sweetAlertDialog.setContentText("您确定要取消订单么？");
            sweetAlertDialog.setConfirmText("确定");
            sweetAlertDialog.setCancelText("取消");
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_vr_order&op=order_cancel");
                    requestParams.addBodyParameter("key",PreferenceUtils.getPrefString(context,"key",""));
                    // position is read when confirm is pressed, so it indexes whatever
                    // listBeanList holds at that moment.
                    requestParams.addBodyParameter("order_id", listBeanList.get(position).getOrder_id());
                    x.http().post(requestParams, new Callback.CacheCallback<String>() {
                        @Override
                        public boolean onCache(String result) {
                            return false;
                        }

                        @Override
                        public void onSuccess(String result) {
                            // An answer containing "error" is parsed as CollectErrorBean, and its
                            // datas error text is shown in the error dialog.
                            if(result.contains("error")){
                                sweetAlertDialog.dismiss();
                                CollectErrorBean collectErrorBean = gson.fromJson(result,CollectErrorBean.class);
                                Utils.showErrorDiaolog(context,collectErrorBean.getDatas().getError());
                            }else{
                                // After a successful cancel the first page is fetched again, so
                                // the cancelled order leaves the list through the normal refresh
                                // path.
                                sweetAlertDialog.dismiss();
                                //重新获取待付款订单数据
                                initData();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // The dialog is closed on a network failure too, so it never stays
                            // open after the request ends in success or error.
                            sweetAlertDialog.dismiss();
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

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, including coming back from RoomPayActivity, so the
        // list reflects payments made there.
        initData();
    }
}
