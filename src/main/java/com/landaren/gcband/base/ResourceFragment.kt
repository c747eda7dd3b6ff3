/*
 * Base fragment that forwards Resource loading state to a hosting BaseActivity and gives
 * subclasses hooks to override, plus an injected view-model factory. The two Warn placeholders are
 * built lazily on first use, because getString needs the fragment to be attached.
 */
package com.landaren.gcband.base

import android.content.Context
import com.landaren.gcband.R
import com.landaren.gcband.api.ApiErrorMapper
import com.landaren.gcband.viewmodel.ViewModelFactory
import com.landaren.gcband.vo.Resource
import com.landaren.gcband.vo.Status
import com.landaren.gcband.vo.Warn
import dagger.android.support.DaggerFragment
import javax.inject.Inject

open class ResourceFragment : DaggerFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    protected val noData: Warn by lazy {
        Warn.newInstance(true, R.drawable.zanwushuju, getString(R.string.no_data))
    }

    protected val noNetwork: Warn by lazy {
        Warn.newInstance(true, R.drawable.zanwuxiaoxi, getString(R.string.no_network))
    }

    fun loadingByResource(resource: Resource<*>?, reloadOnError: Boolean = true) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).loadingByResource(resource, reloadOnError)
        }
        // onLoadError runs only for an ERROR whose code matches the session-expired code, and only
        // when reloadOnError is true; other errors reach only the activity.
        if (resource != null && resource.status === Status.ERROR && resource.code == ApiErrorMapper.sessionExpired.code()) {
            if (reloadOnError) {
                onLoadError()
            }
        }
    }

    open fun onLoadError() {

    }

    open fun clearViewCache() {

    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
