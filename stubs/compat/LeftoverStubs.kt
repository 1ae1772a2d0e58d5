// Stand-in for ContextCompat.getNoBackupFilesDir under the decompiler's name.
package compat

import android.content.Context
import androidx.core.content.ContextCompat
import java.io.File

object ContextDirs {
    @JvmStatic
    fun noBackupFilesDir(context: Context): File? = ContextCompat.getNoBackupFilesDir(context)
}
