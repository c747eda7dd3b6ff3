// Stand-in for com.github.piasy.biv.BigImageViewer (piasy's BigImageViewer). The only served version (1.8.1)
// is built on AndroidX and Glide 4.12, which this support-library app can't take. It keeps the image loader
// that the app gives at start (App.onCreate) for every BigImageView to load with.
package com.github.piasy.biv;

import com.github.piasy.biv.loader.ImageLoader;

public final class BigImageViewer {
    private static volatile ImageLoader imageLoader;

    private BigImageViewer() {
    }

    public static void initialize(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader imageLoader() {
        if (imageLoader == null) {
            throw new IllegalStateException("BigImageViewer.initialize(ImageLoader) must be called first");
        }
        return imageLoader;
    }
}
