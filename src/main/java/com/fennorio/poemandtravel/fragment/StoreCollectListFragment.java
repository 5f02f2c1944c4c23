/*
 * Shows the user's favorite stores in a list and lets them open or remove one. initDate posts the
 * saved "key" preference to the favorites list endpoint, parses the reply with Gson into datas,
 * and gives that list to a new StoreCollectAdapter. The adapter reports remove taps to
 * cancelClickListener, which asks for confirmation and then calls delete; a successful delete runs
 * initDate again to rebuild the list. Row clicks read the same datas field, so they depend on the
 * latest list reply having arrived.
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
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.activity.HotelActivity;
import com.fennorio.poemandtravel.activity.ScenicActivity;
import com.fennorio.poemandtravel.adapter.StoreCollectAdapter;
import com.fennorio.poemandtravel.entity.StoreCollectBean;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.Utils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressLint("ValidFragment")
public class StoreCollectListFragment extends Fragment {


    @Bind(R.id.lv_Store)
    ListView lvStore;
    /**
     * Replaced by the attaching context in onAttach, so the constructor value matters only until
     * then.
     */
    private Context context;
    private Gson gson;
    private List<StoreCollectBean.DatasBean> datas;
    private StoreCollectAdapter storeCollectAdapter;


    /**
     * Both constructor paths create Gson here, because the no-argument constructor delegates with
     * a null context.
     */
    public StoreCollectListFragment(Context context) {
        this.context = context;
        this.gson = new Gson();
    }

    public StoreCollectListFragment() {
        this(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_collect_list, null); //添加布局

        ButterKnife.bind(this, view);

        // The request is asynchronous, so the list stays empty until its callback sets an adapter.
        initDate();

        lvStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The store's sc_id picks the screen: "2" opens HotelActivity and "3" opens
                // ScenicActivity, each with the store_id extra. Any other value, including null,
                // shows the closed-store dialog.
                if ("2".equals(datas.get(position).getStore().getSc_id())) {
                    Intent intent = new Intent(context, HotelActivity.class);
                    intent.putExtra("store_id", datas.get(position).getStore().getStore_id());
                    startActivity(intent);
                } else if ("3".equals(datas.get(position).getStore().getSc_id())) {
                    Intent intent = new Intent(context, ScenicActivity.class);
                    intent.putExtra("store_id", datas.get(position).getStore().getStore_id());
                    startActivity(intent);
                } else
                    Utils.showErrorDiaolog(context, "对不起，该店铺已关闭！");
            }
        });

        return view;
    }

    private void initDate() {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_favorites&op=fav_store_list&curpage=1");
        // The saved login key is sent as a body parameter, or an empty string when none is stored.
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Any reply text that contains "error" counts as a failure and leaves the current
                // adapter in place.
                if (result.contains("error"))
                    Utils.showErrorDiaolog(context, "获取数据出错！");
                else {
                    StoreCollectBean storeCollectBean = gson.fromJson(result, StoreCollectBean.class);
                    datas = storeCollectBean.getDatas();
                    // A null or empty datas list takes the else branch, so no adapter is built for
                    // zero rows.
                    if (datas != null && datas.size() > 0) {
                        // Each successful load builds a new adapter, which is how the reload after
                        // a delete shows the shorter list.
                        storeCollectAdapter = new StoreCollectAdapter(context, datas, cancelClickListener);
                        lvStore.setAdapter(storeCollectAdapter);
                    } else {
                        // drop rows left over from the previous list
                        lvStore.setAdapter(null);
                        Utils.showErrorDiaolog(context, "您还没有收藏店铺哦！");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
     * Handed to every adapter built in initDate; the dialog's confirm button is the only path that
     * reaches delete.
     */
    private StoreCollectAdapter.CancelClickListener cancelClickListener = new StoreCollectAdapter.CancelClickListener() {
        @Override
        public void myOnClick(final int position, View v) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
            sweetAlertDialog.setTitleText("提示");
            sweetAlertDialog.setContentText("您确定要移除收藏店铺么？");
            sweetAlertDialog.setConfirmText("确定");
            sweetAlertDialog.setCancelText("取消");
            sweetAlertDialog.show();
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    // position is the row index the adapter reported, and delete resolves it
                    // against datas before any reload replaces the list.
                    delete(position);
                }
            });
        }
    };


    private void delete(int position) {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_favorites&op=favorites_del");
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        // fav_id is read from datas synchronously, so it refers to the list the user saw when
        // confirming.
        requestParams.addBodyParameter("fav_id", datas.get(position).getFav_id());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Any success reply, whatever its text, triggers a full reload of the list rather
                // than removing the row locally.
                initDate();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls lvStore through the view binder; the next onCreateView binds it again.
        ButterKnife.unbind(this);
    }
}
