/*
 * Callback that takes no argument and returns nothing, invoked through action().
 */
package com.landaren.gcband.ui.action;

public interface Action {
    void action();
}
