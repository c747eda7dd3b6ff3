/*
 * Turns a list of ModelInfo items into a grid of checkable filter rows inside an end-side drawer,
 * and applies the checked rows back to that list. setItems stores the items, derives one heading
 * plus value rows for each non-empty group (company, model name, tags) and hands them to the
 * adapter while restoring earlier selections. deliverFiltered and getFilteredItems then read the
 * adapter's checked rows and keep an item only if it matches at least one checked value in every
 * group that has checks. deliverFiltered passes the result to a callback and getFilteredItems
 * returns it. The items field is the state all three share.
 */
package com.landaren.gcband.ui.common;

import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.landaren.gcband.utils.AppConfig;
import com.landaren.gcband.utils.GridItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import static java.util.stream.Collectors.toList;

/**
 * ドロワーに対してフィルター機能を提供します。
 */
final public class FilterPanel<T extends ModelInfo> extends DrawerRecyclerController<T> {
    /**
     * Starts as an empty list and is replaced wholesale by setItems; the filter methods read it
     * through getItems.
     */
    private List<? extends T> items;
    /**
     * True until the first setItems call, which clears the filter once and then resets this flag.
     */
    private boolean firstLoad=true;
    public static final class Factory{
        private Factory(){}

        /**
         * フィルターパネルの生成
         * @param recyclerView フィルターをセットする、RecyclerView（ドロワーの中）
         * @param filterAdapter RecyclerView にセットするFilterAdapter
         * @param drawerLayout フィルターを表示するDrawerLayout
         */
         final public <T extends ModelInfo> FilterPanel<T> create(RecyclerView recyclerView, final FilterAdapter filterAdapter, DrawerLayout drawerLayout){
            return new FilterPanel<T>(recyclerView,filterAdapter,drawerLayout);
        }
    }

    public static final FilterPanel.Factory factory = new FilterPanel.Factory();

    private FilterPanel(RecyclerView recyclerView,
                       final FilterAdapter filterAdapter,
                       DrawerLayout drawerLayout) {
        super(recyclerView, filterAdapter, drawerLayout);
       this.items = Collections.emptyList();

        final GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 4);
        // 見出し行は 1 行全体、それ以外は 2 列で並べる
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A position the adapter cannot resolve yields null and falls back to the two-span
                // width.
                return filterAdapter.getItem(position)!=null && filterAdapter.getItem(position).isTitle()?4:2;
            }
        });
        recyclerView.addItemDecoration(GridItemDecoration.Companion.create(8, Color.WHITE));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(filterAdapter);

        // The drawer starts locked closed; deliverFiltered locks it again after closing it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    @Override
    public final List<T> getItems(){
        return (List<T>) items;
    }

    /**
     * ドロワーの状態を確認し、現在選択されているフィルターにより絞り込まれたアイテムリストを action に渡します。
     */
    public void deliverFiltered(Function1<? super List<? extends T>, Unit> action) {

        DrawerLayout drawerLayout = getDrawerLayout();
        // Nothing is delivered while the drawer is closed, so the action runs only when this call
        // closes an open drawer.
        if(!drawerLayout.isDrawerOpen(Gravity.END)){
            return;
        }

        getDrawerLayout().closeDrawer(Gravity.END,true);
        getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        List<FilterModel> filters = getFilterAdapter().getCheckedFilters();
        // With no checked rows, the action gets the unfiltered items list itself, not a copy.
        if(filters==null || filters.isEmpty()){
            action.invoke(getItems());
        }else {
            //各フィルターグループ内ではどれかに合致すれば OK（グループ間はすべて合致が必要）
            List<String> companyFilters = filters.stream()
                    .filter(filter -> filter.getGroup() == AppConfig.INSTANCE.getTypeAll())
                    .map(FilterModel::getKey)
                    .collect(toList());
            List<String> modelFilters = filters.stream()
                    .filter(filter -> filter.getGroup() == AppConfig.INSTANCE.getTypeFirst())
                    .map(FilterModel::getKey)
                    .collect(toList());
            List<String> tagFilters = filters.stream()
                    .filter(filter -> filter.getGroup() == AppConfig.INSTANCE.getTypeSecond())
                    .map(FilterModel::getKey)
                    .collect(toList());

            List<T> models = new ArrayList<T>();

            for (T item : getItems()) {
                boolean matches;
                //それぞれの分類に合致するかを確認
                if ((companyFilters.isEmpty() ? true : companyFilters.contains(item.getCompany())) &&
                        (modelFilters.isEmpty() ? true : modelFilters.contains(item.getModelName())) &&
                        (tagFilters.isEmpty() ? true :
                                item.getTags()!=null &&
                                    !Collections.disjoint(tagFilters, Arrays.asList(item.getTags())))) {
                    matches = true;
                } else {
                    matches = false;
                }

                if (matches) {
                    models.add(item);
                }
            }

            action.invoke(models);
        }
    }

    /**
     * アイテムリストを更新し、そこから生成したフィルター一覧を FilterAdapter にセットします。
     */
    public void setItems(List<? extends T> value) {
        items = value;


        List<FilterModel> filters = new ArrayList<FilterModel>();
        // titles is index-aligned with lists below, so index i serves both as the heading text and
        // as the group number of every row built for it.
        List titles = CollectionsKt.arrayListOf(new String[]{"公司", "车辆类型", "冷机"});

        // Values keep their first-seen order; nulls, duplicates and blank strings are dropped, so
        // blank-only input yields an empty group.
        List<String> companyFilters = ((List<T>)items).stream()
                .map(ModelInfo::getCompany)
                .filter(x->x!=null)
                .distinct()
                .filter(str->!StringsKt.isBlank((CharSequence)str))
                .collect((Collectors.toList()));
        List<String> modelFilters=((List<T>) items).stream()
                .map(ModelInfo::getModelName)
                .filter(x->x!=null)
                .distinct()
                .filter(str->!StringsKt.isBlank((CharSequence)str))
                .collect(toList());
        // Items with null or empty tag arrays are skipped; the remaining tags are flattened into
        // one list before the same distinct and blank filtering.
        List<String> tagFilters = ((List<T>) items).stream()
                .filter(x-> x.getTags()!=null && x.getTags().length!=0)
                .map(x->x.getTags())
                .flatMap(Stream::of)
                .distinct()
                .filter(str->!StringsKt.isBlank((CharSequence)str))
                .collect(toList());

        List lists = CollectionsKt.arrayListOf((new List[]{companyFilters, modelFilters, tagFilters}));
        int i = 0;

        for(int max = lists.size(); i < max; ++i) {
            List list = (List)lists.get(i);
            // An empty group gets no heading, but i still advances, so the group numbers stay 0, 1
            // and 2 even when a group is missing.
            if(!list.isEmpty()){
                filters.add(new FilterModel(i,(String) titles.get(i),null,false,true));
                for( String filterTitle : ((List<String>)lists.get(i))){
                    // Mask 24 forces isChecked and isTitle to false, so each value row starts
                    // unchecked and is not a heading.
                    filters.add(new FilterModel(i,null,filterTitle,false,false,24,null));
                }
            }
        }


        //変更前のリストを保持し、新しいリストのセット後に選択状態を復元させます。
        List<FilterModel> oldItems = getFilterAdapter().items;
        // oldItems must be read before this call replaces the adapter's list, so that
        // restoreSelection receives the previous rows.
        getFilterAdapter().setItems(filters);
        getFilterAdapter().restoreSelection(oldItems);

        //初回のみフィルターをクリアします
        if(firstLoad){
            clearFilter();
            firstLoad=false;
        }

    }

    /**
     * 現在選択されているフィルターを適用し、表示されるべきアイテムを返却します。
     */
    public List<T> getFilteredItems(){

        // Always returns a new list, so callers can modify it without touching items; the
        // filtering matches deliverFiltered but ignores the drawer state.
        List<T> result = new ArrayList<T>();

        List<FilterModel> filters = getFilterAdapter().getCheckedFilters();
        if(filters==null || filters.isEmpty()){
            //選択されていない場合は、そのまま返す
            result.addAll(getItems());
        }else{
            //各フィルターグループ内ではどれかに合致すれば OK（グループ間はすべて合致が必要）
            List<String> companyFilters = filters.stream()
                    .filter(filter -> filter.getGroup() == AppConfig.INSTANCE.getTypeAll())
                    .map(FilterModel::getKey)
                    .collect(toList());
            List<String> modelFilters = filters.stream()
                    .filter(filter -> filter.getGroup() == AppConfig.INSTANCE.getTypeFirst())
                    .map(FilterModel::getKey)
                    .collect(toList());
            List<String> tagFilters = filters.stream()
                    .filter(filter -> filter.getGroup() == AppConfig.INSTANCE.getTypeSecond())
                    .map(FilterModel::getKey)
                    .collect(toList());

            List<T> models = new ArrayList<T>();

            for (T item : getItems()) {
                boolean matches;
                //それぞれの分類に合致するかを確認
                if ((companyFilters.isEmpty() ? true : companyFilters.contains(item.getCompany())) &&
                        (modelFilters.isEmpty() ? true : modelFilters.contains(item.getModelName())) &&
                        (tagFilters.isEmpty() ? true :
                                item.getTags()!=null &&
                                        !Collections.disjoint(tagFilters, Arrays.asList(item.getTags())))) {
                    matches = true;
                } else {
                    matches = false;
                }

                if (matches) {
                    models.add(item);
                }
            }

            result.addAll(models);
        }
        return result;
    }

}
