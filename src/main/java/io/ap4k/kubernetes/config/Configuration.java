/*
 * Base holding the project and attribute map given at construction; the map is kept and returned
 * as the same reference.
 */
package io.ap4k.kubernetes.config;

import java.util.Map;

public class Configuration {

  private Project project;
  private Map<String, Object> attributes;

  public Configuration(Project project, Map<String, Object> attributes) {
    this.project = project;
    this.attributes = attributes;
  }

  public Project getProject() {
    return this.project;
  }

  public Map<String, Object> getAttributes() {
    return this.attributes;
  }
}
