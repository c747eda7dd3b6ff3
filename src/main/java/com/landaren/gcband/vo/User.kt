/*
 * Holds a user's id, name, phone, token, avatar URL and company, with Gson mapping userId
 * explicitly.
 */
package com.landaren.gcband.vo

import com.google.gson.annotations.SerializedName

data class User (
        @SerializedName("userId")
        val userId: Int,
        val name: String?,
        val phone: String,
        val token: String,
        val avatarUrl: String?,
        val company: String?
)
