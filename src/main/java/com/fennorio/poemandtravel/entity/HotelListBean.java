/*
 * Paged store list: an int code, a hasmore flag and datas.store_list. Each store entry carries an
 * id, name, address, label, star rating, lowest price and evaluation count.
 */
package com.fennorio.poemandtravel.entity;

import java.util.List;

/*酒店、景区列表（act=shop）返回的数据*/
public class HotelListBean {
    private int code;
    /**
     * Only a flag. Nothing here counts pages, so the caller decides when to ask for the next one.
     */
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
        private List<StoreListEntity> store_list;

        public List<StoreListEntity> getStore_list() {
            return store_list;
        }

        public static class StoreListEntity {
            private String store_id;
            private String store_name;
            private String store_address;
            private String store_label;
            /**
             * store_star and min_price are strings, while eval_num alone is an int and reads 0
             * when unset.
             */
            private String store_star;
            private String min_price;
            private int eval_num;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_address() {
                return store_address;
            }

            public String getStore_label() {
                return store_label;
            }

            public String getStore_star() {
                return store_star;
            }

            public String getMin_price() {
                return min_price;
            }

            public int getEval_num() {
                return eval_num;
            }
        }
    }
}
