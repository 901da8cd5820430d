/*
 * A category as a numeric id, a display name and a cover image reference, each read only through a
 * getter.
 */
package com.fennovo.bunnysabc.mvp.entry;

/**
 * One course category.
 */
public class VideoTypeInfoBean {

    private int id;
    private String name;
    private String coverImg;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
