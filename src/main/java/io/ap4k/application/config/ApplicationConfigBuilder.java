/*
 * Collects values through the inherited fluent setters and, on each build call, passes them to a
 * new ApplicationConfig; the instance constructor seeds those setters from an existing config so
 * it can be copied and edited.
 */
package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.VisitableBuilder;

public class ApplicationConfigBuilder extends ApplicationConfigFluentImpl<ApplicationConfigBuilder> implements VisitableBuilder<ApplicationConfig, ApplicationConfigBuilder> {

  public ApplicationConfigBuilder() {
  }

  public ApplicationConfigBuilder(ApplicationConfig instance) {
    super(instance);
  }

  public ApplicationConfig build() {
    return new ApplicationConfig(getProject(), getAttributes(), getGroup(), getName(), getVersion(), getOwners(), getMaintainers(), getInfo(), getIcons(), getLinks(), getNotes(), getKeywords());
  }
}
