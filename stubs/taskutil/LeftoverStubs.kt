// Stand-in for Tasks.forResult under the decompiler's name.
package taskutil

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object AsyncResults {
    @JvmStatic
    fun completed(value: Any?): Task<Any?> = Tasks.forResult(value)
}
