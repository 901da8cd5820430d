/*
 * Course fields plus a Lesson list with no accessors, so only reflection reaches them.
 */
package com.fennovo.bunnysabc.mvp.entry;

import java.util.List;

public class CourseBean {

    private String uid;
    private int buy_type;
    private String title;
    private String intro;
    private int type;
    private List<Lesson> lessons;
}
