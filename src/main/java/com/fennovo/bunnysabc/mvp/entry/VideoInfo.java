/*
 * Exposes public video fields through the IVideoInfo interface, and each override returns its
 * field unchanged.
 */
package com.fennovo.bunnysabc.mvp.entry;

import com.fennovo.bunnysabc.videoplayer.bean.IVideoInfo;

public class VideoInfo implements IVideoInfo{
    public String videoOrid;//视频唯一标识

    public String videoTitle;//视频名字

    public String videoPath;

    public String videoImgUrl;

    /**
     * Fields are public and may be assigned directly; videoResType reads as 0 until set.
     */
    public int videoResType;


    @Override
    public String getVideoOrid() {
        return videoOrid;
    }

    @Override
    public String getVideoTitle() {
        return videoTitle;
    }

    @Override
    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    @Override
    public int getVideoResType() {
        return videoResType;
    }
}
