package storage

typealias PreferencesHolder = preferences.PreferencesHolder
