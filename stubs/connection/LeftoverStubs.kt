// Stand-in for GMS ConnectionCallbacks + OnConnectionFailedListener (ConnectionListener) and the internal state of a client that joins a local and a remote connection (DualConnectionState).
package connection

import android.os.Bundle
import common.ConnectionOutcome
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

interface ConnectionListener {
    fun onConnected(bundle: Bundle?)
    fun onConnectionFailed(result: ConnectionOutcome)
    fun onConnectionSuspended(cause: Int)
}

class DualConnectionState(@JvmField val owner: ConnectionListener, @JvmField val peer: Peer) {
    @JvmField
    val lock: Lock = ReentrantLock()
    @JvmField
    var remoteResult: ConnectionOutcome? = null
    @JvmField
    var localResult: ConnectionOutcome? = null
    @JvmField
    var suspended = false

    interface Peer {
        fun notifySuspended(cause: Int)
    }

    companion object {
        @JvmStatic
        fun maybeFinish(state: DualConnectionState) {}
    }
}
