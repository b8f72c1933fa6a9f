package pl.lordator.android.lib.toolkit.domain;

/**
 * The single value emitted by observables that carry no result.
 */
public enum Unit {
    UNIT
}
