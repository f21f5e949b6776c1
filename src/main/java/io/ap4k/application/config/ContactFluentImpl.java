/*
 * Mutable store for a contact's name, email and url behind ContactFluent; each setter assigns and
 * returns this cast to A, which is correct only when A is the subclass itself, as with
 * ContactBuilder.
 */
package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.BaseFluent;

public class ContactFluentImpl<A extends ContactFluent<A>> extends BaseFluent<A> implements ContactFluent<A> {

  private String name;
  private String email;
  private String url;

  public String getName() {
    return this.name;
  }

  public A withName(String name) {
    this.name = name;
    return (A) this;
  }

  public String getEmail() {
    return this.email;
  }

  public A withEmail(String email) {
    this.email = email;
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
   * Two instances match only when they are exactly the same class and each field is equal or null
   * on both sides.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ContactFluentImpl that = (ContactFluentImpl) o;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (email != null ? !email.equals(that.email) : that.email != null) return false;
    if (url != null ? !url.equals(that.url) : that.url != null) return false;
    return true;
  }
}
