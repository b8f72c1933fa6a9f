/*
 * States of the search screen that list fragments report to the activity.
 */
package pl.lordator.android.lib.apptemplate.search

enum class ScreenState {
    START,
    ERROR,
    CONTENT,
    CONTENT_PART,
    LOADING,
    TAB_CHANGE_LOADING,
    BACKEND_ERROR
}
