/*
 * Describes one order: identifiers, logistics, totals, status codes, recipient details and a list
 * of OrderInforList line items. Status fields are plain int codes and nothing in the class checks
 * their range. Amounts are mixed: the order total is a String while each line item's price is a
 * double. Both the order and each line item carry their own productClass and orderNum, and nothing
 * keeps them in step.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

import java.util.List;

/**
 * 查看订单
 */

public class MyOrderBeen {

    private long orderId;  //订单id
    private String orderNo;    // 订单号
    private int userId;        //用户id
    private String trackingCompany;// 物流公司
    private String trackingNo;     // 物流编号
    /**
     * A String, so it is not derived from the line items' productPrice; callers must parse it.
     */
    private String totalPrice;     // 商品订单总额
    private String createTime;     // 创建时间
    /**
     * Primitive ints default to 0 when unset, which for payStatus and status reads the same as
     * unpaid and invalid.
     */
    private int payStatus;        // 支付状态  0 未支付 1 已支付
    /**
     * The accessors follow this field's spelling: getProuctStatus and setProuctStatus.
     */
    private int prouctStatus;     //产品使用状态 0 未使用 1 已使用
    private int recStatus;         // 物流状态
    private String recAddress;  //收货人地址
    private String recLinkman;  //收货人
    private String recPhone;  //收货电话
    private String recTime;     // 收货时间
    private String leavingMessage; //订单留言
    private int productClass;  //产品类型
    /**
     * int here, while OrderInforList.orderNum is long; they share a name but hold separate values.
     */
    private int orderNum;    //对应的绘本机数量
    private String passportNo; //护照号
    private int status;   //是否有效订单  0 无效   1 有效



    /**
     * Held by reference and null until set or passed in, so check before iterating.
     */
    private List<OrderInforList> orderInforList;

    /**
     * Leaves every object field null and every number 0.
     */
    public MyOrderBeen() {
    }

    /**
     * Parameter order differs from field order: productClass comes second and leavingMessage sits
     * just before the list, so positional calls must follow this signature, not the field list.
     * Neighbouring String and int parameters share types, so a swapped pair compiles without
     * error.
     */
    public MyOrderBeen(long orderId, int productClass, String orderNo, int userId, String trackingCompany, String trackingNo, String totalPrice, String createTime, int payStatus, int prouctStatus, int recStatus, String recAddress, String recLinkman, String recPhone, String recTime, int orderNum, String passportNo, int status, String leavingMessage, List<OrderInforList> orderInforList) {
        this.orderId = orderId;
        this.productClass = productClass;
        this.orderNo = orderNo;
        this.userId = userId;
        this.trackingCompany = trackingCompany;
        this.trackingNo = trackingNo;
        this.totalPrice = totalPrice;
        this.createTime = createTime;
        this.payStatus = payStatus;
        this.prouctStatus = prouctStatus;
        this.recStatus = recStatus;
        this.recAddress = recAddress;
        this.recLinkman = recLinkman;
        this.recPhone = recPhone;
        this.recTime = recTime;
        this.orderNum = orderNum;
        this.passportNo = passportNo;
        this.status = status;
        this.leavingMessage = leavingMessage;
        this.orderInforList = orderInforList;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getProductClass() {
        return productClass;
    }

    public void setProductClass(int productClass) {
        this.productClass = productClass;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTrackingCompany() {
        return trackingCompany;
    }

    public void setTrackingCompany(String trackingCompany) {
        this.trackingCompany = trackingCompany;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getProuctStatus() {
        return prouctStatus;
    }

    public void setProuctStatus(int prouctStatus) {
        this.prouctStatus = prouctStatus;
    }

    public int getRecStatus() {
        return recStatus;
    }

    public void setRecStatus(int recStatus) {
        this.recStatus = recStatus;
    }

    public String getRecAddress() {
        return recAddress;
    }

    public void setRecAddress(String recAddress) {
        this.recAddress = recAddress;
    }

    public String getRecLinkman() {
        return recLinkman;
    }

    public void setRecLinkman(String recLinkman) {
        this.recLinkman = recLinkman;
    }

    public String getRecPhone() {
        return recPhone;
    }

    public void setRecPhone(String recPhone) {
        this.recPhone = recPhone;
    }

    public String getRecTime() {
        return recTime;
    }

    public void setRecTime(String recTime) {
        this.recTime = recTime;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLeavingMessage() {
        return leavingMessage;
    }

    public void setLeavingMessage(String leavingMessage) {
        this.leavingMessage = leavingMessage;
    }

    public List<OrderInforList> getOrderInforList() {
        return orderInforList;
    }

    public void setOrderInforList(List<OrderInforList> orderInforList) {
        this.orderInforList = orderInforList;
    }

    /**
     * One line item of the order, with only the implicit empty constructor; it is filled through
     * the setters.
     */
    public static class OrderInforList {

        private long orderInfoId;  //订单详情ID
        private long orderNum;     //订单数量
        private int productId;     //产品ID
        private String productName;  //产品名称
        private String productImg;   //产品图片
        /**
         * A double, unlike the order's String totalPrice; adding double prices can introduce
         * floating-point rounding error.
         */
        private double productPrice;  //产品金额
        private int productClass;     //产品类型
        public int getProductClass() {
            return productClass;
        }

        public void setProductClass(int productClass) {
            this.productClass = productClass;
        }

        public long getOrderInfoId() {
            return orderInfoId;
        }

        public void setOrderInfoId(long orderInfoId) {
            this.orderInfoId = orderInfoId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public long getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(long orderNum) {
            this.orderNum = orderNum;
        }
    }
}
