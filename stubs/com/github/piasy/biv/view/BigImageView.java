// Stand-in for com.github.piasy.biv.view.BigImageView (piasy's BigImageViewer; the served 1.8.1 needs AndroidX):
// a view (used in layout activity_image_viewer) that shows one image, fitted to it, loaded through the
// loader given to BigImageViewer.initialize, with the progress indicator shown while it loads. Clicks go to
// the listener set on this view.
package com.github.piasy.biv.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.loader.ImageLoader;

public class BigImageView extends FrameLayout {
    private final ImageView imageView;
    private ProgressIndicator progressIndicator;
    private View progressView;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setProgressIndicator(ProgressIndicator indicator) {
        if (progressView != null) {
            removeView(progressView);
        }
        progressIndicator = indicator;
        progressView = indicator == null ? null : indicator.getView(this);
        if (progressView != null) {
            addView(progressView);
        }
    }

    public void showImage(final Uri uri) {
        if (progressIndicator != null) {
            progressIndicator.onStart();
        }
        BigImageViewer.imageLoader().loadImage(imageView, uri, new ImageLoader.Callback() {
            @Override
            public void onFinish() {
                if (progressIndicator != null) {
                    progressIndicator.onFinish();
                }
            }

            @Override
            public void onFail(Exception error) {
                Log.w("BigImageView", "failed to load " + uri, error);
                if (progressIndicator != null) {
                    progressIndicator.onFinish();
                }
            }
        });
    }
}
