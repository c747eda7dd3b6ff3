/*
 * Keeps one image view reference plus two bound values, a text and a visibility flag; no setters
 * are declared here.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

public abstract class ImageInfoBinding extends ViewDataBinding {
    public final AppCompatImageView imgInfo;
    protected String text;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean visible;

    protected ImageInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imgInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgInfo = imgInfo;
    }
}
