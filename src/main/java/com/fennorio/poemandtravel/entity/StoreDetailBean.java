/*
 * Store page response: datas.store_info describes one store, and datas.good_list lists its goods.
 * The store block holds the name, label, store_zy, phone, description, coordinates and slide
 * images. Everything except the lists is a string, and nothing is assigned here, so any field
 * never filled stays null.
 */
package com.fennorio.poemandtravel.entity;

import java.util.List;

public class StoreDetailBean {
    private int code;
    private DatasEntity datas;

    public int getCode() {
        return code;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public static class DatasEntity {
        private StoreInfoEntity store_info;
        /**
         * Named good_list, unlike goods_list in ShopListBean; getGood_list returns it.
         */
        private List<GoodListEntity> good_list;

        public StoreInfoEntity getStore_info() {
            return store_info;
        }

        public List<GoodListEntity> getGood_list() {
            return good_list;
        }

        public static class StoreInfoEntity {
            private String store_name;
            private String store_label;
            private String store_zy;
            /**
             * store_phone is a raw string, and no format is checked.
             */
            private String store_phone;
            private String store_description;
            /**
             * Latitude and longitude are strings. Double.parseDouble throws on empty, non-numeric
             * or null text.
             */
            private String store_location_lat;
            private String store_location_lng;
            /**
             * A list of picture strings, separate from the single store_label.
             */
            private List<String> store_slide;

            public String getStore_name() {
                return store_name;
            }

            public String getStore_label() {
                return store_label;
            }

            public String getStore_zy() {
                return store_zy;
            }

            public String getStore_phone() {
                return store_phone;
            }

            public String getStore_description() {
                return store_description;
            }

            public String getStore_location_lat() {
                return store_location_lat;
            }

            public String getStore_location_lng() {
                return store_location_lng;
            }

            public List<String> getStore_slide() {
                return store_slide;
            }
        }

        /**
         * One goods row; gc_id_1, goods_id and the price all stay strings.
         */
        public static class GoodListEntity {
            private String gc_id_1;
            private String goods_id;
            private String goods_name;
            private String goods_price;
            private String goods_jingle;
            /**
             * goods_image_url is one picture and goods_photo is a list; nothing here links the
             * two.
             */
            private String goods_image_url;
            private List<String> goods_photo;

            public String getGc_id_1() {
                return gc_id_1;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_jingle() {
                return goods_jingle;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public List<String> getGoods_photo() {
                return goods_photo;
            }
        }
    }
}
