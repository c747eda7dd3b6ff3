/*
 * Declares the injector interface for the SheetChooseDialog widget and its abstract builder; the
 * outer class is otherwise empty.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.widget.SheetChooseDialog;

import dagger.android.AndroidInjector;

public abstract class WidgetModule {

    public interface WidgetSubcomponent extends AndroidInjector<SheetChooseDialog> {

        abstract class Builder extends AndroidInjector.Builder<SheetChooseDialog> {

        }

    }


}
