// Stand-in for Hauler's app.futured.hauler.DragDirection (the library isn't served here).
package app.futured.hauler

enum class DragDirection { UP, DOWN }
