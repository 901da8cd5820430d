package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the ShareSDK framework (not available here): a share target known by its name. */
public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** What is to be shared; keeps each value set, in the order set. */
    public static class ShareParams {

        private final Map<String, Object> values = new LinkedHashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageData(Bitmap imageData) {
            values.put("imageData", imageData == null
                    ? null : "Bitmap " + imageData.getWidth() + "x" + imageData.getHeight());
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }
}
