/*
 * Declares the search-history operations: read the stored keywords as observable strings, add one
 * SearchKey, and clear every entry.
 */
package com.landaren.gcband.db;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.vo.SearchKey;

import java.util.List;

/**
 * Search history: each keyword is stored once, the latest saved first.
 */
public abstract class SearchKeyDao {
    public abstract LiveData<List<String>> getRecentKeys();

    public abstract void insert(SearchKey searchKey);

    public abstract void clearAll();
}
