/*
 * Shows favourited stores in a ListView, one row per StoreCollectBean.DatasBean, with the store's
 * picture, name and address plus a cancel text. getView keeps hand-found views in a ViewHolder
 * stored in the row tag. Every cancel view gets the same CancelClickListener, with the row
 * position as its tag. CancelClickListener turns a click back into that position, so myOnClick can
 * look up the entry in the list passed to the constructor.
 */
package com.fennorio.poemandtravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.StoreCollectBean;

import java.util.List;

/**
 * 收藏店铺列表：每行显示店铺图片、名称、地址和取消收藏按钮
 */
public class StoreCollectAdapter extends BaseAdapter {
    private Context context;
    private List<StoreCollectBean.DatasBean> datas;
    private CancelClickListener cancelClickListener;

    public StoreCollectAdapter(Context context, List<StoreCollectBean.DatasBean> datas, CancelClickListener cancelClickListener) {
        this.context = context;
        this.datas = datas;
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public int getCount() {
        // datas must be non-null; there is no empty fallback as in GoodsCommentAdapter.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_store_collect, null);
            viewHolder = new ViewHolder();
            viewHolder.storeIcon = (ImageView) convertView.findViewById(R.id.iv_store_collect_icon);
            viewHolder.storeName = (TextView) convertView.findViewById(R.id.tv_store_collect_name);
            viewHolder.storeAddress = (TextView) convertView.findViewById(R.id.tv_store_collect_address);
            viewHolder.tvCancel = (TextView) convertView.findViewById(R.id.tv_store_collect_cancel);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        // Each entry must carry a store object, or the reads below throw NullPointerException.
        StoreCollectBean.StoreBean store = datas.get(position).getStore();
        // store_label is used as the image address for Glide.
        Glide.with(context).load(store.getStore_label()).into(viewHolder.storeIcon);
        viewHolder.storeName.setText(store.getStore_name());
        viewHolder.storeAddress.setText(store.getStore_address());
        viewHolder.tvCancel.setOnClickListener(cancelClickListener);
        // Re-tagged on every bind because a recycled row may now show a different position. A
        // stale tag would send the click to the wrong entry.
        viewHolder.tvCancel.setTag(position);
        return convertView;
    }

    static class ViewHolder {
        ImageView storeIcon;
        TextView storeName, storeAddress, tvCancel;
    }

    public static abstract class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Relies on the tag set in getView. A view with a non-Integer tag fails here with
            // ClassCastException, and an untagged one with NullPointerException on unboxing.
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
