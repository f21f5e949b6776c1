/*
 * Mutable store for an info entry's four fields behind InfoFluent, extended by InfoBuilder; each
 * setter assigns and returns this cast to A, so a chain keeps the concrete subclass type as long
 * as A names that subclass.
 */
package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.BaseFluent;

public class InfoFluentImpl<A extends InfoFluent<A>> extends BaseFluent<A> implements InfoFluent<A> {

  private String name;
  private String value;
  private String type;
  private String valueFrom;

  public String getName() {
    return this.name;
  }

  public A withName(String name) {
    this.name = name;
    return (A) this;
  }

  public String getValue() {
    return this.value;
  }

  public A withValue(String value) {
    this.value = value;
    return (A) this;
  }

  public String getType() {
    return this.type;
  }

  public A withType(String type) {
    this.type = type;
    return (A) this;
  }

  public String getValueFrom() {
    return this.valueFrom;
  }

  public A withValueFrom(String valueFrom) {
    this.valueFrom = valueFrom;
    return (A) this;
  }

  /**
   * Exactly the same class is required; then name, value, type and valueFrom are compared in turn,
   * two nulls count as equal, and the first mismatch returns false.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    InfoFluentImpl that = (InfoFluentImpl) o;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (value != null ? !value.equals(that.value) : that.value != null) return false;
    if (type != null ? !type.equals(that.type) : that.type != null) return false;
    if (valueFrom != null ? !valueFrom.equals(that.valueFrom) : that.valueFrom != null) return false;
    return true;
  }
}
