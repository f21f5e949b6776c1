/*
 * Value holding an info entry's name, value, type and valueFrom, fixed at construction; it
 * declares no equals, so instances compare by identity.
 */
package io.ap4k.application.config;

public class Info {

  private String name;
  private String value;
  private String type;
  private String valueFrom;

  public Info(String name, String value, String type, String valueFrom) {
    this.name = name;
    this.value = value;
    this.type = type;
    this.valueFrom = valueFrom;
  }

  public String getName() {
    return this.name;
  }

  public String getValue() {
    return this.value;
  }

  public String getType() {
    return this.type;
  }

  public String getValueFrom() {
    return this.valueFrom;
  }
}
