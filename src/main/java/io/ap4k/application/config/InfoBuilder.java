/*
 * Creates Info values from the InfoFluent bound at construction. Each build reads that fluent's
 * current fields, so edits made to it after construction show up in the next build.
 */
package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.VisitableBuilder;

/**
 * Builds an Info from the values held by its fluent: itself, or the nested editor that created it.
 */
public class InfoBuilder extends InfoFluentImpl<InfoBuilder> implements VisitableBuilder<Info, InfoBuilder> {

  private final InfoFluent<?> fluent;

  public InfoBuilder(InfoFluent<?> fluent) {
    this.fluent = fluent;
  }

  /**
   * Copies the instance into the given fluent, not into this builder's own fields, which then stay
   * unused.
   */
  public InfoBuilder(InfoFluent<?> fluent, Info instance) {
    this.fluent = fluent;
    fluent.withName(instance.getName());
    fluent.withValue(instance.getValue());
    fluent.withType(instance.getType());
    fluent.withValueFrom(instance.getValueFrom());
  }

  public InfoBuilder(Info instance) {
    this.fluent = this;
    this.withName(instance.getName());
    this.withValue(instance.getValue());
    this.withType(instance.getType());
    this.withValueFrom(instance.getValueFrom());
  }

  public Info build() {
    return new Info(fluent.getName(), fluent.getValue(), fluent.getType(), fluent.getValueFrom());
  }
}
