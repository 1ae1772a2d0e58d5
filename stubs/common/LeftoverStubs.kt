// Stand-in for GMS ConnectionResult as the dual-client code uses it (SUCCESS = ConnectionResult.RESULT_SUCCESS).
package common

class ConnectionOutcome {
    companion object {
        @JvmField
        val SUCCESS = ConnectionOutcome()
    }
}
