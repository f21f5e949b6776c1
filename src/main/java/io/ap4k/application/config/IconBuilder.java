package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.VisitableBuilder;

/**
 * Builds an Icon from the values held by its fluent: itself, or the nested editor that created it.
 */
public class IconBuilder extends IconFluentImpl<IconBuilder> implements VisitableBuilder<Icon, IconBuilder> {

  /**
   * Fixed at construction. With a separate fluent, setters called on this builder never reach
   * build().
   */
  private final IconFluent<?> fluent;

  public IconBuilder(IconFluent<?> fluent) {
    this.fluent = fluent;
  }

  /**
   * Writes the instance's values into the given fluent.
   */
  public IconBuilder(IconFluent<?> fluent, Icon instance) {
    this.fluent = fluent;
    fluent.withType(instance.getType());
    fluent.withSrc(instance.getSrc());
    fluent.withSize(instance.getSize());
  }

  public IconBuilder(Icon instance) {
    this.fluent = this;
    this.withType(instance.getType());
    this.withSrc(instance.getSrc());
    this.withSize(instance.getSize());
  }

  public Icon build() {
    return new Icon(fluent.getType(), fluent.getSrc(), fluent.getSize());
  }
}
