/*
 * Loads an image from a URL into an ImageView through Glide, tied to the context's lifecycle.
 */
package com.pribenex.thermometer.Utils.GlideUtils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImg(Context context, String url, int placeholder, ImageView imageView) {
        // The same drawable is shown while loading and if the load fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
