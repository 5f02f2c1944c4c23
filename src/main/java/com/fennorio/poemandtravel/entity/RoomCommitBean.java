/*
 * Wraps the datas object of an order response: order_id, order_sn, the amount and a buyer message.
 */
package com.fennorio.poemandtravel.entity;

public class RoomCommitBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String order_id;
        private String order_sn;
        /*付款页面按double读取订单金额*/
        private double order_amount;
        private String buyer_msg;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public String getBuyer_msg() {
            return buyer_msg;
        }
    }
}
