/*
 * Marker annotation kept at runtime so reflection can detect it.
 */
package app.ui.binding2

@Retention(AnnotationRetention.RUNTIME)
annotation class RetainedMarker
