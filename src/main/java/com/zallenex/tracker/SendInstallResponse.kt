/*
 * Gson maps the server's JSON install reply onto this serializable class through the snake_case
 * keys in its SerializedName annotations.
 */
package com.zallenex.tracker

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SendInstallResponse(

    @SerializedName("install_id")
    val installId: Long,

    @SerializedName("geo")
    val geo: String?,

    @SerializedName("is_sweetie")
    val isSweetie: Boolean,


) : Serializable
