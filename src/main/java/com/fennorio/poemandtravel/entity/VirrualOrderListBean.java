/*
 * Holds one page of order-list results as nested read-only beans: a top-level hasmore flag and a
 * DatasBean that wraps the list of OrderListBean rows. Nothing in these classes assigns a field,
 * so every getter returns whatever was stored from outside, or null and false by default.
 */
package com.fennorio.poemandtravel.entity;

import java.util.List;

public class VirrualOrderListBean {
    /**
     * Exposed only through isHasmore; it stays false unless filled in from outside.
     */
    private boolean hasmore;
    /**
     * May be null, and so may its list; reach rows through getDatas().getOrder_list() and check
     * both levels first.
     */
    private DatasBean datas;

    public boolean isHasmore() {
        return hasmore;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        /**
         * One row; every value except is_complain is text, so amounts, counts and times must be
         * parsed before arithmetic or comparison, and any of them may be null.
         */
        public static class OrderListBean {
            private String order_id;
            private String order_sn;
            private String order_amount;
            private String buyer_msg;
            private String order_state_text;
            private String goods_id;
            private String goods_name;
            private String goods_image_url;
            private String store_name;
            private String add_time;
            private String goods_num;
            private String vr_code;
            private String evaluation_state;
            private boolean is_complain;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getBuyer_msg() {
                return buyer_msg;
            }

            public String getOrder_state_text() {
                return order_state_text;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getVr_code() {
                return vr_code;
            }

            public String getEvaluation_state() {
                return evaluation_state;
            }

            public boolean isIs_complain() {
                return is_complain;
            }
        }
    }
}
