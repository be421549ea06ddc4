/*
 * Carries one product's details as strings, including ids, prices, stock, flags and timestamps,
 * plus two image lists for the carousel and the detail section. Every scalar field is a String,
 * even those that hold a number or a yes/no flag, so callers parse values such as price and stock
 * themselves and must handle null. CarouselImgUrlList and DetailImgUrlList have the same three
 * fields but are separate types, each with a single all-fields constructor.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

import java.util.List;

/**
 * 商品详细
 */
public class ProductDetailBeen {

    /**
     * Ids are strings here, unlike the int and long ids in MyOrderBeen.
     */
    private String productId;
    private String sellerId;
    private String productNo;
    private String productName;
    private String typeId;
    private String productInfo;
    private String productClass;  // 类型（子父级）
    /**
     * Three separate price strings are kept (price, realPrice, activityPrice); nothing here
     * derives one from another.
     */
    private String price;      //价格
    private String realPrice;   // 展示价格
    private String activityPrice;  //活动价格（成本价）
    private String stock;        // 库存
    /**
     * Flag fields such as isActivity, isHot, isAddCart and isFillPassport are strings, so a check
     * must compare text, not a boolean.
     */
    private String isActivity;   // 是否参加活动
    private String isHot;    // 是否热销商品
    private String shelves;  // 上架时间
    private String productOrder;  // 排序
    private String createTime;    // 创建时间
    private String updateTime;    // 修改时间
    private String isAddCart;    //是否加入购物车
    private String saleCount;   //销量
    private String mainImgUrl;  //主页轮播图片
    private String typeName;     //分类名称
    private String publicityImgUrl;  //商品宣传图
    /**
     * Kept as text and not enforced anywhere in this class; callers must parse and apply it.
     */
    private String minSaleCount;//访问商品最小购买数量
    private String isFillPassport;//是否动态填写护照 0 否(使用客服默认护照) 1是(需用户动态填写护照)
    /**
     * Both image lists are stored by reference and stay null when the empty constructor is used.
     */
    private List<CarouselImgUrlList> carouselImgUrlList;
    private List<DetailImgUrlList> detailImgUrlList;

    /**
     * Leaves every field null.
     */
    public ProductDetailBeen() { }

    /**
     * Parameter order departs from field order: minSaleCount comes before typeName and
     * publicityImgUrl, whereas the fields declare those two first. With 24 String parameters in a
     * row, a swapped argument compiles silently, so match this signature exactly.
     */
    public ProductDetailBeen(String productId, String sellerId, String productNo, String productName,
                             String typeId, String productInfo, String productClass, String price,
                             String realPrice, String activityPrice, String stock, String isActivity,
                             String isHot, String shelves, String productOrder, String createTime,
                             String updateTime, String isAddCart, String saleCount, String mainImgUrl,
                             String minSaleCount, String typeName, String publicityImgUrl,String isFillPassport,
                             List<CarouselImgUrlList> carouselImgUrlList, List<DetailImgUrlList> detailImgUrlList) {
        this.productId = productId;
        this.sellerId = sellerId;
        this.productNo = productNo;
        this.productName = productName;
        this.typeId = typeId;
        this.productInfo = productInfo;
        this.productClass = productClass;
        this.price = price;
        this.realPrice = realPrice;
        this.activityPrice = activityPrice;
        this.stock = stock;
        this.isActivity = isActivity;
        this.isHot = isHot;
        this.shelves = shelves;
        this.productOrder = productOrder;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.isAddCart = isAddCart;
        this.saleCount = saleCount;
        this.mainImgUrl = mainImgUrl;
        this.minSaleCount = minSaleCount;
        this.typeName = typeName;
        this.publicityImgUrl = publicityImgUrl;
        this.isFillPassport = isFillPassport;
        this.carouselImgUrlList = carouselImgUrlList;
        this.detailImgUrlList = detailImgUrlList;
    }

    /**
     * Plain get and set like the rest, despite being placed ahead of the other accessors.
     */
    public String getIsFillPassport() {
        return isFillPassport;
    }

    public String getMinSaleCount() {
        return minSaleCount;
    }

    public void setMinSaleCount(String minSaleCount) {
        this.minSaleCount = minSaleCount;
    }

    public void setIsFillPassport(String isFillPassport) {
        this.isFillPassport = isFillPassport;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getProductClass() {
        return productClass;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(String isActivity) {
        this.isActivity = isActivity;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getShelves() {
        return shelves;
    }

    public void setShelves(String shelves) {
        this.shelves = shelves;
    }

    public String getProductOrder() {
        return productOrder;
    }

    public void setProductOrder(String productOrder) {
        this.productOrder = productOrder;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getIsAddCart() {
        return isAddCart;
    }

    public void setIsAddCart(String isAddCart) {
        this.isAddCart = isAddCart;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPublicityImgUrl() {
        return publicityImgUrl;
    }

    public void setPublicityImgUrl(String publicityImgUrl) {
        this.publicityImgUrl = publicityImgUrl;
    }

    public List<CarouselImgUrlList> getCarouselImgUrlList() {
        return carouselImgUrlList;
    }

    public void setCarouselImgUrlList(List<CarouselImgUrlList> carouselImgUrlList) {
        this.carouselImgUrlList = carouselImgUrlList;
    }

    public List<DetailImgUrlList> getDetailImgUrlList() {
        return detailImgUrlList;
    }

    public void setDetailImgUrlList(List<DetailImgUrlList> detailImgUrlList) {
        this.detailImgUrlList = detailImgUrlList;
    }

    /**
     * One carousel image with its id, address and showSort; the only constructor takes all three,
     * so there is no empty constructor.
     */
    public static class CarouselImgUrlList {

        private String productImgId;
        private String imgUrl;
        /**
         * A string, so sorting on it as text puts "10" before "9" unless it is parsed as a number
         * first.
         */
        private String showSort;

        public CarouselImgUrlList(String productImgId, String imgUrl, String showSort) {
            this.productImgId = productImgId;
            this.imgUrl = imgUrl;
            this.showSort = showSort;
        }

        public String getProductImgId() {
            return productImgId;
        }

        public void setProductImgId(String productImgId) {
            this.productImgId = productImgId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getShowSort() {
            return showSort;
        }

        public void setShowSort(String showSort) {
            this.showSort = showSort;
        }
    }

    /**
     * Same fields as CarouselImgUrlList but a separate type; converting between the two means
     * copying field by field.
     */
    public static class DetailImgUrlList {

        private String productImgId;
        private String imgUrl;
        private String showSort;

        public DetailImgUrlList(String productImgId, String imgUrl, String showSort) {
            this.productImgId = productImgId;
            this.imgUrl = imgUrl;
            this.showSort = showSort;
        }

        public String getProductImgId() {
            return productImgId;
        }

        public String getShowSort(){
            return showSort;
        }

        public void setShowSort(String showSort) {
            this.showSort = showSort;
        }

        public void setProductImgId(String productImgId) {
            this.productImgId = productImgId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

    }
}
