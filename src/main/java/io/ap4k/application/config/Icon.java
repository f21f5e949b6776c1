/*
 * Value holding an icon's type, src and size, fixed at construction; no equals is declared, so
 * instances compare by identity.
 */
package io.ap4k.application.config;

public class Icon {

  private String type;
  private String src;
  private String size;

  public Icon(String type, String src, String size) {
    this.type = type;
    this.src = src;
    this.size = size;
  }

  public String getType() {
    return this.type;
  }

  public String getSrc() {
    return this.src;
  }

  public String getSize() {
    return this.size;
  }
}
