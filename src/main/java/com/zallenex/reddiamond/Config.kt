/*
 * Holds configuration values keyed by Gson's SerializedName names; it is Serializable, so a whole
 * Config can be stored in a Bundle or Intent extra.
 */
package com.zallenex.reddiamond

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is a String, including isOpenAds, so callers compare text such as "false" rather
 * than a boolean.
 */
data class Config(
    @SerializedName("a_id")
    val aId: String = "",

    @SerializedName("is_open_a")
    val isOpenAds: String = "false",

    @SerializedName("ur_l")
    val urL: String = "http://localhost/",

    @SerializedName("wa_ins")
    val waIns: String = "",

    @SerializedName("one_sig_id")
    val oneSigId: String = "",

    @SerializedName("one_sig_api_key")
    val oneSigApiKey: String = "",

    @SerializedName("fac_id")
    val facId: String = "",

    @SerializedName("fac_app_sec")
    val facAppSec: String = "",

    @SerializedName("af_dev_k")
    val afDevK: String = "",

    @SerializedName("my_track_key")
    val myTrackKey: String = "",
): Serializable
