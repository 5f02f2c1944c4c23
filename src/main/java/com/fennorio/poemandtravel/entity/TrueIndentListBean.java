/*
 * Order list response nested three deep: datas.order_group_list holds groups, and each group's
 * order_list holds OrderListBean orders. Each order's extend_order_goods holds its goods lines.
 * Orders and goods lines implement Serializable, so a whole order can be passed on together with
 * its goods. hasmore is the paging flag.
 */
package com.fennorio.poemandtravel.entity;

import java.io.Serializable;
import java.util.List;

public class TrueIndentListBean {
    /**
     * Reports whether another page exists; nothing here tracks the current page.
     */
    private boolean hasmore;
    private DatasBean datas;

    public boolean isHasmore() {
        return hasmore;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<OrderGroupListBean> order_group_list;

        public List<OrderGroupListBean> getOrder_group_list() {
            return order_group_list;
        }

        /**
         * A group only wraps a list of orders and carries no fields of its own.
         */
        public static class OrderGroupListBean {
            private List<OrderListBean> order_list;

            public List<OrderListBean> getOrder_list() {
                return order_list;
            }

            /*待付款页把订单整个传给付款页面*/
            public static class OrderListBean implements Serializable {
                private String order_id;
                private String order_sn;
                private String state_desc;
                private String store_name;
                /**
                 * goods_amount and order_amount are separate strings; this class does not derive
                 * one from the other.
                 */
                private String goods_amount;
                private String order_amount;
                private String shipping_code;
                /**
                 * A primitive boolean, so it reads false when never set.
                 */
                private boolean if_deliver;
                /**
                 * Serializing an order also serializes this list, which works because
                 * ExtendOrderGoodsBean implements Serializable. The list object itself must also
                 * be a serializable List implementation, or writing throws
                 * NotSerializableException.
                 */
                private List<ExtendOrderGoodsBean> extend_order_goods;

                public String getOrder_id() {
                    return order_id;
                }

                public String getOrder_sn() {
                    return order_sn;
                }

                public String getState_desc() {
                    return state_desc;
                }

                public String getStore_name() {
                    return store_name;
                }

                public String getGoods_amount() {
                    return goods_amount;
                }

                public String getOrder_amount() {
                    return order_amount;
                }

                public String getShipping_code() {
                    return shipping_code;
                }

                public boolean isIf_deliver() {
                    return if_deliver;
                }

                public List<ExtendOrderGoodsBean> getExtend_order_goods() {
                    return extend_order_goods;
                }

                /**
                 * One goods line of an order. Quantity and price are strings, so totals need
                 * parsing.
                 */
                public static class ExtendOrderGoodsBean implements Serializable {
                    private String goods_id;
                    private String goods_name;
                    private String goods_image_url;
                    private String goods_price;
                    private String goods_num;

                    public String getGoods_id() {
                        return goods_id;
                    }

                    public String getGoods_name() {
                        return goods_name;
                    }

                    public String getGoods_image_url() {
                        return goods_image_url;
                    }

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public String getGoods_num() {
                        return goods_num;
                    }
                }
            }
        }
    }
}
