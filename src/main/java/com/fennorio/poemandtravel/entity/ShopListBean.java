/*
 * Paged goods response: an int code, a hasmore flag and datas.goods_list.
 */
package com.fennorio.poemandtravel.entity;

import com.fennorio.poemandtravel.activity.HotelEatListBean;

import java.util.List;

/*商城商品列表*/
public class ShopListBean {
    private int code;
    private boolean hasmore;
    private DatasEntity datas;

    public int getCode() {
        return code;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public static class DatasEntity {
        private List<GoodsListEntity> goods_list;

        public List<GoodsListEntity> getGoods_list() {
            return goods_list;
        }

        /**
         * Adds no fields. Every getter comes from HotelEatListBean.DatasBean.GoodsListBean, so
         * this type only names the list element.
         */
        public static class GoodsListEntity extends HotelEatListBean.DatasBean.GoodsListBean {
        }
    }
}
