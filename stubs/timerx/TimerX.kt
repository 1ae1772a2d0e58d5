// Stand-in for TimerX by arsvechkarev (not served by any registry): buildStopwatch and its builder, Stopwatch, StopwatchImpl, Analyzer and SemanticsHolder.
package timerx

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.SortedSet
import java.util.TreeSet
import java.util.concurrent.TimeUnit

/** Turns a format such as "MM:SS" or "HH:MM:SS" into the function that prints elapsed millis with it. */
object Analyzer {
    private val unitSeconds = mapOf("HH" to 3600L, "MM" to 60L, "SS" to 1L)

    fun analyze(format: String): (Long) -> String {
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

/** The format used from millis of elapsed time on. */
class SemanticsHolder(val millis: Long, val format: (Long) -> String) : Comparable<SemanticsHolder> {
    override fun compareTo(other: SemanticsHolder) = millis.compareTo(other.millis)
}

interface Stopwatch {
    fun getTimeIn(unit: TimeUnit): Long
}

/** While running it ticks on the main looper once a second. */
class StopwatchImpl(
    private val startFormat: (Long) -> String,
    private val tickListener: ((CharSequence) -> Unit)?,
    private val formatChanges: SortedSet<SemanticsHolder>,
    @Suppress("unused") private val actions: SortedSet<Long>
) : Stopwatch {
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

    fun start() {
        if (running) return
        startedAt = SystemClock.elapsedRealtime() - elapsed
        running = true
        handler.postDelayed(tick, 1000 - elapsed % 1000)
    }

    fun stop() {
        if (!running) return
        elapsed = millis()
        running = false
        handler.removeCallbacks(tick)
    }

    fun reset() {
        stop()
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
    internal fun build(): Stopwatch {
        lateinit var stopwatch: StopwatchImpl
        stopwatch = StopwatchImpl(
            Analyzer.analyze(format),
            { time -> listener?.invoke(stopwatch.getTimeIn(TimeUnit.MILLISECONDS), time) },
            TreeSet(listOf(SemanticsHolder(TimeUnit.HOURS.toMillis(1), Analyzer.analyze("HH:MM:SS")))),
            TreeSet()
        )
        return stopwatch
    }
}

fun buildStopwatch(init: StopwatchBuilder.() -> Unit): Stopwatch = StopwatchBuilder().apply(init).build()
