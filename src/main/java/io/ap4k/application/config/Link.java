/*
 * Value holding a link's description and url, fixed at construction; instances compare by
 * identity.
 */
package io.ap4k.application.config;

public class Link {

  private String description;
  private String url;

  public Link(String description, String url) {
    this.description = description;
    this.url = url;
  }

  public String getDescription() {
    return this.description;
  }

  public String getUrl() {
    return this.url;
  }
}
