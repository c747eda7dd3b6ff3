// Stand-in for com.github.piasy.biv.indicator.ProgressIndicator (piasy's BigImageViewer; the served 1.8.1
// needs AndroidX): the view a BigImageView shows while its image loads.
package com.github.piasy.biv.indicator;

import android.view.View;

import com.github.piasy.biv.view.BigImageView;

public interface ProgressIndicator {
    /** The indicator's view, made once for the BigImageView that shows it. */
    View getView(BigImageView parent);

    void onStart();

    void onFinish();
}
