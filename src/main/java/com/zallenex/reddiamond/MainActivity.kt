/*
 * Shows the Compose content from MainActivityContent when the activity is created. It reuses a
 * ComposeView already at the root of the content frame; otherwise it creates one, registers this
 * activity as the missing view tree owners on the decor view, and installs the view with
 * setContentView.
 */
package com.zallenex.reddiamond

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

class MainActivity: ComponentActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val content = MainActivityContent
        // If the content root's first child is already a ComposeView, reuse it and only replace its
        // content instead of adding a second view.
        val childAt: View? = (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        // The safe cast yields null both for an empty content frame and for a child that is not a
        // ComposeView, and both cases take the new-view branch.
        val existingView = childAt as? ComposeView

        if (existingView != null) {
            // Passing null sets no parent composition, so the view's composition is not tied to an
            // enclosing one.
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
        } else {
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            // The owners must be on the decor view before setContentView attaches the ComposeView,
            // because it looks them up from the view tree when attached.
            val decorView = window.decorView
            // Attach the view tree owners to the decor view if they are missing
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setViewTreeViewModelStoreOwner(this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setViewTreeSavedStateRegistryOwner(this)
            }
            // WRAP_CONTENT in both directions sizes the root view to its content rather than to
            // the whole window.
            setContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
