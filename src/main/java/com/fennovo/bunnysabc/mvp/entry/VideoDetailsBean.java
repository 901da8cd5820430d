package com.fennovo.bunnysabc.mvp.entry;

/**
 * A lesson's details: the lesson plus the URL of its video.
 */
public class VideoDetailsBean extends LessonBean {

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
