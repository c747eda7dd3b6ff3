/*
 * The setupToolbar extension calls BaseActivity's static setupToolbar with mask 0 and a null
 * marker. The two top-level functions pass every argument, mask and marker included, straight on
 * to BaseActivity's static methods.
 */
@file:JvmName("ActivityExtensions")

package com.landaren.gcband.base

import android.support.v7.widget.Toolbar
import com.landaren.gcband.vo.Resource

/**
 * BaseActivity's loading indicator and toolbar setup with their default arguments, for the
 * screens that import them as extensions (and, in the 5/7-argument forms, from Java).
 */
fun BaseActivity.loadingByResource(resource: Resource<Any?>?, showError: Boolean = true) =
        loadingByResource(resource, showError)

/**
 * Example: activity.setupToolbar(tb, "Title") calls BaseActivity.setupToolbar(activity, tb,
 * "Title", true, false, 0, null).
 */
fun BaseActivity.setupToolbar(tb: Toolbar?, title: String, showBack: Boolean = true, applyPadding: Boolean = false) =
        BaseActivity.setupToolbar(this, tb, title, showBack, applyPadding, 0, null)

fun loadingByResource(activity: BaseActivity, resource: Resource<Any?>?, showError: Boolean, mask: Int, marker: Any?) =
        BaseActivity.loadingByResource(activity, resource, showError, mask, marker)

fun setupToolbar(activity: BaseActivity, tb: Toolbar?, title: String, showBack: Boolean, applyPadding: Boolean, mask: Int, marker: Any?) =
        BaseActivity.setupToolbar(activity, tb, title, showBack, applyPadding, mask, marker)
