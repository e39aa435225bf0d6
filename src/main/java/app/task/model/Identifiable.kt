/*
 * Contract for objects that expose an integer id and a name.
 */
package app.task.model

interface Identifiable {
    val id: Int
    val name: String
}
