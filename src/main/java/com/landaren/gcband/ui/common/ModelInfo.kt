/*
 * Every property is nullable, so readers must handle a missing company, name or tag array.
 */
package com.landaren.gcband.ui.common

/**
 * Read-only model description: company, model name and a tag array.
 */
interface ModelInfo {
    val company: String?

    val modelName: String?

    val tags: Array<String>?
}
