/*
 * Holds the best time per game mode in its own preferences DataStore file, separate from the
 * move-count store. It uses the same name-based keys and the same Int.MAX_VALUE fallback when no
 * time is saved.
 */
package com.zallenex.reddiamond.data.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.zallenex.reddiamond.ui.screens.game.GameMode
import domain.DatabaseDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class TimeRecordRepositoryImpl(
    context: Context
) : DatabaseDataSource {

    private val Context.dataStore by preferencesDataStore(name = "time_record")

    val dataStore = context.dataStore

    override suspend fun getTimeRecord(gameMode: GameMode): Int {
        return withContext(Dispatchers.IO) {
            val key = intPreferencesKey(gameMode.name)
            // first() returns the current snapshot once instead of collecting later updates.
            val preferences = dataStore.data.first()
            // Int.MAX_VALUE stands for "no record yet"
            preferences[key] ?: Int.MAX_VALUE
        }
    }

    override suspend fun saveTimeRecord(gameMode: GameMode, timeRecord: Int) {
        withContext(Dispatchers.IO) {
            val key = intPreferencesKey(gameMode.name)
            // The write is unconditional, so a slower time passed here replaces a faster stored
            // one.
            dataStore.edit { preferences ->
                preferences[key] = timeRecord
            }
        }
    }
}
