package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.BaseFluent;

/**
 * Mutable store for an icon's three fields behind IconFluent; each setter assigns and returns this
 * cast to A, so a chain keeps the subclass type that IconBuilder relies on.
 */
public class IconFluentImpl<A extends IconFluent<A>> extends BaseFluent<A> implements IconFluent<A> {

  private String type;
  private String src;
  private String size;

  public String getType() {
    return this.type;
  }

  public A withType(String type) {
    this.type = type;
    return (A) this;
  }

  public String getSrc() {
    return this.src;
  }

  public A withSrc(String src) {
    this.src = src;
    return (A) this;
  }

  public String getSize() {
    return this.size;
  }

  public A withSize(String size) {
    this.size = size;
    return (A) this;
  }

  /**
   * Equal only for exactly the same class, with type, src and size each equal or null on both
   * sides.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    IconFluentImpl that = (IconFluentImpl) o;
    if (type != null ? !type.equals(that.type) : that.type != null) return false;
    if (src != null ? !src.equals(that.src) : that.src != null) return false;
    if (size != null ? !size.equals(that.size) : that.size != null) return false;
    return true;
  }
}
