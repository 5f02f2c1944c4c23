/*
 * Detail response for one product: datas bundles its image list, the goods_info block, the owning
 * store's details and a relate_goods list. The nested classes follow the response keys, and every
 * value is a String unless declared otherwise. No setter or constructor assigns anything here, so
 * a field that is never filled stays null.
 */
package com.fennorio.poemandtravel.entity;

import java.util.List;

public class GoodsInfosBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * Plain image strings, kept in the order received. No default list is created, so this is
         * null unless filled.
         */
        private List<String> goods_image;
        private GoodsInfoBean goods_info;
        private StoreInfoBean store_info;
        /**
         * GoodsListAdapter takes this list, and that adapter's getCount needs it to be non-null.
         */
        private List<RelateGoodsBean> relate_goods;

        public List<String> getGoods_image() {
            return goods_image;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public List<RelateGoodsBean> getRelate_goods() {
            return relate_goods;
        }

        public static class GoodsInfoBean {
            private String goods_name;
            /**
             * Market price and selling price are both strings. Parse them before comparing or
             * subtracting.
             */
            private String goods_marketprice;
            private String goods_price;
            /**
             * Sales count and stock are strings too, so numeric checks need parsing first.
             */
            private String goods_salenum;
            private String goods_storage;
            private String goods_jingle;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_marketprice() {
                return goods_marketprice;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_salenum() {
                return goods_salenum;
            }

            public String getGoods_storage() {
                return goods_storage;
            }

            public String getGoods_jingle() {
                return goods_jingle;
            }
        }

        public static class StoreInfoBean {
            private String store_id;
            private String store_name;
            private String avatar;
            private String store_phone;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getStore_phone() {
                return store_phone;
            }
        }

        /**
         * GoodsListAdapter reads goods_image_url, goods_name and goods_price for each row;
         * goods_id is not read there.
         */
        public static class RelateGoodsBean {
            private String goods_id;
            private String goods_name;
            private String goods_price;
            private String goods_image_url;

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
        }
    }
}
