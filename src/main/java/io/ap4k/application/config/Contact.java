/*
 * Value holding a contact's name, email and url, fixed at construction; it declares no equals, so
 * instances compare by identity.
 */
package io.ap4k.application.config;

public class Contact {

  private String name;
  private String email;
  private String url;

  public Contact(String name, String email, String url) {
    this.name = name;
    this.email = email;
    this.url = url;
  }

  public String getName() {
    return this.name;
  }

  public String getEmail() {
    return this.email;
  }

  public String getUrl() {
    return this.url;
  }
}
