/*
 * Flat cart listing under datas.cart_list. Each CartListBean row repeats its store id and name, so
 * any per-store grouping has to compare store_id across rows.
 */
package com.fennorio.poemandtravel.entity;

import java.util.List;

/*购物车列表*/
public class ShopCartListBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<CartListBean> cart_list;

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public static class CartListBean {
            private String cart_id;
            private String store_id;
            private String store_name;
            private String goods_image_url;
            private String goods_name;
            /**
             * Quantity, unit price and line total all arrive as strings. Parse them before
             * arithmetic; Integer.parseInt and Double.parseDouble throw on empty or null values.
             */
            private String goods_num;
            private String goods_price;
            /**
             * goods_sum is taken as sent; nothing here checks it against quantity times price.
             */
            private String goods_sum;

            public String getCart_id() {
                return cart_id;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_sum() {
                return goods_sum;
            }
        }
    }
}
