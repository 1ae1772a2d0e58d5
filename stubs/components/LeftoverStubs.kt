// Stand-in for firebase-components' package-private OptionalProvider (LazyDelegateProvider) and LazySet (LazyValueSet).
package components

import com.google.firebase.inject.Provider

class LazyDelegateProvider(@JvmField var handler: Any?, @JvmField var delegate: Any?) {
    companion object {
        @JvmField
        val EMPTY = Any()
    }
}

class LazyValueSet(val values: MutableSet<Any?>?) {
    val providers: MutableSet<Provider<Any?>> = mutableSetOf()
}
