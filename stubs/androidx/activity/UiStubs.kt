// Stand-in for androidx.activity's obfuscated name l_2 (ComponentActivity).
package androidx.activity

typealias l_2 = ComponentActivity
