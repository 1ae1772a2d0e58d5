package app.dispatch

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.g1_2
import androidx.core.content.ContextCompat
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.sheetChildWidth
import com.google.android.material.sidesheet.sheetInnerMargin
import com.google.android.material.sidesheet.sheetParentWidth
import com.zallenex.settings.RemoteConfig
import common.ConnectionOutcome
import connection.ConnectionListener
import connection.DualConnectionState
import crypto.EngineSpec
import crypto.ProviderEngine
import json.EncoderConfig
import json.JsonEncoderContext
import menu.PresenterCallback
import model.Payload
import okhttp3.internal.concurrent.TaskRunner
import primitives.ProviderEngineFactory
import selectors.EntryStyleExtractor
import textunit.TextUnitFactory
import typeface.FontStyleExtractor
import typeface.TypefaceStore
import units.UnitTypes
import units.UnitValues
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.abs

open class ConfigHolder : OnCanceledListener, OnFailureListener, OnSuccessListener<Any?>, ProviderEngine, androidx.emoji2.text.t_2, PresenterCallback, g1_2, ConnectionListener {

    @JvmField
    var target: Any? = null

    val dataAvail: Int
        get() = (target as Parcel).dataAvail()

    val readFloat: Float
        get() = (target as Parcel).readFloat()

    constructor(i: Int) { initByCode(i) }

    constructor(context: Context) {
        target = context.getSharedPreferences("com.google.android.gms.appid", 0)
        val noBackupFile = File(ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup")
        if (!noBackupFile.exists()) {
            try {
                if (noBackupFile.createNewFile()) {
                    var prefsEmpty = false
                    synchronized(this) {
                        if ((target as SharedPreferences).getAll().isEmpty()) {
                            prefsEmpty = true
                        }
                    }
                    if (!prefsEmpty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            (target as SharedPreferences).edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    val msg = e.message.toString()
                    Log.d("FirebaseMessaging", if (msg.isNotEmpty()) "Error creating file in no backup dir: $msg" else "Error creating file in no backup dir: ")
                }
            }
        }
    }

    constructor(d: DualConnectionState) { target = d }

    constructor(proxy: com.google.crypto.tink.internal.v_2) { target = proxy }

    constructor(tracker: androidx.compose.material.k0_2) { target = CountDownLatch(1) }

    constructor(behavior: SideSheetBehavior<*>) { target = behavior }

    constructor(parcelBytes: String) {
        target = Parcel.obtain()
        val bytes = Base64.decode(parcelBytes, 0)
        (target as Parcel).unmarshall(bytes, 0, bytes.size)
        (target as Parcel).setDataPosition(0)
    }

    constructor(unit: TimeUnit) { initTimeUnit(unit) }

    constructor(`object`: Any?) { target = `object` }

    final override fun b(): Any { return this }

    final override fun onCloseMenu(menu: MenuBuilder?, allClosing: Boolean) {
        (target as AppCompatHost).closeActionMenu(menu)
    }

    final override fun d(charSequence: CharSequence, start: Int, end: Int, result: androidx.emoji2.text.b0_2): Boolean {
        return if (TextUtils.equals(charSequence.subSequence(start, end), target as String)) {
            result.c = result.c and 3 or 4
            false
        } else {
            true
        }
    }

    final override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    final override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    final override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun c(i: Int) {}

    override fun h(i: Int) {}

    final override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        (target as AppCompatHost).getWindowCallback()?.onMenuOpened(108, menu)
        return true
    }

    final override fun onConnected(bundle: Bundle?) {
        val reporter = target as DualConnectionState
        reporter.lock.lock()
        try {
            reporter.remoteResult = ConnectionOutcome.SUCCESS
            DualConnectionState.maybeFinish(reporter)
        } finally {
            reporter.lock.unlock()
        }
    }

    final override fun onConnectionFailed(result: ConnectionOutcome) {
        val reporter = target as DualConnectionState
        reporter.lock.lock()
        try {
            reporter.remoteResult = result
            DualConnectionState.maybeFinish(reporter)
        } finally {
            reporter.lock.unlock()
        }
    }

    final override fun onConnectionSuspended(cause: Int) {
        val reporter = target as DualConnectionState
        reporter.lock.lock()
        try {
            if (reporter.suspended) {
                reporter.suspended = false
                reporter.owner.onConnectionSuspended(cause)
                reporter.remoteResult = null
                reporter.localResult = null
            } else {
                reporter.suspended = true
                reporter.peer.notifySuspended(cause)
            }
        } finally {
            reporter.lock.unlock()
        }
    }

    @Throws(GeneralSecurityException::class)
    final override fun getInstance(algorithm: String): Any {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0..2) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var firstException: Exception? = null
        for (provider in providers) {
            try {
                return (target as EngineSpec as ProviderEngineFactory).create(algorithm, provider)
            } catch (e: Exception) {
                if (firstException == null) {
                    firstException = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", firstException)
    }

    private fun initTimeUnit(unit: TimeUnit) {
        target = okhttp3.internal.connection.m_2(TaskRunner.INSTANCE, unit)
    }

    private fun initByCode(code: Int) {
        target = when (code) {
            8 -> ConcurrentHashMap<Any, Any>()
            9 -> WindowInsetsCompat.Builder()
            12 -> Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
            23 -> null
            24 -> RemoteConfig()
            25 -> { initTimeUnit(TimeUnit.MINUTES); return }
            else -> androidx.compose.foundation.lazy.layout.e0_2()
        }
    }

    fun readTextUnit(): Long {
        val type = (target as Parcel).readByte()
        val unit = when (type.toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        return if (UnitTypes.sameType(unit, 0L)) UnitValues.UNSPECIFIED else TextUnitFactory.create(readFloat, unit)
    }

    fun getHiddenOffset(): Int { return sheetParentWidth(target as SideSheetBehavior<*>) }

    fun getExpandedOffset(): Int {
        val hidden = getHiddenOffset()
        val sheet = target as SideSheetBehavior<*>
        return maxOf(0, hidden - sheetChildWidth(sheet) - sheetInnerMargin(sheet))
    }

    @Throws(IOException::class)
    fun writeTo(writer: BufferedWriter, str: Payload?) {
        val config = target as EncoderConfig
        val e = JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
        e.add(str)
        e.close()
        e.writer.flush()
    }

    open fun findBestFontFile(size: Int, files: Array<FontInfo>): FontInfo? {
        return selectBestMatch(files, size, androidx.appcompat.widget.m_2(this, 0)) as FontInfo?
    }

    open fun createFromFontInfo(context: Context?, files: Array<FontInfo>, i: Int): Typeface? {
        var stream: InputStream? = null
        if (files.size < 1) return null
        val file = findBestFontFile(i, files)
        try {
            stream = context!!.contentResolver.openInputStream(file!!.uri)
            return createFromInputStream(context, stream)
        } catch (e: IOException) {
            return null
        } finally {
            androidx.core.graphics.TypefaceCompatUtil.closeQuietly(stream)
        }
    }

    open fun createFromResourcesFontFile(context: Context?, resources: Resources?, id: Int, str: String?, i2: Int): Typeface? {
        val noBackupFile = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context!!) ?: return null
        try {
            return if (androidx.core.graphics.TypefaceCompatUtil.copyToFile(noBackupFile, resources!!, id)) Typeface.createFromFile(noBackupFile.getPath()) else null
        } catch (e: RuntimeException) {
            return null
        } finally {
            noBackupFile.delete()
        }
    }

    open fun createFromInputStream(context: Context?, stream: InputStream?): Typeface? {
        val noBackupFile = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context!!) ?: return null
        try {
            return if (androidx.core.graphics.TypefaceCompatUtil.copyToFile(noBackupFile, stream!!)) Typeface.createFromFile(noBackupFile.getPath()) else null
        } catch (e: RuntimeException) {
            return null
        } finally {
            noBackupFile.delete()
        }
    }

    open fun createFromFontFamily(context: Context?, family: FontFamilyFilesResourceEntry?, resources: Resources?, i: Int): Typeface? {
        val entry = selectBestMatch(family!!.entries, i, EntryStyleExtractor(this, 9)) as FontFileResourceEntry? ?: return null
        val value = entry.resourceId
        val sourceId = entry.fileName
        val typeface = TypefaceStore.impl.createFromResourcesFontFile(context, resources, value, sourceId, i)
        if (typeface != null) {
            TypefaceStore.cache.put(TypefaceStore.resourceKey(resources, value, sourceId, 0, i), typeface)
        }
        val nativePtr = if (typeface != null) {
            try {
                (Typeface::class.java.getDeclaredField("native_instance").also { it.isAccessible = true }.get(typeface) as Number).toLong()
            } catch (e: ReflectiveOperationException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                0L
            }
        } else 0L
        if (nativePtr != 0L) {
            (target as ConcurrentHashMap<Any, FontFamilyFilesResourceEntry>).put(nativePtr, family)
        }
        return typeface
    }

    companion object {
        @JvmStatic
        fun buildKey(str: String?, str2: String?): String {
            return StringBuilder(str.toString().length + 5 + str2.toString().length).append(str).append("|T|").append(str2).append("|*").toString()
        }

        @JvmStatic
        fun selectBestMatch(fonts: Array<out Any?>, style: Int, metric: FontStyleExtractor): Any? {
            val targetWeight = if ((style and 1) == 0) 400 else 700
            val isItalic = (style and 2) != 0
            var bestFont: Any? = null
            var bestScore = Int.MAX_VALUE
            for (font in fonts) {
                val score = (if (metric.isItalic(font) == isItalic) 0 else 1) + (abs(metric.weight(font) - targetWeight) * 2)
                if (bestFont == null || bestScore > score) {
                    bestFont = font
                    bestScore = score
                }
            }
            return bestFont
        }
    }
}
