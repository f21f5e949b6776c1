package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.VisitableBuilder;

/**
 * Builds a Contact from the values held by its fluent: itself, or the nested editor that created it.
 */
public class ContactBuilder extends ContactFluentImpl<ContactBuilder> implements VisitableBuilder<Contact, ContactBuilder> {

  /**
   * When fluent is another object, build() ignores anything set on this builder directly.
   */
  private final ContactFluent<?> fluent;

  public ContactBuilder(ContactFluent<?> fluent) {
    this.fluent = fluent;
  }

  /**
   * Copies into the given fluent, not into this builder.
   */
  public ContactBuilder(ContactFluent<?> fluent, Contact instance) {
    this.fluent = fluent;
    fluent.withName(instance.getName());
    fluent.withEmail(instance.getEmail());
    fluent.withUrl(instance.getUrl());
  }

  public ContactBuilder(Contact instance) {
    this.fluent = this;
    this.withName(instance.getName());
    this.withEmail(instance.getEmail());
    this.withUrl(instance.getUrl());
  }

  public Contact build() {
    return new Contact(fluent.getName(), fluent.getEmail(), fluent.getUrl());
  }
}
