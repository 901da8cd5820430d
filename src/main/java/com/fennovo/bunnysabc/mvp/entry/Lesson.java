/*
 * Lesson fields, with a float price and a boolean flag, but no accessors, so only reflection
 * reaches them.
 */
package com.fennovo.bunnysabc.mvp.entry;

public class Lesson {

    private String uid;
    private String course_uid;
    private int buy_type;
    private String title;
    private String intro;
    private float price;
    private boolean buy_status;
    private int status;
}
