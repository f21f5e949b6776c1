/*
 * Exercises ApplicationConfigBuilder: scalar defaults and clearing, copying an existing config,
 * index and predicate list operations for each element kind, nested editors and their errors,
 * builder equality, and visitor traversal. Each test uses fresh builders, and sample supplies a
 * fully populated one.
 */
package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.TypedVisitor;
import io.ap4k.deps.kubernetes.api.builder.Visitor;
import io.ap4k.kubernetes.config.Project;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

public class ApplicationConfigBuilderTest {

  /**
   * Concatenates contact names in array order, so a list's order can be checked as one string such
   * as "cabca".
   */
  private static String names(Contact... contacts) {
    StringBuilder result = new StringBuilder();
    for (Contact contact : contacts) {
      result.append(contact.getName());
    }
    return result.toString();
  }

  /**
   * Fills every list (two owners, one maintainer, one info, icon and link), so equality and
   * visitor tests cover each kind; the project is a parameter so callers can share or vary it.
   */
  private static ApplicationConfigBuilder sample(Project project) {
    return new ApplicationConfigBuilder().withProject(project).withAttributes(Collections.<String, Object>singletonMap("k", "v"))
        .withGroup("g").addNewOwner("a", "a@x", null).addNewOwner("b", null, null).addNewMaintainer("m", null, null)
        .addNewInfo("i", "v", "t", null).addNewIcon("png", "s", "16").addNewLink("d", "u").withKeywords("k1", "k2");
  }

  /**
   * A new builder reports an empty group and already has notes; withNotes(null) clears them, so
   * hasNotes turns false.
   */
  @Test
  public void scalarFieldsDefaultToEmptyAndClearWithNull() {
    ApplicationConfigBuilder builder = new ApplicationConfigBuilder();
    assertEquals("", builder.getGroup());
    assertTrue(builder.hasNotes());
    // The withNew variants build each string from a String, StringBuilder or StringBuffer, giving
    // "g n 1".
    builder.withNewGroup("g").withNewName(new StringBuilder("n")).withNewVersion(new StringBuffer("1")).withNotes(null);
    ApplicationConfig config = builder.build();
    assertEquals("g n 1", config.getGroup() + " " + config.getName() + " " + config.getVersion());
    assertNull(config.getNotes());
    assertFalse(builder.hasNotes());
    // A null String passed to withNewVersion throws rather than clearing, unlike withNotes(null).
    assertThrows(NullPointerException.class, () -> builder.withNewVersion((String) null));
  }

  /**
   * The copy keeps the same project instance and equal values for every field.
   */
  @Test
  public void copyCarriesEveryFieldAndStaysDetached() {
    Project project = new Project();
    Map<String, Object> attributes = Collections.<String, Object>singletonMap("k", "v");
    ApplicationConfig config = new ApplicationConfig(project, attributes, "g", "n", "1", new Contact[] {new Contact("o", "o@x", "u")},
        new Contact[] {new Contact("m", null, null)}, new Info[] {new Info("i", "v", "t", "f")}, new Icon[] {new Icon("png", "s", "16")},
        new Link[] {new Link("d", "l")}, "notes", new String[] {"k"});
    ApplicationConfigBuilder builder = new ApplicationConfigBuilder(config);
    ApplicationConfig copy = builder.build();
    assertSame(project, copy.getProject());
    assertEquals(attributes, copy.getAttributes());
    assertEquals("g n 1 notes", copy.getGroup() + " " + copy.getName() + " " + copy.getVersion() + " " + copy.getNotes());
    assertEquals("o@x", copy.getOwners()[0].getEmail());
    assertEquals("m", copy.getMaintainers()[0].getName());
    assertEquals("f", copy.getInfo()[0].getValueFrom());
    assertEquals("16", copy.getIcons()[0].getSize());
    assertEquals("l", copy.getLinks()[0].getUrl());
    assertArrayEquals(new String[] {"k"}, copy.getKeywords());

    // Editing the copy's first owner and adding a keyword leave the original's owner "o" and its
    // single keyword unchanged.
    builder.editFirstOwner().withName("changed").endOwner().addToKeywords("more");
    assertEquals("changed", builder.build().getOwners()[0].getName());
    assertEquals("o", config.getOwners()[0].getName());
    assertEquals(1, config.getKeywords().length);
  }

  @Test
  public void ownerAndMaintainerListOperations() {
    Contact a = new Contact("a", null, null);
    Contact b = new Contact("b", null, null);
    Contact c = new Contact("c", null, null);
    ApplicationConfigBuilder builder = new ApplicationConfigBuilder().withOwners((Contact[]) null);
    assertFalse(builder.hasOwners());
    // From empty: a,b gives ab; adding c gives abc; index 0 inserts c, giving cabc; index -1
    // appends a, giving cabca.
    builder.addToOwners(a, b).addAllToOwners(Arrays.asList(c)).addToOwners(0, c).addToOwners(-1, a);
    assertEquals("cabca", names(builder.getOwners()));
    // Removal matches by field values, not identity, and takes only the first match: cabca loses
    // its first c (abca), then its first a (bca).
    builder.removeFromOwners(new Contact("c", null, null)).removeAllFromOwners(Arrays.asList(a));
    assertEquals("bca", names(builder.getOwners()));
    // Index 0 replaces b with a, giving aca, while the out-of-range index 9 appends b, giving
    // acab.
    builder.setToOwners(0, a).setToOwners(9, b);
    assertEquals("acab", names(builder.buildOwners()));
    assertEquals("c", builder.buildOwner(1).getName());
    assertEquals("ab", builder.buildFirstOwner().getName() + builder.buildLastOwner().getName());
    assertTrue(builder.hasMatchingOwner(item -> "c".equals(item.getName())));
    // A predicate with no match yields null instead of throwing.
    assertNull(builder.buildMatchingOwner(item -> "z".equals(item.getName())));

    builder.addNewMaintainer("m", "m@x", "u").addToMaintainers(a);
    assertEquals("m@x", builder.buildMatchingMaintainer(item -> "u".equals(item.getUrl())).getEmail());
    builder.removeFromMaintainers(new Contact("m", "m@x", "u"));
    assertEquals("a", names(builder.getMaintainers()));
  }

  /**
   * Index 0 on an empty icon list inserts, setToIcons replaces png with gif to give gif svg, and
   * removing d1 by value leaves only d2.
   */
  @Test
  public void infoIconAndLinkListOperations() {
    ApplicationConfigBuilder builder = new ApplicationConfigBuilder().withInfo(new Info("i1", "v", null, null)).addNewInfo("i2", "v", "t", "f")
        .addToIcons(0, new Icon("png", "a", "16")).addNewIcon("svg", "b", null).setToIcons(0, new Icon("gif", "c", null))
        .withLinks(new Link("d1", "u1"), new Link("d2", "u2")).removeFromLinks(new Link("d1", "u1"));
    assertEquals("i2", builder.buildLastInfo().getName());
    assertEquals("t", builder.buildMatchingInfo(item -> "f".equals(item.getValueFrom())).getType());
    assertEquals("gif svg", builder.buildIcon(0).getType() + " " + builder.buildIcon(1).getType());
    assertEquals(1, builder.getLinks().length);
    assertEquals("u2", builder.buildFirstLink().getUrl());
    builder.removeAllFromInfo(Arrays.asList(new Info("i1", "v", null, null), new Info("i2", "v", "t", "f")));
    assertFalse(builder.hasInfo());
  }

  @Test
  public void keywordsArePlainStrings() {
    ApplicationConfigBuilder builder = new ApplicationConfigBuilder().withKeywords("a", "b", "a").addNewKeyword(new StringBuilder("c"));
    builder.removeFromKeywords("a");
    assertArrayEquals(new String[] {"b", "a", "c"}, builder.getKeywords());
    // Keyword indexes are strict, unlike element lists: -1 and the size 3 both throw instead of
    // appending.
    assertThrows(IndexOutOfBoundsException.class, () -> builder.addToKeywords(-1, "x"));
    assertThrows(IndexOutOfBoundsException.class, () -> builder.setToKeywords(3, "x"));
  }

  @Test
  public void nestedEditorsWriteBackOnlyOnEnd() {
    ApplicationConfigBuilder builder = new ApplicationConfigBuilder();
    ApplicationConfigFluent.OwnersNested<ApplicationConfigBuilder> editor = builder.addNewOwner().withName("a");
    // The owner under edit stays out of the list until endOwner runs.
    assertFalse(builder.hasOwners());
    // An out-of-range 5 appends c, giving abc; then b gets url u, c is renamed d, and the match on
    // a renames it e, giving ebd.
    editor.withEmail("a@x").endOwner()
        .addNewOwnerLike(new Contact("b", null, null)).endOwner()
        .setNewOwnerLike(5, new Contact("c", null, null)).endOwner()
        .editOwner(1).withUrl("u").endOwner()
        .editLastOwner().withName("d").endOwner()
        .editMatchingOwner(item -> "a".equals(item.getName())).withName("e").endOwner();
    assertEquals("ebd", names(builder.getOwners()));
    assertEquals("a@x u", builder.buildOwner(0).getEmail() + " " + builder.buildOwner(1).getUrl());

    // setNewIconLike at 0 replaces the png icon rather than adding, which leaves one icon.
    builder.addNewMaintainer().withName("m").endMaintainer().editFirstMaintainer().withEmail("m@x").endMaintainer()
        .addNewInfo().withName("i").endInfo().editInfo(0).withValue("v").endInfo()
        .addNewIconLike(new Icon("png", "s", null)).endIcon().setNewIconLike(0, new Icon("svg", "s", null)).endIcon()
        .addNewLink().withUrl("u").endLink().editLastLink().withDescription("d").endLink();
    assertEquals("m@x", builder.buildFirstMaintainer().getEmail());
    assertEquals("v", builder.buildFirstInfo().getValue());
    assertEquals("svg", builder.buildLastIcon().getType());
    assertEquals(1, builder.getIcons().length);
    assertEquals("d u", builder.buildFirstLink().getDescription() + " " + builder.buildFirstLink().getUrl());

    // Messages name the operation and list; editOwner(3) fails because index 3 equals the size of
    // three owners.
    ApplicationConfigBuilder empty = new ApplicationConfigBuilder();
    assertEquals("Can't edit first maintainers. The list is empty.", assertThrows(RuntimeException.class, empty::editFirstMaintainer).getMessage());
    assertEquals("Can't edit last links. The list is empty.", assertThrows(RuntimeException.class, empty::editLastLink).getMessage());
    assertEquals("Can't edit owners. Index exceeds size.", assertThrows(RuntimeException.class, () -> builder.editOwner(3)).getMessage());
    assertEquals("Can't edit matching icons. No match found.",
        assertThrows(RuntimeException.class, () -> builder.editMatchingIcon(item -> false)).getMessage());
  }

  /**
   * A different Project instance, null attributes, reversed owners, an edited link url or reversed
   * keywords each breaks equality, so lists compare in order.
   */
  @Test
  public void equalityComparesProjectAttributesAndEveryFieldInOrder() {
    Project project = new Project();
    assertEquals(sample(project), sample(project));
    assertNotEquals(sample(project), sample(new Project()));
    assertNotEquals(sample(project), sample(project).withAttributes(null));
    assertNotEquals(sample(project), sample(project).withOwners(new Contact("b", null, null), new Contact("a", "a@x", null)));
    assertNotEquals(sample(project), sample(project).editFirstLink().withUrl("other").endLink());
    assertNotEquals(sample(project), sample(project).withKeywords("k2", "k1"));
  }

  @Test
  public void visitorReachesEveryElementBuilder() {
    ApplicationConfigBuilder builder = sample(new Project());
    List<String> visited = new ArrayList<String>();
    // Each element builder is visited before the ApplicationConfigBuilder itself: owners,
    // maintainers, info, icons, then links, in list order.
    builder.accept(new Visitor<Object>() {
      public void visit(Object element) {
        visited.add(element.getClass().getSimpleName());
      }
    });
    assertEquals(Arrays.asList("ContactBuilder", "ContactBuilder", "ContactBuilder", "InfoBuilder", "IconBuilder", "LinkBuilder",
        "ApplicationConfigBuilder"), visited);

    // Only ContactBuilder elements reach this visitor, and its changes land in the lists,
    // including owner b, whose email was null.
    builder.accept(new TypedVisitor<ContactBuilder>() {
      public void visit(ContactBuilder contact) {
        contact.withEmail("visited");
      }
    });
    assertEquals("visited", builder.getOwners()[1].getEmail());
    assertEquals("visited", builder.getMaintainers()[0].getEmail());
  }

  @Test
  public void visitorReachesEveryElementAfterInRangeEdits() {
    ApplicationConfigBuilder builder = new ApplicationConfigBuilder().addNewOwner("a", null, null).addNewMaintainer("a", null, null)
        .addNewInfo("i", "v", null, null);
    // After these in-place edits and the appended owner, the visitor still reaches both owners and
    // the maintainer, while the info value edit stays intact.
    builder.editFirstInfo().withValue("x").endInfo().editFirstMaintainer().withUrl("u").endMaintainer()
        .setNewOwnerLike(5, new Contact("b", null, null)).endOwner();
    builder.accept(new TypedVisitor<ContactBuilder>() {
      public void visit(ContactBuilder contact) {
        contact.withEmail("visited");
      }
    });
    assertEquals("visited visited", builder.buildFirstOwner().getEmail() + " " + builder.buildLastOwner().getEmail());
    assertEquals("visited", builder.buildFirstMaintainer().getEmail());
    assertEquals("x", builder.buildFirstInfo().getValue());
  }
}
