package com.fennovo.bunnysabc.mvp.entry;

/**
 * One lesson as the lists show it: a classify record plus its introduction.
 */
public class LessonBean extends ClassifyRecordsBean {

    private String introduce;

    public String getIntroduce() {
        return introduce;
    }
}
