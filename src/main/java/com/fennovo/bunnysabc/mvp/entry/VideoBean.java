/*
 * Carries one video's ids, a play address and two string lists, snapshot_seconds and snapshots,
 * each behind a getter and setter. The accessor names keep the fields' snake_case.
 */
package com.fennovo.bunnysabc.mvp.entry;

import java.util.List;

public class VideoBean {

    private String lesson_uid;
    private String uid;
    private String play_url;
    /**
     * Seconds are held as Strings, so a caller must parse them, and nothing here ties this list's
     * length to that of snapshots.
     */
    private List<String> snapshot_seconds;
    private List<String> snapshots;

    public String getLesson_uid() {
        return lesson_uid;
    }

    public void setLesson_uid(String lesson_uid) {
        this.lesson_uid = lesson_uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this bean; null until set.
     */
    public List<String> getSnapshot_seconds() {
        return snapshot_seconds;
    }

    public void setSnapshot_seconds(List<String> snapshot_seconds) {
        this.snapshot_seconds = snapshot_seconds;
    }

    public List<String> getSnapshots() {
        return snapshots;
    }

    public void setSnapshots(List<String> snapshots) {
        this.snapshots = snapshots;
    }
}
