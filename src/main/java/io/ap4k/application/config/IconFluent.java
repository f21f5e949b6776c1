package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.Fluent;

/**
 * Getters and chaining setters for an icon's type, src and size, each returning the concrete type
 * A.
 */
public interface IconFluent<A extends IconFluent<A>> extends Fluent<A> {

  String getType();

  A withType(String type);

  String getSrc();

  A withSrc(String src);

  String getSize();

  A withSize(String size);
}
