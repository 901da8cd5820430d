/*
 * Groups a long id with two LessonBean lists, cost and free, behind plain getters and setters.
 */
package com.fennovo.bunnysabc.mvp.entry;

import java.util.List;

public class IndexCourseBean {

    private long freeCid;
    /**
     * Both lists are stored and returned as the same references, so a caller's edits show through
     * here, and each is null until set.
     */
    private List<LessonBean> cost;
    private List<LessonBean> free;

    public long getFreeCid() {
        return freeCid;
    }

    public void setFreeCid(long freeCid) {
        this.freeCid = freeCid;
    }

    public List<LessonBean> getCost() {
        return cost;
    }

    public void setCost(List<LessonBean> cost) {
        this.cost = cost;
    }

    public List<LessonBean> getFree() {
        return free;
    }

    public void setFree(List<LessonBean> free) {
        this.free = free;
    }


}
