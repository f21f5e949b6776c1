/*
 * Marker contract for configuration fluents; it adds no methods.
 */
package io.ap4k.kubernetes.config;

import io.ap4k.deps.kubernetes.api.builder.Fluent;

public interface ConfigurationFluent<A extends ConfigurationFluent<A>> extends Fluent<A> {
}
