/*
 * Keeps one best move count per game mode in a preferences DataStore. Reads take a single snapshot
 * and fall back to Int.MAX_VALUE when there is no entry. Saves overwrite the entry without
 * comparing, so callers decide what counts as a record.
 */
package com.zallenex.reddiamond.data.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.zallenex.reddiamond.ui.screens.game.GameMode
import domain.MoveCountRecordRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class MoveCountRecordRepositoryImpl(
    context: Context
) : MoveCountRecordRepository {

    private val Context.dataStore by preferencesDataStore(name = "move_count_record")

    val dataStore = context.dataStore

    override suspend fun getMoveCountRecord(gameMode: GameMode): Int {
        return withContext(Dispatchers.IO) {
            // The key is the enum constant's name, so renaming a GameMode constant leaves its
            // earlier record unreachable.
            val key = intPreferencesKey(gameMode.name)
            val preferences = dataStore.data.first()
            // Int.MAX_VALUE stands for "no record yet"
            preferences[key] ?: Int.MAX_VALUE
        }
    }

    override suspend fun saveMoveCountRecord(gameMode: GameMode, moveCountRecord: Int) {
        withContext(Dispatchers.IO) {
            val key = intPreferencesKey(gameMode.name)
            // edit applies the change as one atomic transaction, replacing whatever was stored for
            // this mode.
            dataStore.edit { preferences ->
                preferences[key] = moveCountRecord
            }
        }
    }
}
