/*
 * Declares an entity class that carries no state or behavior of its own.
 */
package com.almelio.libraries.common.entities;

public class ConfigSectionStub {
}
