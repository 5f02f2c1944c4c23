/*
 * Feeds a ListView with review rows taken from a list of GoodsCommentsListBean.DatasBean. getView
 * inflates item_goods_comment only when no row is recycled and keeps a ButterKnife-bound
 * ViewHolder in the row's tag. On every call it rewrites all four texts: name, score with 分,
 * content and a formatted date. Because of that, a reused row never keeps the previous item's
 * text.
 */
package com.fennorio.poemandtravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.GoodsCommentsListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/*评价列表*/
public class GoodsCommentAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsCommentsListBean.DatasBean> list;

    public GoodsCommentAdapter(Context context, List<GoodsCommentsListBean.DatasBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only swaps the reference. The ListView redraws after the caller calls
     * notifyDataSetChanged().
     */
    public void setList(List<GoodsCommentsListBean.DatasBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows and getItem never touches
        // the null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_comment, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        GoodsCommentsListBean.DatasBean bean = list.get(position);
        viewHolder.tvCommentName.setText(bean.getGeval_frommembername());
        // A null score renders as "null分" through string concatenation.
        viewHolder.tvCommentScore.setText(bean.getGeval_scores() + "分");
        viewHolder.tvCommentContent.setText(bean.getGeval_content());
        // 评价时间为秒级时间戳
        viewHolder.tvCommentTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(bean.getGeval_addtime()) * 1000)));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_comment_name)
        TextView tvCommentName;
        @Bind(R.id.tv_comment_score)
        TextView tvCommentScore;
        @Bind(R.id.tv_comment_content)
        TextView tvCommentContent;
        @Bind(R.id.tv_comment_time)
        TextView tvCommentTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
