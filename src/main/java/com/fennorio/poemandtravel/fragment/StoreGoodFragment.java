/*
 * Lists a store's comments for one evaluation level in a pull-to-refresh list with paging. type
 * picks the eva_level and goods_id supplies the store when initData builds url, which commentUrl
 * may rewrite; initData then loads page 1 into list with a new GoodsCommentAdapter. A pull-down
 * resets page and runs initData again. A pull-up calls loadMore while the last reply's hasmore
 * flag is true, and loadMore appends the next page to list. url, page, list and hasmore are shared
 * by both request paths, so loadMore needs a prior successful initData.
 */
package com.fennorio.poemandtravel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.fennorio.poemandtravel.adapter.GoodsCommentAdapter;
import com.fennorio.poemandtravel.entity.GoodsCommentsListBean;
import com.fennorio.poemandtravel.utils.T;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressLint("ValidFragment")
public class StoreGoodFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @Bind(R.id.lv_comment)
    ListView lvComment;
    @Bind(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;
    /**
     * Holds the rows of the current adapter; initData replaces the list and loadMore appends to
     * it.
     */
    private List<GoodsCommentsListBean.DatasBean> list;
    private String goods_id;
    private Gson gson;
    private Context context;
    /**
     * Number of the last requested page, appended to url. initData uses 1, loadMore raises it, and
     * a failed or cancelled page lowers it again.
     */
    private int page = 1;
    /**
     * Copied from each successful reply and false until the first one arrives, so a pull-up before
     * that loads nothing.
     */
    private boolean hasmore;
    private GoodsCommentAdapter goodsCommentAdapter;
    private int type;
    /**
     * Base url ending in "&curpage=", built by initData and reused by loadMore.
     */
    private String url;

    public StoreGoodFragment(Context context, int type, String storeId) {
        this.context = context;
        this.type = type;
        this.goods_id = storeId;
        this.gson = new Gson();
        // Kept for the system, which recreates the fragment without them.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("goods_id", storeId);
        setArguments(args);
    }

    /**
     * Delegation stores type 0 and a null goods_id in the arguments, and onAttach then reads them
     * back.
     */
    public StoreGoodFragment() {
        this(null, 0, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Arguments override the constructor values, so a recreated instance recovers type and
        // goods_id. getArguments must be non-null, which both constructors ensure.
        this.type = getArguments().getInt("type");
        this.goods_id = getArguments().getString("goods_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_comment, null); //添加布局

        ButterKnife.bind(this, view);
        // The refresh layout is set up before the first request so that its delegate is in place
        // when the user pulls.
        initRefreshLayout(rlModulenameRefresh);
        initData();
        return view;
    }

    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        // Registering this fragment routes pull-down and pull-up gestures to the two delegate
        // methods below.
        rlModulenameRefresh.setDelegate(this);
        refreshLayout.setIsShowLoadingMoreView(true);

        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(context, true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.colorPrimary);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.refresh);
        moocStyleRefreshViewHolder.setSpringDistanceScale(0.2f);
        refreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        if (list != null) {
            // Clearing the list and resetting page to 1 makes the refresh start over from the
            // first page; initData then replaces list with the reply's rows.
            list.clear();
            page = 1;
            initData();
            // The spinner stops after a fixed 1500 ms, not when the reply arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.endRefreshing();
                }
            }, 1500);
        } else {
            // The first load failed or returned an error: ask for the first page again.
            initData();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.endRefreshing();
                }
            }, 1500);
        }


    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {

        // For example, if page 1 returns hasmore true, a pull-up loads page 2. Once a reply says
        // false, further pulls only show the toast.
        if (hasmore) {
            loadMore();
        } else
            T.showShort(context, "已经没有更多评论了");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.endLoadingMore();
            }
        }, 1500);

        // The layout receives hasmore as the answer to whether a load-more is running.
        return hasmore;
    }


    private void initData() {
        // type 1, 2 or 3 selects the eva_level with the same number. Other values match no case,
        // and url keeps its earlier value.
        switch (type) {
            case 1:
                url = "https://203.0.113.10/app/index.php?act=store&op=store_comment&eva_level=1&store_id=" + goods_id + "&curpage=";
                break;
            case 2:
                url = "https://203.0.113.10/app/index.php?act=store&op=store_comment&eva_level=2&store_id=" + goods_id + "&curpage=";
                break;
            case 3:

                url = "https://203.0.113.10/app/index.php?act=store&op=store_comment&eva_level=3&store_id=" + goods_id + "&curpage=";
                break;
        }
        // commentUrl runs on the finished base url, so later loadMore pages use its result as
        // well.
        url = commentUrl(url);
        // For example, page 1 makes the request end in "&curpage=1".
        RequestParams requestParams = new RequestParams(url + page);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The user may have left: onDestroyView has unbound the views.
                if (lvComment == null) {
                    return;
                }
                // A reply that contains "error" anywhere is ignored, which keeps the previous list
                // and hasmore.
                if (!result.contains("error")) {
                    GoodsCommentsListBean goodsCommentsListBean = gson.fromJson(result, GoodsCommentsListBean.class);
                    hasmore = goodsCommentsListBean.isHasmore();
                    list = goodsCommentsListBean.getDatas();
                    // Each first-page load builds a new adapter, and that adapter is the one
                    // loadMore later updates.
                    goodsCommentAdapter = new GoodsCommentAdapter(context, list);
                    lvComment.setAdapter(goodsCommentAdapter);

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

    /** The comment list url of this page; GoodsGoodFragment asks for one goods' comments instead. */
    String commentUrl(String storeCommentUrl) {
        return storeCommentUrl;
    }

    private void loadMore() {
        // 加载下一页
        page++;
        RequestParams requestParams = new RequestParams(
                url + page);
        // goods_id is also sent as a POST body parameter; the first-page GET sends no body.
        requestParams.addBodyParameter("goods_id", goods_id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The user may have left: onDestroyView has unbound the views.
                if (lvComment == null) {
                    return;
                }
                if (!result.contains("error")) {
                    GoodsCommentsListBean goodsCommentsListBean = gson.fromJson(result, GoodsCommentsListBean.class);
                    hasmore = goodsCommentsListBean.isHasmore();
                    lvComment.setAdapter(goodsCommentAdapter);
                    // Each new row is appended to list in reply order, so page 2 rows follow page
                    // 1 rows; setList then hands the grown list back to the adapter before the
                    // refresh.
                    for (int i = 0; i < goodsCommentsListBean.getDatas().size(); i++) {
                        list.add(goodsCommentsListBean.getDatas().get(i));
                    }
                    goodsCommentAdapter.setList(list);
                    goodsCommentAdapter.notifyDataSetChanged();
                }
            }

            // A failed page is asked again on the next pull-up.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                T.showShort(context, "网络出现异常");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled page also rolls page back, so the next pull-up asks for the same
                // number.
                page--;
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
