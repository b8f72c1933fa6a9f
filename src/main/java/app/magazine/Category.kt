/*
 * Sealed, so its subclasses form a closed set that when expressions can check exhaustively.
 */
package app.magazine

sealed class Category
