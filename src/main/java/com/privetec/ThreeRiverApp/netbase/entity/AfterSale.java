package com.privetec.ThreeRiverApp.netbase.entity;

import java.io.Serializable;

/**
 * 售后（退货）. The reply is {"list":[...]}; the presenters read "list" themselves and parse only
 * the items, so this outer class carries no fields.
 */
public class AfterSale {

    /**
     * One returnable order line. Serializable because it travels as the "afterSaleList" extra.
     */
    public static class AfterSaleList implements Serializable {
        private long orderId;           //订单id
        private int orderInfoId;        //订单详情id
        private String productImg;      //商品图片
        private String productName;     //商品名称
        private String productPrice;    //单价
        private int orderNum;           //数量
        private String sumPrice;        //退款金额
        private String returnReason;    //退货原因
        private int returnHandleState;  //0 已收货 1 退货中 2 已完成退货
        private int productClass;       //产品类型 3 兑换券

        public AfterSaleList() {
        }

        public long getOrderId() {
            return orderId;
        }

        public int getOrderInfoId() {
            return orderInfoId;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public String getSumPrice() {
            return sumPrice;
        }

        public String getReturnReason() {
            return returnReason;
        }

        public int getReturnHandleState() {
            return returnHandleState;
        }

        public int getProductClass() {
            return productClass;
        }
    }
}
