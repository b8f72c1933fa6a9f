/*
 * Collects player options in a string-keyed map, where a builder fills in a controls URL, a plugin
 * list, custom entries and one packed integer of UI bit flags. Each UI setter goes through
 * updateUiFlags, which starts from DEFAULT_UI_FLAGS the first time and then sets or clears one
 * bit. build hands the builder's own map to PlayerConfig without copying it. Later builder calls
 * therefore still change an already built config.
 */
package app.controls

class PlayerConfig(
    private val config: HashMap<String, Any> = HashMap()
) {
    operator fun set(key: String, value: Any) {
        config[key] = value
    }

    operator fun contains(key: String): Boolean {
        return config.contains(key)
    }

    operator fun get(key: String): Any? {
        return config[key]
    }

    /**
     * Returns the backing HashMap itself, not a copy, so callers see later changes to it.
     */
    fun getAll(): Map<String, Any> {
        return config
    }

    class Builder {
        private val options = HashMap<String, Any>()

        /**
         * Reads the current flags, or DEFAULT_UI_FLAGS (6) if none are stored yet. It then sets
         * the bit when enable is true and clears it otherwise. For example, setMuteControl(true)
         * clears bit 4 and turns 6 into 2. If setCustom has stored a non-Int value under UI_KEY,
         * the cast throws ClassCastException.
         */
        private fun updateUiFlags(flag: Int, enable: Boolean) {
            var uiFlags = (options[UI_KEY] ?: DEFAULT_UI_FLAGS) as Int
            uiFlags = if (enable) uiFlags or flag else uiFlags and flag.inv()
            options[UI_KEY] = uiFlags
        }

        fun setCustom(key: String, value: Any): Builder {
            options[key] = value
            return this
        }

        fun setControlUrl(url: String): Builder {
            options[CONTROLS_URL_KEY] = url
            return this
        }

        fun enablePlugins(plugins: Array<String>): Builder {
            options[PLUGINS_KEY] = plugins
            return this
        }

        /**
         * Here and in the next three setters the argument is negated, so passing true clears the
         * bit and passing false sets it. The drag-handle, play2, play3 and thin-bar setters pass
         * their argument through unchanged.
         */
        fun setFullscreenControl(available: Boolean): Builder {
            updateUiFlags(FLAG_FULLSCREEN_CONTROL, !available)
            return this
        }

        fun setVolumeControl(available: Boolean): Builder {
            updateUiFlags(FLAG_VOLUME_CONTROL, !available)
            return this
        }

        fun setMuteControl(available: Boolean): Builder {
            updateUiFlags(FLAG_MUTE_CONTROL, !available)
            return this
        }

        fun setControlsVisible(visible: Boolean): Builder {
            updateUiFlags(FLAG_CONTROLS_VISIBLE, !visible)
            return this
        }

        fun setUseDragHandle(useDragHandle: Boolean): Builder {
            updateUiFlags(FLAG_USE_DRAG_HANDLE, useDragHandle)
            return this
        }

        fun setUsePlay2(usePlay2: Boolean): Builder {
            updateUiFlags(FLAG_USE_PLAY2, usePlay2)
            return this
        }

        fun setUsePlay3(usePlay3: Boolean): Builder {
            updateUiFlags(FLAG_USE_PLAY3, usePlay3)
            return this
        }

        fun setUseThinControlBar(useThinControlBar: Boolean): Builder {
            updateUiFlags(FLAG_USE_THIN_CONTROL_BAR, useThinControlBar)
            return this
        }

        /**
         * The returned config shares this builder's map.
         */
        fun build(): PlayerConfig {
            return PlayerConfig(options)
        }
    }

    companion object {
        const val CONTROLS_URL_KEY = "controls_url"
        const val UI_KEY = "ui"
        const val PLUGINS_KEY = "plugins"
        const val FLAG_FULLSCREEN_CONTROL = 1 shl 0
        const val FLAG_VOLUME_CONTROL = 1 shl 1
        const val FLAG_MUTE_CONTROL = 1 shl 2
        const val FLAG_USE_DRAG_HANDLE = 1 shl 4
        const val FLAG_USE_PLAY2 = 1 shl 5
        const val FLAG_USE_PLAY3 = 1 shl 6
        const val FLAG_USE_THIN_CONTROL_BAR = 1 shl 7
        const val FLAG_CONTROLS_VISIBLE = 1 shl 10
        /**
         * Equals 2 or 4, which is 6.
         */
        const val DEFAULT_UI_FLAGS = FLAG_VOLUME_CONTROL or FLAG_MUTE_CONTROL
    }
}
