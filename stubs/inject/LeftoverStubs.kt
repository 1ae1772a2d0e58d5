// Stand-in for com.google.firebase.inject.Provider under the decompiler's name.
package inject

typealias ValueProvider = com.google.firebase.inject.Provider<Any?>
