// Stand-in for m_2, okhttp's R8-renamed RealConnectionPool built from a task runner and a keep-alive unit.
package okhttp3.internal.connection

import okhttp3.internal.concurrent.TaskRunner
import java.util.concurrent.TimeUnit

/**
 * Ignores both arguments; okhttp's pool uses them to evict idle connections.
 */
class m_2(taskRunner: TaskRunner, timeUnit: TimeUnit)
