package entity

/**
 * A stored entity whose cache validity is counted from [updatedAt], in epoch milliseconds.
 */
interface CacheRecord : RealmEntity {
    var updatedAt: Long
}
