/*
 * Getters and chaining setters for a link's description and url, returning the concrete type A.
 */
package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.Fluent;

public interface LinkFluent<A extends LinkFluent<A>> extends Fluent<A> {

  String getDescription();

  A withDescription(String description);

  String getUrl();

  A withUrl(String url);
}
