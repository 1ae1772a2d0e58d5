package com.zallenex.core

import android.os.Bundle
import android.util.Base64

import androidx.appcompat.widget.b0_2
import androidx.cardview.widget.CardView
import androidx.compose.runtime.snapshots.f0_2
import androidx.compose.runtime.snapshots.m_2
import androidx.recyclerview.widget.RecyclerView

import cardview.RoundedBackground
import cardview.ShadowConstants

import com.appsflyer.AppsFlyerConversionListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import contracts.HelperContract

import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets

import kotlin.math.ceil

import okio.ByteString
import okio.w_2
import textdirection.DirectionResolver

/**
 * CoreHelper holds no fields, so the shared instances in the companion behave the same and differ
 * only in the role they are used for.
 */
class CoreHelper() : DirectionResolver, SuccessContinuation<Any?, Any?>, HelperContract,
    okhttp3.b_2, okhttp3.l_2, okhttp3.n_2, androidx.datastore.core.a_2, AppsFlyerConversionListener {

    constructor(view: RecyclerView) : this()

    // Returns 0 for right-to-left, 1 for left-to-right and 2 while still undetermined
    override fun resolve(text: CharSequence, count: Int): Int {
        // Scans up to count characters and stops at the first strong direction. Neutral characters
        // such as digits and spaces keep 2. For " 1ab", the result is 1, set at 'a'.
        var result = 2
        for (i in 0 until count) {
            if (result != 2) break
            result = when (Character.getDirectionality(text[i])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1

                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0

                else -> 2
            }
        }
        return result
    }

    /**
     * A Bundle carrying "google.messenger" becomes a null result. Any other Bundle, and null
     * itself, pass through unchanged.
     */
    override fun then(result: Any?): Task<Any?> {
        val bundle: Bundle? = result as Bundle?
        return Tasks.forResult(
            if (bundle != null && bundle.containsKey("google.messenger")) null else bundle)
    }

    /**
     * The "ENC-" prefix is optional. Invalid Base64 makes Base64.decode throw
     * IllegalArgumentException. Applying the XOR with 0x78 a second time gives back the original
     * bytes.
     */
    fun decodeXorBase64(encText: String): String {
        val div = 0x78
        val raw = if (encText.startsWith("ENC-")) encText.substring(4) else encText
        val buf = Base64.decode(raw, Base64.DEFAULT)
        for (i in buf.indices) buf[i] = (buf[i].toInt() xor div).toByte()
        return String(buf, StandardCharsets.UTF_8)
    }

    fun resolveHost(hostname: String): List<InetAddress> {
        try {
            val addresses: Array<InetAddress> = InetAddress.getAllByName(hostname)
            return addresses.toList()
        } catch (e: NullPointerException) {
            val unknownHostException = UnknownHostException(
                "Broken system behaviour for dns lookup of $hostname")
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }

    // Stores the new elevation on the card background and recomputes the shadow padding
    fun setMaxElevation(delegate: b0_2, maxElevation: Float) {
        val background = delegate.r as RoundedBackground
        val useCompatPadding = (delegate.s as CardView).useCompatPadding
        val preventCornerOverlap = (delegate.s as CardView).preventCornerOverlap
        // The background is touched only when a value differs, which avoids needless bound updates
        // and redraws.
        if (maxElevation != background.maxElevation || background.useCompatPadding != useCompatPadding ||
            background.preventCornerOverlap != preventCornerOverlap) {
            background.maxElevation = maxElevation
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        if (!(delegate.s as CardView).useCompatPadding) {
            delegate.q(0, 0, 0, 0)
        } else {
            val current = delegate.r as RoundedBackground
            val elevation = current.maxElevation
            val radius = current.radius
            val horizontal = if ((delegate.s as CardView).preventCornerOverlap) {
                ((1.0 - ShadowConstants.CORNER_FACTOR) * radius + elevation).toFloat()
            } else {
                elevation
            }
            // Padding is rounded up so the shadow is never clipped. For example, with
            // preventCornerOverlap off and elevation 4, horizontal is ceil(4) = 4 and vertical is
            // ceil(4 * 1.5) = 6.
            val horizontalPadding = ceil(horizontal.toDouble()).toInt()
            val verticalBase = elevation * 1.5f
            val vertical = if ((delegate.s as CardView).preventCornerOverlap) {
                ((1.0 - ShadowConstants.CORNER_FACTOR) * radius + verticalBase).toFloat()
            } else {
                verticalBase
            }
            val verticalPadding = ceil(vertical.toDouble()).toInt()
            delegate.q(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }

    override fun onConversionDataSuccess(map: Map<String, Any>) {
    }

    override fun onConversionDataFail(s: String) {
    }

    override fun onAppOpenAttribution(map: Map<String, String>) {
    }

    override fun onAttributionFailure(s: String) {
    }

    companion object {

        // Shared instances
        @JvmField
        val classFilter = CoreHelper()
        @JvmField
        val bidiChecker = CoreHelper()
        @JvmField
        val dnsResolver = CoreHelper()
        @JvmField
        val bundleConverter = CoreHelper()
        @JvmField
        val spanHelper = CoreHelper()
        @JvmField
        val snapshotHelper = CoreHelper()
        @JvmField
        val pathHelper = CoreHelper()
        @JvmField
        val conversionListener = CoreHelper()

        @JvmField
        var koin: org.koin.core.Koin? = null

        // Keeps every path whose file name does not end in ".class"
        @JvmStatic
        fun isNotClassFile(path: w_2): Boolean {
            var name: ByteString = path.c
            // Only the part after the last e_2.a, or failing that the last e_2.b, is tested.
            var prefixIndex = name.lastIndexOf(okio.internal.e_2.a)
            if (prefixIndex == -1) {
                prefixIndex = name.lastIndexOf(okio.internal.e_2.b)
            }
            if (prefixIndex != -1) {
                name = name.substring(prefixIndex + 1)
            } else if (path.d() != null && name.size == 2) {
                name = ByteString.EMPTY
            }
            // The match ignores case, so "A.CLASS" is filtered out as well.
            return !name.utf8().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun runWithSnapshot(function: ((Any) -> Unit)?, block: () -> Any?): Any? {
            // Without an observer there is nothing to track
            if (function == null) return block()

            val previous = m_2.b.get() as androidx.compose.runtime.snapshots.h_2?
            val snapshot: androidx.compose.runtime.snapshots.h_2 =
                if (previous != null && previous !is androidx.compose.runtime.snapshots.b_2) {
                    if (function == null) return block()
                    previous.r(function)
                } else {
                    f0_2(
                        previous as? androidx.compose.runtime.snapshots.b_2,
                        function,
                        null,
                        true,
                        false
                    )
                }
            try {
                val current = snapshot.i()
                // h_2.o(current) always runs before snapshot.c(), even when block throws.
                try {
                    return block()
                } finally {
                    androidx.compose.runtime.snapshots.h_2.o(current)
                }
            } finally {
                snapshot.c()
            }
        }

        @JvmStatic
        fun w_2.relativeTo(base: w_2): w_2 {
            val prefix = base.toString()
            // base is removed only as a leading prefix; otherwise the whole path is kept. For
            // example, base "a" and path "a\b\c" give "/b/c".
            return okio.internal.a_2.c.c(toString().removePrefix(prefix).replace('\\', '/'))
        }

    }
}
