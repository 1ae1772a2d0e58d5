/*
 * Adapts an OkHttp callback to a suspended coroutine, resuming it with the parsed install response
 * or with null.
 */
package com.zallenex.tracker

import com.google.gson.Gson

import java.io.IOException

import kotlin.Result
import kotlin.coroutines.Continuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class TrackerCallback(
     val continuation: Continuation<SendInstallResponse?>,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Network errors resume with success(null) rather than with an exception.
        continuation.resumeWith(Result.success(null))
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string()
        // A non-2xx status yields null; only a successful body is parsed by Gson.
        val result = if (response.isSuccessful) Gson().fromJson(body, SendInstallResponse::class.java)
        else null
        continuation.resumeWith(Result.success(result))
    }
}
