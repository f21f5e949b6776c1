package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.VisitableBuilder;

/**
 * Builds a Link from the values held by its fluent: itself, or the nested editor that created it.
 */
public class LinkBuilder extends LinkFluentImpl<LinkBuilder> implements VisitableBuilder<Link, LinkBuilder> {

  /**
   * Fixed at construction. With a separate fluent, setters on this builder have no effect on
   * build().
   */
  private final LinkFluent<?> fluent;

  public LinkBuilder(LinkFluent<?> fluent) {
    this.fluent = fluent;
  }

  /**
   * Copies into the given fluent, leaving this builder empty.
   */
  public LinkBuilder(LinkFluent<?> fluent, Link instance) {
    this.fluent = fluent;
    fluent.withDescription(instance.getDescription());
    fluent.withUrl(instance.getUrl());
  }

  public LinkBuilder(Link instance) {
    this.fluent = this;
    this.withDescription(instance.getDescription());
    this.withUrl(instance.getUrl());
  }

  public Link build() {
    return new Link(fluent.getDescription(), fluent.getUrl());
  }
}
