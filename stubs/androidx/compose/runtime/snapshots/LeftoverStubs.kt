// Stand-in for compose-runtime's R8-renamed snapshot internals: h_2 = Snapshot (r = takeNestedSnapshot, i = makeCurrent, c = dispose, o = restoreCurrent), b_2 = MutableSnapshot, f0_2 = TransparentObserverMutableSnapshot, m_2.b = the thread's current snapshot.
package androidx.compose.runtime.snapshots

object m_2 {
    @JvmField
    val b = ThreadLocal<Any?>()
}

abstract class h_2 {
    abstract fun r(readObserver: (Any) -> Unit): h_2

    fun i(): h_2? {
        val previous = m_2.b.get() as h_2?
        m_2.b.set(this)
        return previous
    }

    open fun c() {}

    companion object {
        @JvmStatic
        fun o(previous: h_2?) = m_2.b.set(previous)
    }
}

open class b_2 : h_2() {
    override fun r(readObserver: (Any) -> Unit): h_2 = f0_2(this, readObserver, null, false, false)
}

class f0_2(
    val parent: b_2?,
    val readObserver: ((Any) -> Unit)?,
    val writeObserver: ((Any) -> Unit)?,
    mergeParentObservers: Boolean,
    ownsParentSnapshot: Boolean,
) : b_2()
