/*
 * Declares the injector interface for ImageViewerActivity along with its abstract builder; the
 * enclosing class adds no members.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.common.ImageViewerActivity;

import dagger.android.AndroidInjector;

public abstract class ImageViewerActivityModule {

    public interface ImageViewerActivitySubcomponent extends AndroidInjector<ImageViewerActivity> {

        abstract class Builder extends AndroidInjector.Builder<ImageViewerActivity> {

        }


    }

}
