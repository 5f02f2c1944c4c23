/*
 * Favourite stores response: datas lists DatasBean entries, each pairing a fav_id with the
 * StoreBean that StoreCollectAdapter renders.
 */
package com.fennorio.poemandtravel.entity;

import java.util.List;

public class StoreCollectBean {
    private int code;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * StoreCollectAdapter does not read fav_id. Given the clicked position from
         * CancelClickListener, getDatas().get(position).getFav_id() reaches it.
         */
        private String fav_id;
        private StoreBean store;

        public String getFav_id() {
            return fav_id;
        }

        public StoreBean getStore() {
            return store;
        }
    }

    /**
     * Declared beside DatasBean, not inside it. The adapter uses store_label as the image address.
     */
    public static class StoreBean {
        private String store_id;
        private String store_name;
        private String sc_id;
        private String store_label;
        private String store_address;

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getSc_id() {
            return sc_id;
        }

        public String getStore_label() {
            return store_label;
        }

        public String getStore_address() {
            return store_address;
        }
    }
}
