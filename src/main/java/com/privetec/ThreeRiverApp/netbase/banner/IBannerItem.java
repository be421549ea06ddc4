package com.privetec.ThreeRiverApp.netbase.banner;

/**
 * 描述：轮播图实体类接口
 */

public interface IBannerItem {

    /**
     * 轮播图标题链接
     */
    String TitleUrl();

    /**
     * 轮播图图片地址
     */
    String ImageUrl();

    /**
     * 轮播图资源图片
     */
    int ImageId();

    /**
     * 轮播图标题
     */
    String ImageTitle();
}
