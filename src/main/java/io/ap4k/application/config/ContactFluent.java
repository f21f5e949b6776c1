/*
 * Getters and chaining setters for a contact's three fields, each setter returning the concrete
 * type A.
 */
package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.Fluent;

public interface ContactFluent<A extends ContactFluent<A>> extends Fluent<A> {

  String getName();

  A withName(String name);

  String getEmail();

  A withEmail(String email);

  String getUrl();

  A withUrl(String url);
}
