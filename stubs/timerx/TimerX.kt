// Stand-in for TimerX by arsvechkarev (not served by any registry): buildStopwatch and its builder, Stopwatch (e_2), StopwatchImpl (f_2), Analyzer (a_2) and SemanticsHolder (b_2).
package timerx

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.SortedSet
import java.util.TreeSet
import java.util.concurrent.TimeUnit

/** Analyzer: turns a format such as "MM:SS" or "HH:MM:SS" into the function that prints elapsed millis with it. */
object a_2 {
    private val unitSeconds = mapOf("HH" to 3600L, "MM" to 60L, "SS" to 1L)

    fun a(format: String): (Long) -> String {
        val units = format.split(":").map { unitSeconds.getValue(it) }
        return { millis ->
            val seconds = millis / 1000
            // The first field holds everything above it, the others wrap at the next larger unit.
            units.mapIndexed { i, unit ->
                val value = if (i == 0) seconds / unit else seconds / unit % (units[i - 1] / unit)
                value.toString().padStart(2, '0')
            }.joinToString(":")
        }
    }
}

/** SemanticsHolder: the format used from millis of elapsed time on. */
class b_2(val millis: Long, val format: (Long) -> String) : Comparable<b_2> {
    override fun compareTo(other: b_2) = millis.compareTo(other.millis)
}

/** Stopwatch. */
interface e_2 {
    fun getTimeIn(unit: TimeUnit): Long
}

/** StopwatchImpl: d() starts, e() stops, c() resets; while running it ticks on the main looper once a second. */
class f_2(
    private val startFormat: (Long) -> String,
    private val tickListener: ((CharSequence) -> Unit)?,
    private val formatChanges: SortedSet<b_2>,
    @Suppress("unused") private val actions: SortedSet<Long>
) : e_2 {
    private val handler = Handler(Looper.getMainLooper())
    private var startedAt = 0L
    private var elapsed = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            val millis = millis()
            val format = formatChanges.lastOrNull { it.millis <= millis }?.format ?: startFormat
            tickListener?.invoke(format(millis))
            handler.postDelayed(this, 1000 - millis % 1000)
        }
    }

    private fun millis() = if (running) SystemClock.elapsedRealtime() - startedAt else elapsed

    fun d() {
        if (running) return
        startedAt = SystemClock.elapsedRealtime() - elapsed
        running = true
        handler.postDelayed(tick, 1000 - elapsed % 1000)
    }

    fun e() {
        if (!running) return
        elapsed = millis()
        running = false
        handler.removeCallbacks(tick)
    }

    fun c() {
        e()
        elapsed = 0
    }

    override fun getTimeIn(unit: TimeUnit) = unit.convert(millis(), TimeUnit.MILLISECONDS)
}

class StopwatchBuilder {
    private var format = "MM:SS"
    private var listener: ((Long, CharSequence) -> Unit)? = null

    fun startFormat(format: String) {
        this.format = format
    }

    fun onTick(listener: (millis: Long, time: CharSequence) -> Unit) {
        this.listener = listener
    }

    // Set up as StopwatchFactory does: hours are shown from one hour on.
    internal fun build(): e_2 {
        lateinit var stopwatch: f_2
        stopwatch = f_2(
            a_2.a(format),
            { time -> listener?.invoke(stopwatch.getTimeIn(TimeUnit.MILLISECONDS), time) },
            TreeSet(listOf(b_2(TimeUnit.HOURS.toMillis(1), a_2.a("HH:MM:SS")))),
            TreeSet()
        )
        return stopwatch
    }
}

fun buildStopwatch(init: StopwatchBuilder.() -> Unit): e_2 = StopwatchBuilder().apply(init).build()
