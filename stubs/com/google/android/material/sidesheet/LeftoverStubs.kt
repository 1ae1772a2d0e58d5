// Stand-in for SideSheetBehavior's private fields that R8 named m/l/n: read through its package-private getters.
package com.google.android.material.sidesheet

fun sheetParentWidth(behavior: SideSheetBehavior<*>): Int = behavior.parentWidth
fun sheetChildWidth(behavior: SideSheetBehavior<*>): Int = behavior.childWidth
fun sheetInnerMargin(behavior: SideSheetBehavior<*>): Int = behavior.innerMargin
