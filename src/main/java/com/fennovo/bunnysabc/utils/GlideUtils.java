package com.fennovo.bunnysabc.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class GlideUtils {

    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Shows loadingResId while the image loads and errorResId when it fails (or url is null).
     */
    public static void loadImageViewLoding(Context context, String url, ImageView imageView, int loadingResId, int errorResId) {
        Glide.with(context).load(url).placeholder(loadingResId).error(errorResId).into(imageView);
    }
}
