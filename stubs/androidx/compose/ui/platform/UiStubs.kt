// Stand-in for compose-ui's obfuscated name b1_2 (ComposeView).
package androidx.compose.ui.platform

typealias b1_2 = ComposeView
