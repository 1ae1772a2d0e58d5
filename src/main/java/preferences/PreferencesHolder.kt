package preferences

import android.content.Context
import android.content.SharedPreferences

class PreferencesHolder(context: Context) : PreferencesSource {
    val mPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
