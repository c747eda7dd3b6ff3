/*
 * Holds one plate's accumulated mileage with company, model and tags exposed through ModelInfo,
 * and getMilDes reports a missing mileage as 0.0.
 */
package com.landaren.gcband.vo

import com.landaren.gcband.ui.common.ModelInfo

data class Report(
    val mileage: Double?,//累计值
    val plateLicenseNo: String,
    override val company: String?,
    override val modelName: String?,
    var pos: Int = 0,
    override var tags: Array<String>? = null
) : ModelInfo {

    private var milDes = 0.00

    fun getMilDes(): Double = mileage ?: 0.00
}
