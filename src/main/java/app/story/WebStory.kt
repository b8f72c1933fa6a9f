/*
 * Story entity linking an optional id to its original and redirect URLs.
 */
package app.story

import domainmapping.Entity

data class WebStory(
    override var id: String?,
    val originalUrl: String,
    val redirectUrl: String,
) : Entity
