/*
 * Shows the user's orders, fetched page by page from a server, in an expandable list with
 * pull-to-refresh and load-more. onCreateView binds the views, sets up the refresh layout and
 * fetches page 1. onResume and a pull also reset page to 1 and refetch, replacing the list, while
 * load-more raises page and appends. The callbacks share the page counter, the hasMore flag, the
 * flattened orderListBeans list and an adapter created on the first successful reply. Each
 * callback first checks the bound layout field, which is null after onDestroyView, and then skips
 * all view work.
 */
package com.fennorio.poemandtravel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.activity.EvaluateActivity;
import com.fennorio.poemandtravel.adapter.TrueIndentEvaluateEpAdapter;
import com.fennorio.poemandtravel.adapter.TrueIndentEvaluateEpAdapter.CancelClickListener;
import com.fennorio.poemandtravel.adapter.TrueIndentEvaluateEpAdapter.PayClickListener;
import com.fennorio.poemandtravel.entity.TrueIndentListBean;
import com.fennorio.poemandtravel.entity.TrueIndentListBean.DatasBean.OrderGroupListBean;
import com.fennorio.poemandtravel.entity.TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressLint("ValidFragment")
public class TrueEvaluateFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Set by the constructor, which may pass null, and replaced with the real context in onAttach
     * before any view or request code uses it.
     */
    private Context context;
    @Bind(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;
    @Bind(R.id.lv_indent)
    ExpandableListView lvIndent;
    private PayClickListener payClickListener;
    private CancelClickListener cancelClickListener;
    private TrueIndentEvaluateEpAdapter trueIndentEpAdapter;
    /**
     * One-based page number sent as curpage; refresh resets it to 1, load-more raises it, and a
     * failed or cancelled load-more lowers it again.
     */
    private int page = 1;
    /**
     * Orders from every group, flattened into one list; the adapter is handed this same instance,
     * and click positions index into it.
     */
    private List<OrderListBean> orderListBeans = new ArrayList<>();
    /**
     * Server's hasmore flag from the last reply; it decides whether load-more sends a request.
     */
    private boolean hasMore;
    private Gson gson;

    /** For the system, which recreates the fragment without arguments; onAttach gives the context. */
    public TrueEvaluateFragment() {
        this(null);
    }

    public TrueEvaluateFragment(Context context) {
        this.context = context;
        gson = new Gson();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout attributes on the root are not applied against the
        // container.
        View view = inflater.inflate(R.layout.fragment_true_pay, null);
        ButterKnife.bind(this, view);
        // Must follow bind, because it uses the bound refresh layout field.
        initRefreshLayout(rlModulenameRefresh);
        initData();
        // Assigned after initData starts its request; xUtils delivers callbacks on the main
        // thread, so onSuccess cannot run before this method returns, and the adapter it creates
        // receives this listener rather than null.
        cancelClickListener = new CancelClickListener() {

            @Override
            public void myOnClick(int position, View v) {
                Intent intent = new Intent(context, EvaluateActivity.class);
                intent.putExtra("type", "2");
                // The position indexes orderListBeans, and the goods id, name and image are all
                // taken from the order's first goods entry.
                intent.putExtra("goods_id", orderListBeans.get(position).getExtend_order_goods().get(0).getGoods_id());
                intent.putExtra("order_id", orderListBeans.get(position).getOrder_id());
                intent.putExtra("goods_name", orderListBeans.get(position).getExtend_order_goods().get(0).getGoods_name());
                intent.putExtra("image", orderListBeans.get(position).getExtend_order_goods().get(0).getGoods_image_url());
                startActivity(intent);
            }
        };
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreateView on first display, so page 1 is requested twice
        // then; each reply clears the list before filling it, so the list is not doubled.
        page = 1;
        initData();
    }

    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        // Makes pulls call onBGARefreshLayoutBeginRefreshing and reaching the end call
        // onBGARefreshLayoutBeginLoadingMore.
        rlModulenameRefresh.setDelegate(this);
        refreshLayout.setIsShowLoadingMoreView(true);
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(context, true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.colorPrimary);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.refresh);
        moocStyleRefreshViewHolder.setSpringDistanceScale(0.2f);
        refreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    private void initData() {
        // The page number is put into the query string; the stored login key goes in the body,
        // defaulting to an empty string when none is saved.
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_order&op=order_list_v2&curpage=" + page);
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        requestParams.addBodyParameter("order_state", "3");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The user may have left: onDestroyView has unbound the views.
                if (rlModulenameRefresh == null) {
                    return;
                }
                // A refresh replaces the list rather than appending: with 20 orders shown after
                // one load-more, a pull returns to page 1's 10 orders.
                if (orderListBeans != null) {
                    orderListBeans.clear();
                }
                TrueIndentListBean trueIndentListBean = gson.fromJson(result, TrueIndentListBean.class);
                hasMore = trueIndentListBean.isHasmore();
                List<OrderGroupListBean> orderGroupListBeans = trueIndentListBean.getDatas().getOrder_group_list();
                if (orderGroupListBeans != null && orderGroupListBeans.size() > 0) {
                    // Groups whose order list is null or empty are skipped; groups with 2, 0 and 3
                    // orders give 5 entries.
                    for (int i = 0; i < orderGroupListBeans.size(); i++) {
                        if (orderGroupListBeans.get(i).getOrder_list() == null || orderGroupListBeans.get(i).getOrder_list().size() <= 0) {
                            continue;
                        } else {
                            for (int y = 0; y < orderGroupListBeans.get(i).getOrder_list().size(); y++) {
                                orderListBeans.add(orderGroupListBeans.get(i).getOrder_list().get(y));
                            }
                        }
                    }
                    // The adapter is created once, on the first successful reply; later replies
                    // only hand it the list again and notify it.
                    if (trueIndentEpAdapter == null) {
                        trueIndentEpAdapter = new TrueIndentEvaluateEpAdapter(context, orderListBeans, payClickListener, cancelClickListener);
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        lvIndent.setAdapter(trueIndentEpAdapter);
                    } else {
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        trueIndentEpAdapter.notifyDataSetChanged();
                    }
                    // Consume group clicks so the groups stay expanded
                    lvIndent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v,
                                                    int groupPosition, long id) {
                            return true;
                        }
                    });
                    // Every group is expanded again after the data changes, so all child rows stay
                    // visible.
                    for (int i = 0; i < trueIndentEpAdapter.getGroupCount(); i++) {
                        lvIndent.expandGroup(i);
                    }
                    rlModulenameRefresh.endRefreshing();
                } else {
                    // No groups came back; the list is already cleared, so the adapter shows it
                    // empty.
                    if (trueIndentEpAdapter == null) {
                        trueIndentEpAdapter = new TrueIndentEvaluateEpAdapter(context, orderListBeans, payClickListener, cancelClickListener);
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        lvIndent.setAdapter(trueIndentEpAdapter);
                    } else {
                        trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                        trueIndentEpAdapter.notifyDataSetChanged();
                    }
                    lvIndent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v,
                                                    int groupPosition, long id) {
                            return true;
                        }
                    });
                    for (int i = 0; i < trueIndentEpAdapter.getGroupCount(); i++) {
                        lvIndent.expandGroup(i);
                    }
                    rlModulenameRefresh.endRefreshing();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shows a short error message; onFinished then ends the refresh animation.
                T.showShort(context, "网络出现异常");
            }

            // Nothing to undo: onFinished still ends the refresh.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel alike: a failed refresh
                // is ended here too.
                if (rlModulenameRefresh == null) {
                    return;
                }
                rlModulenameRefresh.endRefreshing();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull starts again from the first page, and initData clears the old rows.
        page = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A false return means no request was sent, so the layout has no load-more to wait for.
        if (hasMore) {
            page++;
            loadMore();
        }
        return hasMore;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets both view fields to null, which every network callback tests before
        // touching views.
        ButterKnife.unbind(this);
    }

    /**
     * Requests the page already advanced by onBGARefreshLayoutBeginLoadingMore and appends its
     * orders without clearing; it uses the adapter created by an earlier initData success.
     */
    private void loadMore() {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_order&op=order_list_v2&curpage=" + page);
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        requestParams.addBodyParameter("order_state", "3");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The user may have left: onDestroyView has unbound the views.
                if (rlModulenameRefresh == null) {
                    return;
                }
                TrueIndentListBean trueIndentListBean = gson.fromJson(result, TrueIndentListBean.class);
                hasMore = trueIndentListBean.isHasmore();
                List<OrderGroupListBean> orderGroupListBeans = trueIndentListBean.getDatas().getOrder_group_list();
                // When no groups come back nothing is appended, and onFinished alone ends the
                // loading-more state.
                if (orderGroupListBeans != null && orderGroupListBeans.size() > 0) {
                    for (int i = 0; i < orderGroupListBeans.size(); i++) {
                        if (orderGroupListBeans.get(i).getOrder_list() == null || orderGroupListBeans.get(i).getOrder_list().size() <= 0) {
                            continue;
                        } else {
                            for (int y = 0; y < orderGroupListBeans.get(i).getOrder_list().size(); y++) {
                                orderListBeans.add(orderGroupListBeans.get(i).getOrder_list().get(y));
                            }
                        }
                    }
                    trueIndentEpAdapter.setOrderListBeans(orderListBeans);
                    trueIndentEpAdapter.notifyDataSetChanged();
                    lvIndent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v,
                                                    int groupPosition, long id) {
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
            public void onCancelled(CancelledException cex) {
                // Undoes the increment as onError does: if page 2 is cancelled, page drops back to
                // 1 and the next load-more asks for page 2 again.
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
