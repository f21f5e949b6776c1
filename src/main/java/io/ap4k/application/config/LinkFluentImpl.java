/*
 * Mutable store for a link's description and url behind LinkFluent; each setter returns this cast
 * to A, so LinkBuilder chains keep their type.
 */
package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.BaseFluent;

public class LinkFluentImpl<A extends LinkFluent<A>> extends BaseFluent<A> implements LinkFluent<A> {

  private String description;
  private String url;

  public String getDescription() {
    return this.description;
  }

  public A withDescription(String description) {
    this.description = description;
    return (A) this;
  }

  public String getUrl() {
    return this.url;
  }

  public A withUrl(String url) {
    this.url = url;
    return (A) this;
  }

  /**
   * Equal only for exactly the same class, with description and url each equal or null on both
   * sides.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    LinkFluentImpl that = (LinkFluentImpl) o;
    if (description != null ? !description.equals(that.description) : that.description != null) return false;
    if (url != null ? !url.equals(that.url) : that.url != null) return false;
    return true;
  }
}
