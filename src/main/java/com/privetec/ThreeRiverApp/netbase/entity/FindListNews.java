/*
 * One news item of the 发现 tab; FindFragment keeps these, taken from FindNews.getList(), in the
 * list its adapter shows.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 发现--资讯
 */
public class FindListNews {
    private String theme;      //标题
    private String author;     //作者
    private String createTime; //时间
    private String imgUrl;     //图片

    public FindListNews() {
    }

    public String getTheme() {
        return theme;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
