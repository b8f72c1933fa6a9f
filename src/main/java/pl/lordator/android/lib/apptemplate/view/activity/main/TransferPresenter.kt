package pl.lordator.android.lib.apptemplate.view.activity.main

/**
 * The main screen's presenters as it hands them to its decorator.
 */
interface TransferPresenter
