// Stand-in for WindowInsetsCompat.BuilderImpl30/29/20 (t1_2/s1_2/r1_2, package-private): the public WindowInsetsCompat.Builder picks the same impl by SDK level.
package androidx.core.view

typealias t1_2 = WindowInsetsCompat.Builder
typealias s1_2 = WindowInsetsCompat.Builder
typealias r1_2 = WindowInsetsCompat.Builder
