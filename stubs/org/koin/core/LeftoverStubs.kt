// Stand-in for org.koin.core.Koin under its R8 name a_2.
package org.koin.core

typealias a_2 = Koin
