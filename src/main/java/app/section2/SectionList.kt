/*
 * Holds a list of sections whose entries may be null.
 */
package app.section2

class SectionList(
    val sections: List<Section?>
)
