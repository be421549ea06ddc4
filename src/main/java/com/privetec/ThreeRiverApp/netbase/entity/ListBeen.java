/*
 * One banner entry: a numeric id, an image address, a link target and a title, set through the
 * constructor or the setters without any checks.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 轮询图
 */
public class ListBeen {
    /**
     * Primitive int, so it reads 0 rather than null when never set.
     */
    private int id;
    private String imgUrl;   //图片
    private String msgUrl;   //跳转H5
    private String msgTitle;   //跳转原生标题

    public ListBeen() {
    }

    public ListBeen(int id, String imgUrl, String msgUrl, String msgTitle) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.msgUrl = msgUrl;
        this.msgTitle = msgTitle;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }
}
