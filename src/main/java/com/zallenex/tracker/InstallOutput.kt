/*
 * Holds the install response, which may be null, as a v_2 subtype.
 */
package com.zallenex.tracker

import com.google.crypto.tink.internal.v_2

internal data class InstallOutput(
    val installResponse: SendInstallResponse?,
) : v_2()
