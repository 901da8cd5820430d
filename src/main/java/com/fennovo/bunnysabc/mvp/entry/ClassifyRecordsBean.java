/*
 * Holds one record of a classification listing: a video's cover image, name, price, sort value,
 * type name and type price, plus integer ids and a status. Each field sits behind a plain setter
 * and getter pair. Setters store what they get and getters return it, with nothing validated or
 * derived.
 */
package com.fennovo.bunnysabc.mvp.entry;

public class ClassifyRecordsBean {

    private int cid;
    private int status;
    private int vid;
    private String videoCoverImg;
    private String videoName;
    /**
     * Prices are kept as text, so a caller must parse them before any arithmetic; a price never
     * set stays null.
     */
    private String videoPrice;
    /**
     * An unset videoSort reads as 0, so it can't be told apart from a record that was really
     * sorted at 0.
     */
    private int videoSort;
    private String videoTypeName;
    private String videoTypePrice;

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getCid() {
        return cid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getVid() {
        return vid;
    }

    public void setVideoCoverImg(String videoCoverImg) {
        this.videoCoverImg = videoCoverImg;
    }

    public String getVideoCoverImg() {
        return videoCoverImg;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoSort(int videoSort) {
        this.videoSort = videoSort;
    }

    public int getVideoSort() {
        return videoSort;
    }

    public void setVideoTypeName(String videoTypeName) {
        this.videoTypeName = videoTypeName;
    }

    public String getVideoTypeName() {
        return videoTypeName;
    }

    public void setVideoTypePrice(String videoTypePrice) {
        this.videoTypePrice = videoTypePrice;
    }

    public String getVideoTypePrice() {
        return videoTypePrice;
    }

}
