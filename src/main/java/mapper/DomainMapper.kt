package mapper

/**
 * Maps a stored or fetched entity to its domain model.
 */
interface DomainMapper<Entity, Domain> {
    fun toDomain(entity: Entity): Domain
}
