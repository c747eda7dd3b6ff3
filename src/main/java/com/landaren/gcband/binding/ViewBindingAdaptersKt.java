/*
 * Static binding helpers that set view state: visibility, an image resource by id, and an image
 * loaded from a url through Glide. Each helper checks its view argument for null first and then
 * applies the value straight to that view.
 */
package com.landaren.gcband.binding;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.landaren.gcband.GlideApp;
import com.landaren.gcband.R;

public final class ViewBindingAdaptersKt {

        public static final void setVisible(View receiver$0, boolean visible) {
                Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
                // False gives GONE rather than INVISIBLE, so the hidden view also gives up its
                // layout space.
                receiver$0.setVisibility((visible ? View.VISIBLE : View.GONE));
        }

        public static final void setImageResourceId(ImageView receiver$0, int resId) {
                Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
                receiver$0.setImageResource(resId);
        }

        public static final void setImageResource(ImageView imageView, int resId) {
                Intrinsics.checkParameterIsNotNull(imageView, "imageView");
                imageView.setImageResource(resId);
        }

        // Loads the image at the given url, showing the photo icon while loading and on failure
        public static final void loadImage(ImageView receiver$0, String url) {
                Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
                // thumbnail(0.1F) shows a copy at a tenth of the full size while the full image is
                // still loading.
                GlideApp.with(receiver$0.getContext()).load(url).apply(new RequestOptions().placeholder(R.drawable.clxq_icon_photo).error(R.drawable.clxq_icon_photo)).thumbnail(0.1F).into(receiver$0);
        }
}
