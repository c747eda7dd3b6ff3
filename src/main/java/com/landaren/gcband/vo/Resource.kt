/*
 * Wraps a result with its Status, a numeric code and optional data or message. The factories fix
 * the codes: 0 for success, -1 for loading, and 1 for errors unless a code is passed.
 */
package com.landaren.gcband.vo

data class Resource<out T>(val status: Status = Status.SUCCESS, val code: Int = 0, val data: T? = null, val message: String? = null) {
    companion object {
        fun <T> success(data: T?): Resource<T> =
            Resource(Status.SUCCESS, 0, data, null)

        fun <T> error(code: Int, msg: String, data: T?): Resource<T> =
            Resource(Status.ERROR, code, data, msg)

        fun <T> error(msg: String, data: T?): Resource<T> =
            Resource(Status.ERROR, 1, data, msg)

        fun <T> loading(data: T?): Resource<T> =
            Resource(Status.LOADING, -1, data, null)
    }
}
