/*
 * Reuses the parent comment fragment for one goods item by rewriting the request address the
 * parent builds.
 */
package com.fennorio.poemandtravel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 商品评价：与店铺评价同一页面、列表和分页，按 eva_level 取一件商品的评价。
 */
@SuppressLint("ValidFragment")
public class GoodsGoodFragment extends StoreGoodFragment {

    public GoodsGoodFragment(Context context, int type, String goodsId) {
        super(context, type, goodsId);
    }

    public GoodsGoodFragment() {
    }

    @Override
    String commentUrl(String storeCommentUrl) {
        // Example: act=store&op=store_comment&store_id=7 becomes
        // act=goods&op=goods_evaluate&goods_id=7; an absent substring is left as is.
        return storeCommentUrl.replace("act=store&op=store_comment", "act=goods&op=goods_evaluate").replace("&store_id=", "&goods_id=");
    }
}
