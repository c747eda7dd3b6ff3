/*
 * Callback that receives one value of type T through accept.
 */
package com.landaren.gcband.ui.action;

public interface Consumer<T> {
    void accept(T t);
}
