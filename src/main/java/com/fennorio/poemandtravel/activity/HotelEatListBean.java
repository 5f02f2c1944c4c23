/*
 * Gson target for the hotel dining list response. It maps datas.goods_list to a list of items,
 * each exposing id, name, price, image URL, slogan, good-rating value and review count through
 * read-only getters.
 */
package com.fennorio.poemandtravel.activity;

import java.util.List;

/*酒店餐饮列表*/
public class HotelEatListBean {
    /**
     * Gson sets this field by reflection; it is null if the JSON lacks "datas".
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * The field name must match the JSON key "goods_list"; it is null when that key is absent.
         */
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            /**
             * Every value, prices and counts included, is held as a String, so callers convert it
             * themselves before doing arithmetic.
             */
            private String goods_id;
            private String goods_name;
            private String goods_price;
            private String goods_image_url;
            private String goods_jingle;
            private String evaluation_good_star;
            private String evaluation_count;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getGoods_jingle() {
                return goods_jingle;
            }

            public String getEvaluation_good_star() {
                return evaluation_good_star;
            }

            public String getEvaluation_count() {
                return evaluation_count;
            }
        }
    }
}
