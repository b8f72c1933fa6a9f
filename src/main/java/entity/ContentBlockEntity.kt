package entity

/**
 * A stored story block; [index] is its position among the blocks of its content.
 */
interface ContentBlockEntity : RealmEntity {
    var index: Int
}
