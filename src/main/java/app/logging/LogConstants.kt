package app.logging

object LogConstants {
    /**
     * The label is the logcat tag suffix, e.g. "EvroLio/API".
     */
    enum class LogCategory(val label: String) {
        DEFAULT("Default"),
        DEBUG("Debug"),
        API("API"),
        DATA_MANAGER("DataManager"),
        MAPPING("Mapping"),
        CONFIGURATION("Configuration")
    }
}
