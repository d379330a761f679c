/*
 * Supplies a new, empty SparseIntArray on each call to invoke.
 */
package com.lanrorex.bubble.core.media

import android.util.SparseIntArray

internal object SaInstanceInitializer : () -> SparseIntArray {
    override fun invoke(): SparseIntArray {
        return SparseIntArray()
    }
}
