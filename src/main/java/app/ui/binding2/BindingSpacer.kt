/*
 * Declares a member-less class; all it offers is its own type.
 */
package app.ui.binding2

class BindingSpacer
