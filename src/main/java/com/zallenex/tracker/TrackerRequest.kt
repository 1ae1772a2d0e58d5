/*
 * Describes the JSON body of an install tracking request, which Gson writes under the snake_case
 * names in each SerializedName.
 */
package com.zallenex.tracker

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TrackerRequest(

    @SerializedName("idfa")
    val advId: String,

    @SerializedName("af_app_id")
    val afDevKey: String? = null,

    @SerializedName("af_device_id")
    val appsflyerInstanceId: String? = null,


    @SerializedName("package_name")
    val packageName: String? = null,


    @SerializedName("os_app_id")
    val osId: String? = null,

    @SerializedName("os_app_api_key")
    val osApiKey: String? = null,

    @SerializedName("fb_app_id")
    val fbAppId: String? = null,

    @SerializedName("fb_app_secret")
    val fbAppSecret: String? = null,

    @SerializedName("referrer")
    val installRef: String? = null,

    ) : Serializable
