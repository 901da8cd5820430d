/*
 * Describes a playable video by resource type, title, image URL, path and orid; extends
 * Serializable.
 */
package com.fennovo.bunnysabc.videoplayer.bean;

import java.io.Serializable;

public interface IVideoInfo extends Serializable {
    int getVideoResType();
    String getVideoTitle();
    String getVideoImgUrl();
    String getVideoPath();
    String getVideoOrid();
}
