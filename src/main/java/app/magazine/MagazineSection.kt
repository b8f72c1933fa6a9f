/*
 * Sealed root type, so only its declared subclasses can extend it, which enables exhaustive when
 * checks.
 */
package app.magazine

sealed class MagazineSection
