/*
 * Builds a LoadingView for a given context; the result may be null.
 */
package app.loading

import android.content.Context

interface LoadingFactory {
    fun create(context: Context): LoadingView?
}
