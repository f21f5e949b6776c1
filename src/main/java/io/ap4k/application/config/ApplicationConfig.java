/*
 * Holds an application's descriptive settings (coordinates, contacts, info entries, icons, links,
 * notes and keywords) on top of the project and attribute map kept by Configuration.
 * ApplicationConfigBuilder.build creates it by passing its current values in exactly this
 * constructor order.
 */
package io.ap4k.application.config;

import io.ap4k.kubernetes.config.Configuration;
import io.ap4k.kubernetes.config.Project;

import java.util.Map;

public class ApplicationConfig extends Configuration {

  private String group;
  private String name;
  private String version;
  private Contact[] owners;
  private Contact[] maintainers;
  private Info[] info;
  private Icon[] icons;
  private Link[] links;
  private String notes;
  private String[] keywords;

  /**
   * Each array is stored as given rather than copied, and each getter returns that same array, so
   * writing into a returned array changes this config.
   */
  public ApplicationConfig(Project project, Map<String, Object> attributes, String group, String name, String version, Contact[] owners, Contact[] maintainers, Info[] info, Icon[] icons, Link[] links, String notes, String[] keywords) {
    super(project, attributes);
    this.group = group;
    this.name = name;
    this.version = version;
    this.owners = owners;
    this.maintainers = maintainers;
    this.info = info;
    this.icons = icons;
    this.links = links;
    this.notes = notes;
    this.keywords = keywords;
  }

  public String getGroup() {
    return this.group;
  }

  public String getName() {
    return this.name;
  }

  public String getVersion() {
    return this.version;
  }

  public Contact[] getOwners() {
    return this.owners;
  }

  public Contact[] getMaintainers() {
    return this.maintainers;
  }

  public Info[] getInfo() {
    return this.info;
  }

  public Icon[] getIcons() {
    return this.icons;
  }

  public Link[] getLinks() {
    return this.links;
  }

  public String getNotes() {
    return this.notes;
  }

  public String[] getKeywords() {
    return this.keywords;
  }
}
