/*
 * Holds the mutable state behind a fluent builder for ApplicationConfig: four strings (group,
 * name, version, notes), a list of keyword strings, and five lists of child builders for owners,
 * maintainers, info, icons and links. Each child value passed in is wrapped in its own builder.
 * That builder is kept in the matching list and also registered in the inherited _visitables list.
 * The get and build methods rebuild values from those builders on every call. Edits to a child go
 * through an inner nested class: an edit, addNew or Like method seeds it with a value and a target
 * index, and its and() writes the result back through the matching setTo method.
 */
package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.Nested;
import io.ap4k.deps.kubernetes.api.builder.Predicate;
import io.ap4k.deps.kubernetes.api.builder.VisitableBuilder;
import io.ap4k.kubernetes.config.ConfigurationFluentImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A is the concrete fluent type. Every mutator returns this through an unchecked cast to A, so a
 * call chain keeps the subclass type. Project and attributes belong to ConfigurationFluentImpl and
 * are only set here by the copy constructor.
 */
public class ApplicationConfigFluentImpl<A extends ApplicationConfigFluent<A>> extends ConfigurationFluentImpl<A> implements ApplicationConfigFluent<A> {

  /**
   * The scalar fields start as empty strings, so each has method reports true on a fresh instance
   * until that field is set to null.
   */
  private String group;
  private String name;
  private String version;
  /**
   * The child lists store builders rather than built values, and every add and set method also
   * registers the new builder in _visitables. The lists start empty, but each mutator still
   * recreates its list if it has become null.
   */
  private List<ContactBuilder> owners;
  private List<ContactBuilder> maintainers;
  private List<InfoBuilder> info;
  private List<IconBuilder> icons;
  private List<LinkBuilder> links;
  private String notes;
  /**
   * Keywords are plain strings and, unlike the child lists, never enter _visitables.
   */
  private List<String> keywords;

  public ApplicationConfigFluentImpl() {
    this.group = "";
    this.name = "";
    this.version = "";
    this.owners = new ArrayList<ContactBuilder>();
    this.maintainers = new ArrayList<ContactBuilder>();
    this.info = new ArrayList<InfoBuilder>();
    this.icons = new ArrayList<IconBuilder>();
    this.links = new ArrayList<LinkBuilder>();
    this.notes = "";
    this.keywords = new ArrayList<String>();
  }

  /**
   * Runs the no-arg constructor first so every list exists, then copies each part of the instance
   * through its with method. As a result, the instance's child values are rewrapped in new
   * builders and registered in _visitables.
   */
  public ApplicationConfigFluentImpl(ApplicationConfig instance) {
    this();
    this.withProject( instance.getProject());
    this.withAttributes( instance.getAttributes());
    this.withGroup( instance.getGroup());
    this.withName( instance.getName());
    this.withVersion( instance.getVersion());
    this.withOwners( instance.getOwners());
    this.withMaintainers( instance.getMaintainers());
    this.withInfo(instance.getInfo());
    this.withIcons( instance.getIcons());
    this.withLinks( instance.getLinks());
    this.withNotes( instance.getNotes());
    this.withKeywords( instance.getKeywords());
  }

  

  public String getGroup() {
    return this.group;
  }

  /**
   * Stores the reference as given, with no check or trimming; passing null makes hasGroup return
   * false.
   */
  public A withGroup(String group) {
    this.group = group;
    return (A) this;
  }

  /**
   * Only null counts as absent, so the empty string set by the constructor makes this true.
   */
  public Boolean hasGroup() {
    return this.group != null;
  }

  /**
   * Copies the characters into a new String before storing them, and a null argument makes the
   * String constructor throw NullPointerException. The StringBuilder and StringBuffer overloads
   * store a snapshot of the buffer, so later changes to the buffer do not reach the stored group.
   */
  public A withNewGroup(String value) {
    return withGroup(new String(value));
  }

  public A withNewGroup(StringBuilder value) {
    return withGroup(new String(value));
  }

  public A withNewGroup(StringBuffer value) {
    return withGroup(new String(value));
  }

  public String getName() {
    return this.name;
  }

  /**
   * Same contract as withGroup: the reference is stored as given, and null is allowed.
   */
  public A withName(String name) {
    this.name = name;
    return (A) this;
  }

  public Boolean hasName() {
    return this.name != null;
  }

  public A withNewName(String value) {
    return withName(new String(value));
  }

  public A withNewName(StringBuilder value) {
    return withName(new String(value));
  }

  public A withNewName(StringBuffer value) {
    return withName(new String(value));
  }

  public String getVersion() {
    return this.version;
  }

  public A withVersion(String version) {
    this.version = version;
    return (A) this;
  }

  public Boolean hasVersion() {
    return this.version != null;
  }

  /**
   * Like withNewGroup, stores a fresh copy of the characters, and null throws.
   */
  public A withNewVersion(String value) {
    return withVersion(new String(value));
  }

  public A withNewVersion(StringBuilder value) {
    return withVersion(new String(value));
  }

  public A withNewVersion(StringBuffer value) {
    return withVersion(new String(value));
  }


  /**
   * Replaces the owners: the list is cleared, then each element goes one at a time through the
   * varargs addToOwners, so every element gets its own new ContactBuilder. A null array leaves the
   * list empty.
   */
  public A withOwners(Contact... owners) {
    if (this.owners != null) {
      this.owners.clear();
    }
    if (owners != null) {
      for (Contact item : owners) {
        this.addToOwners(item);
      }
    }
    return (A) this;
  }

  /**
   * Builds a Contact from each stored builder, in list order, on every call. An empty or null list
   * gives a zero-length array rather than null. buildOwners below produces the same result.
   */
  public Contact[] getOwners() {
    int size = owners != null ? owners.size() : 0;
    Contact[] result = new Contact[size];
    if (size == 0) {
      return result;
    }
    int index = 0;
    for (VisitableBuilder<? extends Contact,?> builder: owners) { 
      result[index++] = builder.build();
    }
    return result;
  }

  public Contact[] buildOwners() {
    int size = owners != null ? owners.size() : 0;
    Contact[] result = new Contact[size];
    if (size == 0) {
      return result;
    }
    int index = 0;
    for (VisitableBuilder<? extends Contact,?> item : owners) { 
      result[index++] = item.build();
    }
    return result;
  }

  /**
   * Indexes the builder list directly, so an index outside 0..size-1 throws
   * IndexOutOfBoundsException. buildFirstOwner and buildLastOwner throw the same way on an empty
   * list; the latter asks for index -1.
   */
  public Contact buildOwner(int index) {
    return this.owners.get(index).build();
  }

  public Contact buildFirstOwner() {
    return this.owners.get(0).build();
  }

  public Contact buildLastOwner() {
    return this.owners.get(owners.size() - 1).build();
  }

  /**
   * Tests the builders, not built contacts, in list order and builds only the first match. It
   * returns null when nothing matches, while hasMatchingOwner returns false and editMatchingOwner
   * throws for the same case.
   */
  public Contact buildMatchingOwner(Predicate<ContactBuilder> predicate) {
    for (ContactBuilder item : owners) {
      if (predicate.apply(item)) {
        return item.build();
      }
    }
    return null;
  }

  public Boolean hasMatchingOwner(Predicate<ContactBuilder> predicate) {
    for (ContactBuilder item : owners) {
      if (predicate.apply(item)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Inserts at index in both _visitables and owners, and a negative index appends to each list.
   * _visitables also holds the builders of the other child lists, so the same index can fall at a
   * different relative spot there. An index past owners.size() makes ArrayList.add throw.
   */
  public A addToOwners(int index,Contact item) {
    if (this.owners == null) {
      this.owners = new ArrayList<ContactBuilder>();
    }
    ContactBuilder builder = new ContactBuilder(item);
    _visitables.add(index >= 0 ? index : _visitables.size(),builder);
    owners.add(index >= 0 ? index : owners.size(),builder);
    return (A)this;
  }

  /**
   * Replaces the owner at index with a builder for item, or appends when index is negative or not
   * below the size. With two owners, index 1 replaces the second and index 5 appends a third.
   * Nested and() calls land here, for both edits and new nested owners.
   */
  public A setToOwners(int index,Contact item) {
    if (this.owners == null) {
      this.owners = new ArrayList<ContactBuilder>();
    }
    ContactBuilder builder = new ContactBuilder(item);
    // An in-range index swaps the replaced owner's own builder out of _visitables, matched by
    // identity: a builder of another list may be equal to it.
    _visitables.add(builder);
    if (index < 0 || index >= owners.size()) {
      owners.add(builder);
    } else {
      ContactBuilder replaced = owners.set(index, builder);
      _visitables.removeIf(visitable -> visitable == replaced);
    }
    return (A)this;
  }

  /**
   * Appends each item in order, adding its builder to _visitables and then to owners, so both
   * lists grow together. A null array throws NullPointerException in the loop; withOwners checks
   * for null instead.
   */
  public A addToOwners(Contact... items) {
    if (this.owners == null) {
      this.owners = new ArrayList<ContactBuilder>();
    }
    for (Contact item : items) {
      ContactBuilder builder = new ContactBuilder(item);
      _visitables.add(builder);
      this.owners.add(builder);
    }
    return (A)this;
  }

  /**
   * Collection form of the varargs add, with the same per-item wrapping and order.
   */
  public A addAllToOwners(Collection<Contact> items) {
    if (this.owners == null) {
      this.owners = new ArrayList<ContactBuilder>();
    }
    for (Contact item : items) {
      ContactBuilder builder = new ContactBuilder(item);
      _visitables.add(builder);this.owners.add(builder);
    }
    return (A)this;
  }

  /**
   * Wraps each item in a fresh ContactBuilder and asks both lists to drop an element equal to it,
   * so stored entries match only as far as ContactBuilder's equals does. List.remove drops just
   * the first equal entry, so a contact added twice needs two removals.
   */
  public A removeFromOwners(Contact... items) {
    for (Contact item : items) {
      ContactBuilder builder = new ContactBuilder(item);
      _visitables.remove(builder);
      if (this.owners != null) {
        this.owners.remove(builder);
      }
    }
    return (A)this;
  }

  /**
   * Same per-item removal as removeFromOwners, driven by a collection.
   */
  public A removeAllFromOwners(Collection<Contact> items) {
    for (Contact item : items) {
      ContactBuilder builder = new ContactBuilder(item);_visitables.remove(builder);
      if (this.owners != null) {
        this.owners.remove(builder);
      }
    }
    return (A)this;
  }

  /**
   * Both null and empty report false, unlike hasGroup, which is true for an empty string.
   */
  public Boolean hasOwners() {
    return owners != null && !owners.isEmpty();
  }

  /**
   * Shortcut that builds a Contact from name, email and url in that order and appends it through
   * the varargs add.
   */
  public A addNewOwner(String name,String email,String url) {
    return addToOwners(new Contact(name,email,url));
  }

  /**
   * Opens a nested builder with index -1 and no seed, so its and() appends the result as a new
   * owner.
   */
  public OwnersNested<A> addNewOwner() {
    return new OwnersNestedImpl();
  }

  /**
   * Seeds the nested builder with item but keeps index -1, so the result is appended rather than
   * replacing anything.
   */
  public OwnersNested<A> addNewOwnerLike(Contact item) {
    return new OwnersNestedImpl(-1, item);
  }

  public OwnersNested<A> setNewOwnerLike(int index,Contact item) {
    return new OwnersNestedImpl(index, item);
  }

  /**
   * Builds the current owner at index and opens a nested builder seeded with it; its and() writes
   * the result back to the same position through setToOwners. Only the upper bound is checked
   * here, so a negative index reaches buildOwner, where the list get throws
   * IndexOutOfBoundsException.
   */
  public OwnersNested<A> editOwner(int index) {
    if (owners.size() <= index) throw new RuntimeException("Can't edit owners. Index exceeds size.");
    return setNewOwnerLike(index, buildOwner(index));
  }

  public OwnersNested<A> editFirstOwner() {
    if (owners.size() == 0) throw new RuntimeException("Can't edit first owners. The list is empty.");
    return setNewOwnerLike(0, buildOwner(0));
  }

  public OwnersNested<A> editLastOwner() {
    int index = owners.size() - 1;
    if (index < 0) throw new RuntimeException("Can't edit last owners. The list is empty.");
    return setNewOwnerLike(index, buildOwner(index));
  }

  /**
   * Scans by position so the index of the first builder the predicate accepts can be handed on. No
   * match throws RuntimeException.
   */
  public OwnersNested<A> editMatchingOwner(Predicate<ContactBuilder> predicate) {
    int index = -1;
    for (int i=0;i<owners.size();i++) {
      if (predicate.apply(owners.get(i))) {
        index = i;
        break;
      }
    }
     if (index < 0) throw new RuntimeException("Can't edit matching owners. No match found.");
    return setNewOwnerLike(index, buildOwner(index));
  }

  /**
   * Maintainers follow the owners pattern, clearing and refilling one element at a time. Owners
   * and maintainers hold separate builders even for equal contacts.
   */
  public A withMaintainers(Contact... maintainers) {
    if (this.maintainers != null) {
      this.maintainers.clear();
    }
    if (maintainers != null) {
      for (Contact item : maintainers) {
        this.addToMaintainers(item);
      }
    }
    return (A) this;
  }

  public Contact[] getMaintainers() {
    int size = maintainers != null ? maintainers.size() : 0;
    Contact[] result = new Contact[size];
    if (size == 0) {
      return result;
    }
    int index = 0;
    for (VisitableBuilder<? extends Contact,?> builder: maintainers) { 
      result[index++] = builder.build();
    }
    return result;
  }

  /**
   * Same as getMaintainers: a new Contact from each builder in order, and an empty array when
   * there are none.
   */
  public Contact[] buildMaintainers() {
    int size = maintainers != null ? maintainers.size() : 0;
    Contact[] result = new Contact[size];
    if (size == 0) {
      return result;
    }
    int index = 0;
    for (VisitableBuilder<? extends Contact,?> item : maintainers) { 
      result[index++] = item.build();
    }
    return result;
  }

  public Contact buildMaintainer(int index) {
    return this.maintainers.get(index).build();
  }

  public Contact buildFirstMaintainer() {
    return this.maintainers.get(0).build();
  }

  public Contact buildLastMaintainer() {
    return this.maintainers.get(maintainers.size() - 1).build();
  }

  /**
   * First match wins; null is returned when the predicate accepts no builder.
   */
  public Contact buildMatchingMaintainer(Predicate<ContactBuilder> predicate) {
    for (ContactBuilder item : maintainers) {
      if (predicate.apply(item)) {
        return item.build();
      }
    }
    return null;
  }

  public Boolean hasMatchingMaintainer(Predicate<ContactBuilder> predicate) {
    for (ContactBuilder item : maintainers) {
      if (predicate.apply(item)) {
        return true;
      }
    }
    return false;
  }

  /**
   * A negative index appends to both lists; otherwise the same position is used in _visitables and
   * in maintainers.
   */
  public A addToMaintainers(int index,Contact item) {
    if (this.maintainers == null) {
      this.maintainers = new ArrayList<ContactBuilder>();
    }
    ContactBuilder builder = new ContactBuilder(item);
    _visitables.add(index >= 0 ? index : _visitables.size(),builder);
    maintainers.add(index >= 0 ? index : maintainers.size(),builder);
    return (A)this;
  }

  /**
   * Same replace-or-append rule as setToOwners: an index of -1, or one equal to the size, adds a
   * maintainer at the end.
   */
  public A setToMaintainers(int index,Contact item) {
    if (this.maintainers == null) {
      this.maintainers = new ArrayList<ContactBuilder>();
    }
    ContactBuilder builder = new ContactBuilder(item);
    _visitables.add(builder);
    if (index < 0 || index >= maintainers.size()) {
      maintainers.add(builder);
    } else {
      ContactBuilder replaced = maintainers.set(index, builder);
      _visitables.removeIf(visitable -> visitable == replaced);
    }
    return (A)this;
  }

  /**
   * A null array throws here, as in addToOwners, while withMaintainers tolerates it.
   */
  public A addToMaintainers(Contact... items) {
    if (this.maintainers == null) {
      this.maintainers = new ArrayList<ContactBuilder>();
    }
    for (Contact item : items) {
      ContactBuilder builder = new ContactBuilder(item);
      _visitables.add(builder);
      this.maintainers.add(builder);
    }
    return (A)this;
  }

  public A addAllToMaintainers(Collection<Contact> items) {
    if (this.maintainers == null) {
      this.maintainers = new ArrayList<ContactBuilder>();
    }
    for (Contact item : items) {
      ContactBuilder builder = new ContactBuilder(item);
      _visitables.add(builder);this.maintainers.add(builder);
    }
    return (A)this;
  }

  /**
   * Matching depends on ContactBuilder equality, and only the first equal entry per item is
   * removed.
   */
  public A removeFromMaintainers(Contact... items) {
    for (Contact item : items) {
      ContactBuilder builder = new ContactBuilder(item);
      _visitables.remove(builder);
      if (this.maintainers != null) {
        this.maintainers.remove(builder);
      }
    }
    return (A)this;
  }

  public A removeAllFromMaintainers(Collection<Contact> items) {
    for (Contact item : items) {
      ContactBuilder builder = new ContactBuilder(item);_visitables.remove(builder);
      if (this.maintainers != null) {
        this.maintainers.remove(builder);
      }
    }
    return (A)this;
  }

  public Boolean hasMaintainers() {
    return maintainers != null && !maintainers.isEmpty();
  }

  /**
   * Builds the Contact from the three strings and appends it.
   */
  public A addNewMaintainer(String name,String email,String url) {
    return addToMaintainers(new Contact(name,email,url));
  }

  public MaintainersNested<A> addNewMaintainer() {
    return new MaintainersNestedImpl();
  }

  public MaintainersNested<A> addNewMaintainerLike(Contact item) {
    return new MaintainersNestedImpl(-1, item);
  }

  public MaintainersNested<A> setNewMaintainerLike(int index,Contact item) {
    return new MaintainersNestedImpl(index, item);
  }

  /**
   * Only an index at or above the size is rejected with RuntimeException. The edit completes when
   * the nested builder's and() calls setToMaintainers with this index.
   */
  public MaintainersNested<A> editMaintainer(int index) {
    if (maintainers.size() <= index) throw new RuntimeException("Can't edit maintainers. Index exceeds size.");
    return setNewMaintainerLike(index, buildMaintainer(index));
  }

  public MaintainersNested<A> editFirstMaintainer() {
    if (maintainers.size() == 0) throw new RuntimeException("Can't edit first maintainers. The list is empty.");
    return setNewMaintainerLike(0, buildMaintainer(0));
  }

  public MaintainersNested<A> editLastMaintainer() {
    int index = maintainers.size() - 1;
    if (index < 0) throw new RuntimeException("Can't edit last maintainers. The list is empty.");
    return setNewMaintainerLike(index, buildMaintainer(index));
  }

  /**
   * Finds the first accepted builder by position, then edits it like editMaintainer; no match
   * throws.
   */
  public MaintainersNested<A> editMatchingMaintainer(Predicate<ContactBuilder> predicate) {
    int index = -1;
    for (int i=0;i<maintainers.size();i++) {
      if (predicate.apply(maintainers.get(i))) {
        index = i;
        break;
      }
    }
     if (index < 0) throw new RuntimeException("Can't edit matching maintainers. No match found.");
    return setNewMaintainerLike(index, buildMaintainer(index));
  }

  /**
   * Replaces the info entries, wrapping each one in a new InfoBuilder; a null array leaves the
   * list empty.
   */
  public A withInfo(Info... info) {
    if (this.info != null) {
      this.info.clear();
    }
    if (info != null) {
      for (Info item : info) {
        this.addToInfo(item);
      }
    }
    return (A) this;
  }

  public Info[] getInfo() {
    int size = info != null ? info.size() : 0;
    Info[] result = new Info[size];
    if (size == 0) {
      return result;
    }
    int index = 0;
    for (VisitableBuilder<? extends Info,?> builder: info) { 
      result[index++] = builder.build();
    }
    return result;
  }

  /**
   * Builds the whole array; an empty or null list gives a zero-length array.
   */
  public Info[] buildInfo() {
    int size = info != null ? info.size() : 0;
    Info[] result = new Info[size];
    if (size == 0) {
      return result;
    }
    int index = 0;
    for (VisitableBuilder<? extends Info,?> item : info) { 
      result[index++] = item.build();
    }
    return result;
  }

  /**
   * Overload of buildInfo that builds a single entry. It throws IndexOutOfBoundsException outside
   * 0..size-1, as do buildFirstInfo and buildLastInfo on an empty list.
   */
  public Info buildInfo(int index) {
    return this.info.get(index).build();
  }

  public Info buildFirstInfo() {
    return this.info.get(0).build();
  }

  public Info buildLastInfo() {
    return this.info.get(info.size() - 1).build();
  }

  /**
   * The predicate sees InfoBuilder instances in list order; the first one accepted is built,
   * otherwise null is returned.
   */
  public Info buildMatchingInfo(Predicate<InfoBuilder> predicate) {
    for (InfoBuilder item : info) {
      if (predicate.apply(item)) {
        return item.build();
      }
    }
    return null;
  }

  public Boolean hasMatchingInfo(Predicate<InfoBuilder> predicate) {
    for (InfoBuilder item : info) {
      if (predicate.apply(item)) {
        return true;
      }
    }
    return false;
  }

  /**
   * A negative index appends; an index past info.size() makes ArrayList.add throw.
   */
  public A addToInfo(int index,Info item) {
    if (this.info == null) {
      this.info = new ArrayList<InfoBuilder>();
    }
    InfoBuilder builder = new InfoBuilder(item);
    _visitables.add(index >= 0 ? index : _visitables.size(),builder);
    info.add(index >= 0 ? index : info.size(),builder);
    return (A)this;
  }

  /**
   * Replace-or-append: an in-range index swaps in the new builder, and any other index appends it.
   */
  public A setToInfo(int index,Info item) {
    if (this.info == null) {
      this.info = new ArrayList<InfoBuilder>();
    }
    InfoBuilder builder = new InfoBuilder(item);
    _visitables.add(builder);
    if (index < 0 || index >= info.size()) {
      info.add(builder);
    } else {
      InfoBuilder replaced = info.set(index, builder);
      _visitables.removeIf(visitable -> visitable == replaced);
    }
    return (A)this;
  }

  public A addToInfo(Info... items) {
    if (this.info == null) {
      this.info = new ArrayList<InfoBuilder>();
    }
    for (Info item : items) {
      InfoBuilder builder = new InfoBuilder(item);
      _visitables.add(builder);
      this.info.add(builder);
    }
    return (A)this;
  }

  public A addAllToInfo(Collection<Info> items) {
    if (this.info == null) {
      this.info = new ArrayList<InfoBuilder>();
    }
    for (Info item : items) {
      InfoBuilder builder = new InfoBuilder(item);
      _visitables.add(builder);
      this.info.add(builder);
    }
    return (A)this;
  }

  /**
   * Removes, from both lists, the first builder equal to a fresh InfoBuilder for each item.
   */
  public A removeFromInfo(Info... items) {
    for (Info item : items) {
      InfoBuilder builder = new InfoBuilder(item);
      _visitables.remove(builder);
      if (this.info != null) {
        this.info.remove(builder);
      }
    }
    return (A)this;
  }

  public A removeAllFromInfo(Collection<Info> items) {
    for (Info item : items) {
      InfoBuilder builder = new InfoBuilder(item);
      _visitables.remove(builder);
      if (this.info != null) {
        this.info.remove(builder);
      }
    }
    return (A)this;
  }

  public Boolean hasInfo() {
    return info != null && !info.isEmpty();
  }
 /**
  * Passes the four strings to the Info constructor in the order name, value, type, valueFrom and
  * appends the result.
  */
 public A addNewInfo(String name,String value,String type,String valueFrom) {
    return addToInfo(new Info(name,value,type,valueFrom));
  }

  public InfoNested<A> addNewInfo() {
    return new InfoNestedImpl();
  }

  public InfoNested<A> addNewInfoLike(Info item) {
    return new InfoNestedImpl(-1, item);
  }

  public InfoNested<A> setNewInfoLike(int index,Info item) {
    return new InfoNestedImpl(index, item);
  }

  /**
   * Rejects only an index at or above the size; the nested builder seeded with the built entry
   * writes back through setToInfo.
   */
  public InfoNested<A> editInfo(int index) {
    if (info.size() <= index) throw new RuntimeException("Can't edit info. Index exceeds size.");
    return setNewInfoLike(index, buildInfo(index));
  }

  public InfoNested<A> editFirstInfo() {
    if (info.size() == 0) throw new RuntimeException("Can't edit first info. The list is empty.");
    return setNewInfoLike(0, buildInfo(0));
  }

  public InfoNested<A> editLastInfo() {
    int index = info.size() - 1;
    if (index < 0) throw new RuntimeException("Can't edit last info. The list is empty.");
    return setNewInfoLike(index, buildInfo(index));
  }

  /**
   * First match by position is edited; no match throws RuntimeException.
   */
  public InfoNested<A> editMatchingInfo(Predicate<InfoBuilder> predicate) {
    int index = -1;
    for (int i=0;i<info.size();i++) {
      if (predicate.apply(info.get(i))) {
        index = i;
        break;
      }
    }
     if (index < 0) throw new RuntimeException("Can't edit matching info. No match found.");
    return setNewInfoLike(index, buildInfo(index));
  }

  /**
   * Icons are replaced by clearing and re-adding, each wrapped in a new IconBuilder.
   */
  public A withIcons(Icon... icons) {
    if (this.icons != null) {
      this.icons.clear();
    }
    if (icons != null) {
      for (Icon item : icons) {
        this.addToIcons(item);
      }
    }
    return (A) this;
  }

  public Icon[] getIcons() {
    int size = icons != null ? icons.size() : 0;
    Icon[] result = new Icon[size];
    if (size == 0) {
      return result;
    }
    int index = 0;
    for (VisitableBuilder<? extends Icon,?> builder: icons) { 
      result[index++] = builder.build();
    }
    return result;
  }

  /**
   * Builds every icon in order; with no icons the result is a zero-length array.
   */
  public Icon[] buildIcons() {
    int size = icons != null ? icons.size() : 0;
    Icon[] result = new Icon[size];
    if (size == 0) {
      return result;
    }
    int index = 0;
    for (VisitableBuilder<? extends Icon,?> item : icons) { 
      result[index++] = item.build();
    }
    return result;
  }

  public Icon buildIcon(int index) {
    return this.icons.get(index).build();
  }

  public Icon buildFirstIcon() {
    return this.icons.get(0).build();
  }

  public Icon buildLastIcon() {
    return this.icons.get(icons.size() - 1).build();
  }

  /**
   * Returns the first icon whose builder the predicate accepts, or null.
   */
  public Icon buildMatchingIcon(Predicate<IconBuilder> predicate) {
    for (IconBuilder item : icons) {
      if (predicate.apply(item)) {
        return item.build();
      }
    }
    return null;
  }

  public Boolean hasMatchingIcon(Predicate<IconBuilder> predicate) {
    for (IconBuilder item : icons) {
      if (predicate.apply(item)) {
        return true;
      }
    }
    return false;
  }

  /**
   * On an empty icons list, index 0 and index -1 both put the icon at position 0 of icons, because
   * a negative index means append.
   */
  public A addToIcons(int index,Icon item) {
    if (this.icons == null) {
      this.icons = new ArrayList<IconBuilder>();
    }
    IconBuilder builder = new IconBuilder(item);
    _visitables.add(index >= 0 ? index : _visitables.size(),builder);
    icons.add(index >= 0 ? index : icons.size(),builder);
    return (A)this;
  }

  /**
   * With three icons, index 2 replaces the last one, while index 3 appends a fourth.
   */
  public A setToIcons(int index,Icon item) {
    if (this.icons == null) {
      this.icons = new ArrayList<IconBuilder>();
    }
    IconBuilder builder = new IconBuilder(item);
    _visitables.add(builder);
    if (index < 0 || index >= icons.size()) {
      icons.add(builder);
    } else {
      IconBuilder replaced = icons.set(index, builder);
      _visitables.removeIf(visitable -> visitable == replaced);
    }
    return (A)this;
  }

  public A addToIcons(Icon... items) {
    if (this.icons == null) {
      this.icons = new ArrayList<IconBuilder>();
    }
    for (Icon item : items) {
      IconBuilder builder = new IconBuilder(item);
      _visitables.add(builder);
      this.icons.add(builder);
    }
    return (A)this;
  }

  public A addAllToIcons(Collection<Icon> items) {
    if (this.icons == null) {
      this.icons = new ArrayList<IconBuilder>();
    }
    for (Icon item : items) {
      IconBuilder builder = new IconBuilder(item);
      _visitables.add(builder);
      this.icons.add(builder);
    }
    return (A)this;
  }

  /**
   * Icon removal relies on IconBuilder equality, one first-equal entry per item.
   */
  public A removeFromIcons(Icon... items) {
    for (Icon item : items) {
      IconBuilder builder = new IconBuilder(item);
      _visitables.remove(builder);
      if (this.icons != null) {
        this.icons.remove(builder);
      }
    }
    return (A)this;
  }

  public A removeAllFromIcons(Collection<Icon> items) {
    for (Icon item : items) {
      IconBuilder builder = new IconBuilder(item);
      _visitables.remove(builder);
      if (this.icons != null) {
        this.icons.remove(builder);
      }
    }
    return (A)this;
  }

  public Boolean hasIcons() {
    return icons != null && !icons.isEmpty();
  }
 /**
  * Builds an Icon from type, src and size in that order and appends it.
  */
 public A addNewIcon(String type,String src,String size) {
    return addToIcons(new Icon(type,src,size));
  }

  public IconsNested<A> addNewIcon() {
    return new IconsNestedImpl();
  }

  public IconsNested<A> addNewIconLike(Icon item) {
    return new IconsNestedImpl(-1, item);
  }

  public IconsNested<A> setNewIconLike(int index,Icon item) {
    return new IconsNestedImpl(index, item);
  }

  /**
   * The upper bound is checked here; a negative index fails later in buildIcon.
   */
  public IconsNested<A> editIcon(int index) {
    if (icons.size() <= index) throw new RuntimeException("Can't edit icons. Index exceeds size.");
    return setNewIconLike(index, buildIcon(index));
  }

  public IconsNested<A> editFirstIcon() {
    if (icons.size() == 0) throw new RuntimeException("Can't edit first icons. The list is empty.");
    return setNewIconLike(0, buildIcon(0));
  }

  public IconsNested<A> editLastIcon() {
    int index = icons.size() - 1;
    if (index < 0) throw new RuntimeException("Can't edit last icons. The list is empty.");
    return setNewIconLike(index, buildIcon(index));
  }

  /**
   * Scans by index rather than with an iterator so the matching position can be passed to
   * setNewIconLike.
   */
  public IconsNested<A> editMatchingIcon(Predicate<IconBuilder> predicate) {
    int index = -1;
    for (int i=0;i<icons.size();i++) {
      if (predicate.apply(icons.get(i))) {
        index = i;
        break;
      }
    }
     if (index < 0) throw new RuntimeException("Can't edit matching icons. No match found.");
    return setNewIconLike(index, buildIcon(index));
  }

  /**
   * Links are replaced by clearing and re-adding, each wrapped in a new LinkBuilder; a null array
   * leaves none.
   */
  public A withLinks(Link... links) {
    if (this.links != null) {
      this.links.clear();
    }
    if (links != null) {
      for (Link item : links) {
        this.addToLinks(item);
      }
    }
    return (A) this;
  }

  public Link[] getLinks() {
    int size = links != null ? links.size() : 0;
    Link[] result = new Link[size];
    if (size == 0) {
      return result;
    }
    int index = 0;
    for (VisitableBuilder<? extends Link,?> builder: links) { 
      result[index++] = builder.build();
    }
    return result;
  }

  /**
   * Builds every link in list order; an empty or null list gives an empty array.
   */
  public Link[] buildLinks() {
    int size = links != null ? links.size() : 0;
    Link[] result = new Link[size];
    if (size == 0) {
      return result;
    }
    int index = 0;
    for (VisitableBuilder<? extends Link,?> item : links) { 
      result[index++] = item.build();
    }
    return result;
  }

  public Link buildLink(int index) {
    return this.links.get(index).build();
  }

  public Link buildFirstLink() {
    return this.links.get(0).build();
  }

  public Link buildLastLink() {
    return this.links.get(links.size() - 1).build();
  }

  /**
   * Returns the first link whose builder the predicate accepts, or null when none does.
   */
  public Link buildMatchingLink(Predicate<LinkBuilder> predicate) {
    for (LinkBuilder item : links) {
      if (predicate.apply(item)) {
        return item.build();
      }
    }
    return null;
  }

  public Boolean hasMatchingLink(Predicate<LinkBuilder> predicate) {
    for (LinkBuilder item : links) {
      if (predicate.apply(item)) {
        return true;
      }
    }
    return false;
  }

  /**
   * A negative index appends to both lists.
   */
  public A addToLinks(int index,Link item) {
    if (this.links == null) {
      this.links = new ArrayList<LinkBuilder>();
    }
    LinkBuilder builder = new LinkBuilder(item);
    _visitables.add(index >= 0 ? index : _visitables.size(),builder);
    links.add(index >= 0 ? index : links.size(),builder);
    return (A)this;
  }

  /**
   * An in-range index replaces that link; any other index appends.
   */
  public A setToLinks(int index,Link item) {
    if (this.links == null) {
      this.links = new ArrayList<LinkBuilder>();
    }
    LinkBuilder builder = new LinkBuilder(item);
    _visitables.add(builder);
    if (index < 0 || index >= links.size()) {
      links.add(builder);
    } else {
      LinkBuilder replaced = links.set(index, builder);
      _visitables.removeIf(visitable -> visitable == replaced);
    }
    return (A)this;
  }

  public A addToLinks(Link... items) {
    if (this.links == null) {
      this.links = new ArrayList<LinkBuilder>();
    }
    for (Link item : items) {
      LinkBuilder builder = new LinkBuilder(item);
      _visitables.add(builder);
      this.links.add(builder);
    }
    return (A)this;
  }

  public A addAllToLinks(Collection<Link> items) {
    if (this.links == null) {
      this.links = new ArrayList<LinkBuilder>();
    }
    for (Link item : items) {
      LinkBuilder builder = new LinkBuilder(item);
      _visitables.add(builder);
      this.links.add(builder);
    }
    return (A)this;
  }

  /**
   * Link removal relies on LinkBuilder equality, one first-equal entry per item.
   */
  public A removeFromLinks(Link... items) {
    for (Link item : items) {
      LinkBuilder builder = new LinkBuilder(item);
      _visitables.remove(builder);
      if (this.links != null) {
        this.links.remove(builder);
      }
    }
    return (A)this;
  }

  public A removeAllFromLinks(Collection<Link> items) {
    for (Link item : items) {
      LinkBuilder builder = new LinkBuilder(item);
      _visitables.remove(builder);
      if (this.links != null) {
        this.links.remove(builder);
      }
    }
    return (A)this;
  }

  public Boolean hasLinks() {
    return links != null && !links.isEmpty();
  }
 /**
  * Two-argument shortcut that passes description, then url.
  */
 public A addNewLink(String description,String url) {
    return addToLinks(new Link(description,url));
  }

  public LinksNested<A> addNewLink() {
    return new LinksNestedImpl();
  }

  public LinksNested<A> addNewLinkLike(Link item) {
    return new LinksNestedImpl(-1, item);
  }

  public LinksNested<A> setNewLinkLike(int index,Link item) {
    return new LinksNestedImpl(index, item);
  }

  /**
   * Only an index at or above the size is rejected; the nested builder writes back through
   * setToLinks.
   */
  public LinksNested<A> editLink(int index) {
    if (links.size() <= index) throw new RuntimeException("Can't edit links. Index exceeds size.");
    return setNewLinkLike(index, buildLink(index));
  }

  public LinksNested<A> editFirstLink() {
    if (links.size() == 0) throw new RuntimeException("Can't edit first links. The list is empty.");
    return setNewLinkLike(0, buildLink(0));
  }

  public LinksNested<A> editLastLink() {
    int index = links.size() - 1;
    if (index < 0) throw new RuntimeException("Can't edit last links. The list is empty.");
    return setNewLinkLike(index, buildLink(index));
  }

  /**
   * Edits the first link whose builder the predicate accepts; no match throws RuntimeException.
   */
  public LinksNested<A> editMatchingLink(Predicate<LinkBuilder> predicate) {
    int index = -1;
    for (int i=0;i<links.size();i++) {
      if (predicate.apply(links.get(i))) {
        index = i;
        break;
      }
    }
     if (index < 0) throw new RuntimeException("Can't edit matching links. No match found.");
    return setNewLinkLike(index, buildLink(index));
  }

  public String getNotes() {
    return this.notes;
  }

  /**
   * Notes is a plain string like group: it is stored as given, and hasNotes is false only after
   * notes is set to null.
   */
  public A withNotes(String notes) {
    this.notes = notes;
    return (A) this;
  }

  public Boolean hasNotes() {
    return this.notes != null;
  }

  /**
   * Stores a copy of the characters; a null argument throws in the String constructor.
   */
  public A withNewNotes(String value) {
    return withNotes(new String(value));
  }

  public A withNewNotes(StringBuilder value) {
    return withNotes(new String(value));
  }

  public A withNewNotes(StringBuffer value) {
    return withNotes(new String(value));
  }


  /**
   * Replaces the keywords with the given strings, added one at a time through the varargs
   * addToKeywords. Duplicates are kept, and a null array leaves the list empty.
   */
  public A withKeywords(String... keywords) {
    if (this.keywords != null) {
      this.keywords.clear();
    }
    if (keywords != null) {
      for (String item : keywords) {
        this.addToKeywords(item);
      }
    }
    return (A) this;
  }

  /**
   * Copies the keyword references into a new array on each call, so writing into the returned
   * array does not change the list.
   */
  public String[] getKeywords() {
    int size = keywords != null ? keywords.size() : 0;
    String[] result = new String[size];
    if (size == 0) {
      return result;
    }
    int index = 0;
    for (String item : keywords) { 
      result[index++] = item;
    }
    return result;
  }

  /**
   * Unlike the child lists, a negative index does not mean append: ArrayList.add throws
   * IndexOutOfBoundsException for any index below 0 or above the size.
   */
  public A addToKeywords(int index,String item) {
    if (this.keywords == null) {
      this.keywords = new ArrayList<String>();
    }
    this.keywords.add(index, item);
    return (A) this;
  }

  /**
   * ArrayList.set needs an existing position, so index must be in 0..size-1. On an empty list
   * every index is rejected, where setToOwners would append.
   */
  public A setToKeywords(int index,String item) {
    if (this.keywords == null) {
      this.keywords = new ArrayList<String>();
    }
    this.keywords.set(index, item);
    return (A) this;
  }

  /**
   * Null entries are accepted into the list; a null array throws in the loop.
   */
  public A addToKeywords(String... items) {
    if (this.keywords == null) {
      this.keywords = new ArrayList<String>();
    }
    for (String item : items) {
      this.keywords.add(item);
    }
    return (A) this;
  }

  public A addAllToKeywords(Collection<String> items) {
    if (this.keywords == null) {
      this.keywords = new ArrayList<String>();
    }
    for (String item : items) {
      this.keywords.add(item);
    }
    return (A) this;
  }

  /**
   * List.remove drops only the first equal string per argument: with keywords [a, b, a], removing
   * a leaves [b, a].
   */
  public A removeFromKeywords(String... items) {
    for (String item : items) {
      if (this.keywords != null) {
          this.keywords.remove(item);
      }
    }
    return (A) this;
  }

  public A removeAllFromKeywords(Collection<String> items) {
    for (String item : items) {
      if (this.keywords != null) {
          this.keywords.remove(item);
      }
    }
    return (A) this;
  }

  public Boolean hasKeywords() {
    return this.keywords != null && !keywords.isEmpty();
  }

  /**
   * Adds a copy of the keyword's characters; a null argument throws NullPointerException.
   */
  public A addNewKeyword(String keyword) {
    return addToKeywords(new String(keyword));
  }

  public A addNewKeyword(StringBuilder keyword) {
    return addToKeywords(new String(keyword));
  }

  public A addNewKeyword(StringBuffer keyword) {
    return addToKeywords(new String(keyword));
  }

  /**
   * Equal only to an object of exactly the same runtime class whose inherited state also matches
   * through super.equals. Every field is then compared null-safely, and the child lists are
   * compared builder by builder, in order, through the builders' equals.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;
    ApplicationConfigFluentImpl that = (ApplicationConfigFluentImpl) o;
    if (group != null ? !group.equals(that.group) : that.group != null) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (version != null ? !version.equals(that.version) : that.version != null) return false;
    if (owners != null ? !owners.equals(that.owners) : that.owners != null) return false;
    if (maintainers != null ? !maintainers.equals(that.maintainers) : that.maintainers != null) return false;
    if (info != null ? !info.equals(that.info) : that.info != null) return false;
    if (icons != null ? !icons.equals(that.icons) : that.icons != null) return false;
    if (links != null ? !links.equals(that.links) : that.links != null) return false;
    if (notes != null ? !notes.equals(that.notes) : that.notes != null) return false;
    if (keywords != null ? !keywords.equals(that.keywords) : that.keywords != null) return false;
    return true;
  }

  
  /**
   * Nested builder for one owner. Index -1 means append, and any other value is the position
   * setToOwners replaces when and() runs. Because it is an inner class, and() writes into the
   * enclosing fluent instance.
   */
  public class OwnersNestedImpl<N> extends ContactFluentImpl<ApplicationConfigFluent.OwnersNested<N>> implements ApplicationConfigFluent.OwnersNested<N>, Nested<N>{
    private final ContactBuilder builder;
    private final int index;
    /**
     * Seeds the builder with item, as used by the edit and Like methods.
     */
    OwnersNestedImpl(int index,Contact item) {
      this.index = index;
      this.builder = new ContactBuilder(this, item);
    }

    OwnersNestedImpl() {
      this.index = -1;
      this.builder = new ContactBuilder(this);
    }
    
    /**
     * Builds the Contact and passes it, with index, to setToOwners, returning the enclosing fluent
     * cast to N so the outer chain can continue. Each call writes again, so calling it twice with
     * index -1 appends two owners.
     */
    public N and() {
      return (N) ApplicationConfigFluentImpl.this.setToOwners(index,builder.build());
    }

    /**
     * Alias for and().
     */
    public N endOwner() {
      return and();
    }
  }

  
  /**
   * Same scheme as the owners nested builder, writing back through setToMaintainers.
   */
  public class MaintainersNestedImpl<N> extends ContactFluentImpl<ApplicationConfigFluent.MaintainersNested<N>> implements ApplicationConfigFluent.MaintainersNested<N>, Nested<N>{
    private final ContactBuilder builder;
    private final int index;
    MaintainersNestedImpl(int index,Contact item) {
      this.index = index;
      this.builder = new ContactBuilder(this, item);
    }

    MaintainersNestedImpl() {
      this.index = -1;
      this.builder = new ContactBuilder(this);
    }
    
    /**
     * With an index from editMaintainer, for example 2 on a list of three, this replaces the third
     * maintainer; with -1 it appends.
     */
    public N and() {
      return (N) ApplicationConfigFluentImpl.this.setToMaintainers(index,builder.build());
    }

    public N endMaintainer() {
      return and();
    }
  }

  
  /**
   * Nested builder for one info entry; index selects replace or append when and() runs.
   */
  public class InfoNestedImpl<N> extends InfoFluentImpl<ApplicationConfigFluent.InfoNested<N>> implements ApplicationConfigFluent.InfoNested<N>, Nested<N>{
    private final InfoBuilder builder;
    private final int index;
    InfoNestedImpl(int index,Info item) {
      this.index = index;
      this.builder = new InfoBuilder(this, item);
    }

    InfoNestedImpl() {
      this.index = -1;
      this.builder = new InfoBuilder(this);
    }
    
    /**
     * Builds the Info and passes it, with index, to setToInfo, returning the outer fluent.
     */
    public N and() {
      return (N) ApplicationConfigFluentImpl.this.setToInfo(index,builder.build());
    }

    public N endInfo() {
      return and();
    }
  }

  
  /**
   * Nested builder for one icon, bound to the enclosing fluent.
   */
  public class IconsNestedImpl<N> extends IconFluentImpl<ApplicationConfigFluent.IconsNested<N>> implements ApplicationConfigFluent.IconsNested<N>, Nested<N>{
    private final IconBuilder builder;
    private final int index;
    IconsNestedImpl(int index,Icon item) {
      this.index = index;
      this.builder = new IconBuilder(this, item);
    }

    IconsNestedImpl() {
      this.index = -1;
      this.builder = new IconBuilder(this);
    }
    
    /**
     * Writes the built Icon back through setToIcons, replacing the entry at index or appending
     * when index is -1.
     */
    public N and() {
      return (N) ApplicationConfigFluentImpl.this.setToIcons(index,builder.build());
    }

    public N endIcon() {
      return and();
    }
  }

  
  /**
   * Nested builder for one link, bound to the enclosing fluent.
   */
  public class LinksNestedImpl<N> extends LinkFluentImpl<ApplicationConfigFluent.LinksNested<N>> implements ApplicationConfigFluent.LinksNested<N>, Nested<N>{
    private final LinkBuilder builder;
    private final int index;
    LinksNestedImpl(int index,Link item) {
      this.index = index;
      this.builder = new LinkBuilder(this, item);
    }

    LinksNestedImpl() {
      this.index = -1;
      this.builder = new LinkBuilder(this);
    }
    
    /**
     * Writes the built Link back through setToLinks; an index from editLink replaces that link,
     * and -1 appends.
     */
    public N and() {
      return (N) ApplicationConfigFluentImpl.this.setToLinks(index,builder.build());
    }

    /**
     * Alias for and().
     */
    public N endLink() {
      return and();
    }
  }

  
}
