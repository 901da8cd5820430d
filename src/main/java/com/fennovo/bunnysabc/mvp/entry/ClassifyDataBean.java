/*
 * Wraps the lessons of a classify answer in a records list that has no setter.
 */
package com.fennovo.bunnysabc.mvp.entry;

import java.util.List;

public class ClassifyDataBean {

    private List<LessonBean> records;

    public List<LessonBean> getRecords() {
        return records;
    }
}
