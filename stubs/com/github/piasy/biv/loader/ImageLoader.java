// Stand-in for com.github.piasy.biv.loader.ImageLoader (piasy's BigImageViewer; the served 1.8.1 needs
// AndroidX): what BigImageView loads its image with.
package com.github.piasy.biv.loader;

import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {
    /** Loads uri into target, telling callback when it is shown or has failed (on the main thread). */
    void loadImage(ImageView target, Uri uri, Callback callback);

    interface Callback {
        void onFinish();

        void onFail(Exception error);
    }
}
