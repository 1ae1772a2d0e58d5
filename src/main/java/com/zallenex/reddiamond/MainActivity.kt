package com.zallenex.reddiamond

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.compose.f_2
import androidx.activity.l_2
import androidx.compose.ui.platform.b1_2
import androidx.lifecycle.q0_2

class MainActivity: l_2() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val content = MainActivityLambda1
        // If the content root's first child is already a b1_2, reuse it and only replace its
        // content instead of adding a second view.
        val childAt: View? = (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val existingView = childAt as? b1_2

        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
        } else {
            val composeView = b1_2(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            // A newly created view needs the owners found on the decor view; existing ones are
            // kept, and only missing ones are set to this activity.
            val decorView = window.decorView
            // Attach the view tree owners to the decor view if they are missing
            if (q0_2.e(decorView) == null) {
                q0_2.h(decorView, this)
            }
            if (q0_2.f(decorView) == null) {
                q0_2.i(decorView, this)
            }
            if (androidx.savedstate.f_2.a(decorView) == null) {
                androidx.savedstate.f_2.b(decorView, this)
            }
            // The view is attached last, after its content and owners are set.
            setContentView(composeView, f_2.a)
        }
    }
}
