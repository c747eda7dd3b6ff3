/*
 * Wires a filter list into the end-side drawer of a DrawerLayout. The constructor lays the
 * FilterAdapter out in a four-column grid, adds spacing decoration and locks the drawer closed.
 * openDrawer unlocks and opens it only when the subclass's getItems list has entries, and
 * clearFilter unchecks every filter through the adapter.
 */
package com.landaren.gcband.ui.common;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.landaren.gcband.utils.GridItemDecoration;

import java.util.List;

public abstract class DrawerRecyclerController<T> {
    private final FilterAdapter filterAdapter;
    private final DrawerLayout drawerLayout;
    private final RecyclerView recyclerView;

    public abstract List<T> getItems();

    public final void openDrawer() {
        // With no items there is nothing to filter, so the drawer stays closed and locked.
        if (this.getItems().isEmpty()) return;
        if (!this.drawerLayout.isDrawerOpen(Gravity.END)) {
            // Lifts the constructor's lock so the user can also close
            // the drawer by gesture.
            this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            this.drawerLayout.openDrawer(Gravity.END, true);
        }


    }

    public final void clearFilter() {
        this.filterAdapter.clearSelection();
    }

    public DrawerRecyclerController(RecyclerView recyclerView, FilterAdapter filterAdapter,
                                    DrawerLayout drawerLayout) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(filterAdapter, "filterAdapter");
        Intrinsics.checkParameterIsNotNull(drawerLayout, "drawerLayout");
        this.recyclerView = recyclerView;
        this.filterAdapter = filterAdapter;
        this.drawerLayout = drawerLayout;
        GridLayoutManager layoutManager =
                new GridLayoutManager(this.recyclerView.getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // If no filter comes back for the position, it is sized as an option.
                FilterModel filter = DrawerRecyclerController.this.getFilterAdapter().getItem(position);
                // titles take the whole row, options half of it
                return (filter != null ? filter.isTitle() : false) ? 4 : 2;
            }
        });
        recyclerView.addItemDecoration((RecyclerView.ItemDecoration) GridItemDecoration.Companion.create(8, -1));
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        recyclerView.setAdapter((RecyclerView.Adapter) this.filterAdapter);
        // keep the drawer closed until there is something to filter
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    protected final FilterAdapter getFilterAdapter() {
        return this.filterAdapter;
    }

    protected final DrawerLayout getDrawerLayout() {
        return this.drawerLayout;
    }
}
