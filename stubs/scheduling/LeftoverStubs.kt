// Stand-in for okhttp's TaskRunner.INSTANCE under the decompiler's name.
package scheduling

import okhttp3.internal.concurrent.TaskRunner

object TaskRunners {
    @JvmField
    val DEFAULT: TaskRunner = TaskRunner.INSTANCE
}
