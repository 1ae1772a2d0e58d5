package x6

typealias PreferencesHolder = preferences.PreferencesHolder
