// Stand-in for com.github.piasy.biv.loader.glide.GlideImageLoader (piasy's BigImageViewer; the served 1.8.1
// needs AndroidX and Glide 4.12): loads the images with the app's Glide 4.8.0.
package com.github.piasy.biv.loader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.piasy.biv.loader.ImageLoader;

public final class GlideImageLoader implements ImageLoader {
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void loadImage(ImageView target, Uri uri, final Callback callback) {
        // Loads the image straight into the given ImageView as a drawable and reports only its
        // finish or failure, unlike BigImageViewer's GlideImageLoader, which downloads the image
        // to a file and reports cache hits, progress and that file.
        Glide.with(context).load(uri).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onFail(e);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                callback.onFinish();
                return false;
            }
        }).into(target);
    }
}
