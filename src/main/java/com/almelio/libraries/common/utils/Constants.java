package com.almelio.libraries.common.utils;

/**
 * Shared by the app's screens, parsers and services; they name none of its members.
 */
public interface Constants {
}
