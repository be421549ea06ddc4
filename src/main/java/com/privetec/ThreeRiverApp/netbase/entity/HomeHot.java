package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 首页热门. The reply is a bare array of HotList items, so this outer class carries no fields.
 */
public class HomeHot {

    public static class HotList {
        private String price; //价格
        private String image; //图片

        public HotList() {
        }

        public String getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }
    }
}
