package com.landaren.gcband.ui.common;

/**
 * Read-only model description: company, model name and a tag array.
 */
public interface ModelInfo {
    String getCompany();

    String getModelName();

    String[] getTags();
}
