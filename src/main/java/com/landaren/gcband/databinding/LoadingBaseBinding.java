package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for a loading state view: error message, progress bar and retry button, plus the Action
 * used for retry.
 */
public abstract class LoadingBaseBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView errorMsg;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.Button retryButton;

    // variables
    protected com.landaren.gcband.ui.action.Action mClickAction;

    protected LoadingBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView errorMsg
        , android.widget.ProgressBar progressBar
        , android.widget.Button retryButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.errorMsg = errorMsg;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }
    public abstract void setClickAction(com.landaren.gcband.ui.action.Action ClickAction);
}
