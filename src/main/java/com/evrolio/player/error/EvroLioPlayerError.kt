package com.evrolio.player.error

/**
 * Thrown when the video player is used in a state it does not support, e.g. before setup.
 */
class EvroLioPlayerError(message: String) : Exception(message)
