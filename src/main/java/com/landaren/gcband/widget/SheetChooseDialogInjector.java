/*
 * Sets the executors SheetChooseDialog needs before onActivityCreated builds its adapter.
 */
package com.landaren.gcband.widget;

import com.landaren.gcband.AppExecutors;

public final class SheetChooseDialogInjector {

    public static void injectAppExecutors(SheetChooseDialog dialog, AppExecutors executors) {
        dialog.appExecutors = executors;
    }
}
