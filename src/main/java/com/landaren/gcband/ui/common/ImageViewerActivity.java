/*
 * Full-screen viewer for one image whose address arrives as the url extra of the launching Intent.
 * onCreate sets the layout and reads the extra; when it is present, the image is shown in a
 * BigImageView with a pie progress indicator, and tapping the image closes the viewer.
 */
package com.landaren.gcband.ui.common;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator;
import com.github.piasy.biv.view.BigImageView;
import com.landaren.gcband.AppResourceIds;
import com.landaren.gcband.R;
import com.landaren.gcband.base.BaseActivity;
import com.landaren.gcband.utils.ToastUtil;

import java.util.HashMap;

public final class ImageViewerActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    private String url;
    private HashMap viewCache;

    @Override
    public View findCachedViewById(int id) {
        // Views are cached by id after the first findViewById, so the three mBigImage lookups
        // below cost one search.
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_image_viewer);
        setStatusBarTransparent(false);
        this.url = this.getIntent().getStringExtra("url");
        // Without a url, a toast is shown and the activity stays open with nothing loaded.
        if (this.url == null) {
            ToastUtil.INSTANCE.show("图片地址为空");
        } else {
            ((BigImageView) this.findCachedViewById(AppResourceIds.Id.mBigImage)).setProgressIndicator((ProgressIndicator) (new ProgressPieIndicator()));
            ((BigImageView) this.findCachedViewById(AppResourceIds.Id.mBigImage)).showImage(Uri.parse(this.url));
            ((BigImageView) this.findCachedViewById(AppResourceIds.Id.mBigImage)).setOnClickListener(new View.OnClickListener() {
                // Any tap on the image ends the activity, returning to the screen that launched
                // it.
                @Override
                public final void onClick(View it) {
                    finish();
                }
            });
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
