/*
 * Holds one banner's image URL; the field is read only through its getter.
 */
package com.fennovo.bunnysabc.mvp.entry;

public class BannerBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
