/*
 * Getters and chaining setters for an info entry's name, value, type and valueFrom, each returning
 * the concrete type A.
 */
package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.Fluent;

public interface InfoFluent<A extends InfoFluent<A>> extends Fluent<A> {

  String getName();

  A withName(String name);

  String getValue();

  A withValue(String value);

  String getType();

  A withType(String type);

  String getValueFrom();

  A withValueFrom(String valueFrom);
}
