/*
 * A Kotlin object, so run is called on its single instance and takes no arguments.
 */
package com.landaren.gcband.ui.main

/**
 * Start-up step MainActivity runs once its map and vehicle load are set up. Nothing in the tree
 * names work for it (no caller passes anything, no other class refers to it), so it does nothing.
 */
object MainStartup {
    fun run() {
    }
}
