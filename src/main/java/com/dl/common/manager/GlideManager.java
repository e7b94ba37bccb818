package com.dl.common.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideManager {

    /** Loads the avatar at url into the view, cropped to a circle. */
    public static void loadHead(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the lifecycle of context, so the load stops when that
        // screen is destroyed.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }
}
