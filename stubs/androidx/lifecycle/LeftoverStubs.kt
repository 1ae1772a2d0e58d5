// Stand-in for lifecycle's R8-renamed DispatchQueue j_2 (d = its queue, a = drain it).
package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

class j_2 {
    @JvmField
    val d: Queue<Runnable> = ArrayDeque()

    fun a() {
        while (true) (d.poll() ?: break).run()
    }
}
