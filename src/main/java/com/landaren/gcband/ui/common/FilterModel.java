/*
 * Holds one row of the filter list: either a group heading (isTitle true, with a title) or a
 * selectable value (with a key), tagged with its group number and a mutable checked state.
 * Equality and hashing cover group, title, key and isTitle but leave out isChecked, so toggling a
 * row never changes how it compares or hashes.
 */
package com.landaren.gcband.ui.common;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * フィルターに表示すべきモデル
 *
 * @param group フィルターグループの番号
 * @param title グループの見出し（見出し行のみ）
 * @param key フィルターの値（見出し行では null）
 * @param isChecked 選択状態
 * @param isTitle 見出し行かどうか
 */
public final class FilterModel {
    public final int getGroup() {
        return this.group;
    }

    /**
     * Only the checked state is mutable; since equals and hashCode ignore it, a row can be toggled
     * while it is stored in a hash-based collection.
     */
    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    private final int group;
    private final String title;
    private final String key;
    private boolean isChecked;
    private final boolean isTitle;
    public final String getTitle() {
        return this.title;
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final boolean isTitle() {
        return this.isTitle;
    }

    public FilterModel(int group, String title, String key, boolean isChecked, boolean isTitle) {
        super();
        this.group = group;
        this.title = title;
        this.key = key;
        this.isChecked = isChecked;
        this.isTitle = isTitle;

    }
    /**
     * Each set bit in mask replaces an argument with a default: bit 1 forces group to 0, bit 8
     * forces isChecked to false and bit 16 forces isTitle to false, while title and key always
     * pass through and marker is ignored. With mask 24 both flags become false and group is kept.
     */
    public FilterModel(int group, String title, String key, boolean isChecked, boolean isTitle,int mask, DefaultConstructorMarker marker){

        this((mask&1) == 0?group:0,  title,  key,((mask&8) == 0?isChecked:false), ((mask&16) == 0?isTitle:false));

    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if(o instanceof FilterModel) {
            if(this != o) {
                FilterModel other = (FilterModel)o;
                if(this.group != other.group || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.key, other.key) || this.isTitle != other.isTitle) {
                    result = false;
                    return result;
                }
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // The fields that equals compares are folded in declaration order, multiplying by 31 at
        // each step; isChecked is left out, as in equals.
        int result = this.group * 31;
        int part = this.title != null?this.title.hashCode():0;
        result = (result + part) * 31;
        part = this.key != null?this.key.hashCode():0;
        result = (result + part) * 31;
        part = this.isTitle?1:0;
        return result + part;
    }

    @Override
    public String toString() {
        return "FilterModel(group=" + this.group + ", title=" + this.title + ", key=" + this.key + ", isChecked=" + this.isChecked + ", isTitle=" + this.isTitle + ")";
    }

}
