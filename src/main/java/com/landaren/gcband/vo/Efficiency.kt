package com.landaren.gcband.vo

/**
 * 效率统计数据实体对象
 */

data class Efficiency(val unit: Int? = 0, val data: Array<Float>?, val date: String?, val dayMiles: Double? = 0.0)
