/*
 * Turns reverse geocoding results from the AMap search service into one address line, stores it in
 * Cache under a key carried by the query, and passes it to registered listeners. One shared
 * instance owns a GeocodeSearch with itself as callback. Queries must be MyRegeocodeQuery objects
 * with cacheKey set, because the callback casts the query back to read that key. Listeners are
 * held through weak references, so registration does not keep them alive.
 */
package com.landaren.gcband.utils

import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.road.Crossroad
import com.landaren.gcband.App
import java.lang.ref.WeakReference

/**
 * 逆向请求 工具类
 */

class RegeoAddrUtil : GeocodeSearch.OnGeocodeSearchListener {

    private val geocodeSearch: GeocodeSearch

    private val listeners: ArrayList<WeakReference<OnAddressResolvedListener>>

    private constructor() {
        listeners = ArrayList<WeakReference<OnAddressResolvedListener>>()
        geocodeSearch = GeocodeSearch(App.getInstance())
        geocodeSearch.setOnGeocodeSearchListener(this)
    }

    companion object {
        /**
         * The lazy property and the holder object both defer construction until first access,
         * which also creates the GeocodeSearch and registers the callback.
         */
        val instance: RegeoAddrUtil by lazy { InstanceHolder.getInstance() }
    }

    private object InstanceHolder {
        private val instance = RegeoAddrUtil()
        fun getInstance() = instance
    }

    fun addListener(listener: OnAddressResolvedListener) {
        listeners.add(WeakReference(listener))
    }

    private fun notifyListeners(cacheKey: String, address: String) {
        listeners.filter {
            it.get() != null
        }.mapNotNull {
            it.get()
        }.forEach {
            it.onAddressResolved(cacheKey, address)
        }
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult, rCode: Int) {

    }

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {

        with(regeocodeResult) {
            regeocodeResult?.also { result ->

                val cacheKey = (result.regeocodeQuery as MyRegeocodeQuery).cacheKey ?: return

                this?.also { reResult ->

                    reResult.regeocodeAddress?.also { address ->
                        //描述文字
                        var desc = address.province + address.city + address.district + address.township


                        //十字路口
                        val crossroad: List<Crossroad>? = address.crossroads
                        // A street number is preferred; only when it is null is the first
                        // crossroad used, and with neither the text ends at the township.
                        // Distances are truncated to whole metres, so 35.8 becomes 35.
                        address.streetNumber?.let { addr ->
                            desc += addr.street + addr.number + addr.direction + addr.distance.toInt() + "米"
                        } ?: let {
                            if (!crossroad.isNullOrEmpty()) {
                                val cross = crossroad[0]
                                desc += cross.firstRoadName + "与" + cross.secondRoadName + "交叉口" +
                                        cross.direction + cross.distance.toInt() + "米"
                            }
                        }

                        //存入缓存
                        Cache.ACCESSOR.instance.put(cacheKey, desc)
                        // The address is cached just before this, so a listener that reads
                        // Cache sees the new text.
                        notifyListeners(cacheKey, desc)
                    }
                }

            }
        }
    }

    class MyRegeocodeQuery : RegeocodeQuery(null, 0f, null) {
        var cacheKey: String? = null
    }


    interface OnAddressResolvedListener {
        fun onAddressResolved(cacheKey: String?, address: String?)
    }




}
