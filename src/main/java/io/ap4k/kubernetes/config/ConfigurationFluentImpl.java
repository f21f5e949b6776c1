/*
 * Mutable store for a configuration's project and attribute map; each setter returns this cast to
 * A for chaining, and withAttributes keeps the map reference itself rather than copying it.
 */
package io.ap4k.kubernetes.config;

import io.ap4k.deps.kubernetes.api.builder.BaseFluent;

import java.util.Map;

public class ConfigurationFluentImpl<A extends ConfigurationFluent<A>> extends BaseFluent<A> implements ConfigurationFluent<A> {

  private Project project;
  private Map<String, Object> attributes;

  public Project getProject() {
    return this.project;
  }

  public A withProject(Project project) {
    this.project = project;
    return (A) this;
  }

  public Map<String, Object> getAttributes() {
    return this.attributes;
  }

  public A withAttributes(Map<String, Object> attributes) {
    this.attributes = attributes;
    return (A) this;
  }

  /**
   * BaseFluent has no equals of its own, so this compares the fields without calling super.
   */
  public boolean equals(Object o) {
    // Project declares no equals, so projects match only as the same instance; attributes use the
    // map's own equals, and null on both sides counts as a match.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ConfigurationFluentImpl that = (ConfigurationFluentImpl) o;
    if (project != null ? !project.equals(that.project) : that.project != null) return false;
    if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) return false;
    return true;
  }
}
