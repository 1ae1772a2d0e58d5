// Stand-in for RightSheetDelegate's reads of SideSheetBehavior's parentWidth, childWidth and innerMargin (R8 named them m/l/n): through its package-private getters.
package com.google.android.material.sidesheet

fun sheetParentWidth(behavior: SideSheetBehavior<*>): Int = behavior.parentWidth
fun sheetChildWidth(behavior: SideSheetBehavior<*>): Int = behavior.childWidth
fun sheetInnerMargin(behavior: SideSheetBehavior<*>): Int = behavior.innerMargin
