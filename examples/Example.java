/*
 * Builds one application config, using nested editors to add and then edit owners, and prints
 * "acme/shop retail,web" followed by one line per owner with name, email and url.
 */
import io.ap4k.application.config.ApplicationConfig;
import io.ap4k.application.config.ApplicationConfigBuilder;
import io.ap4k.application.config.Contact;

public class Example {

  public static void main(String[] args) {
    ApplicationConfig config = new ApplicationConfigBuilder()
        .withGroup("acme").withName("shop")
        .addNewOwner("Ann", "ann@acme.test", null)
        .addNewOwner().withName("Bob").withEmail("bob@acme.test").endOwner()
        .editFirstOwner().withUrl("https://acme.test/ann").endOwner()
        .withKeywords("retail", "web")
        .build();
    System.out.println(config.getGroup() + "/" + config.getName() + " " + String.join(",", config.getKeywords()));
    // Owners print in the order they were added; Ann's url comes from editFirstOwner, and Bob's
    // url is never set.
    for (Contact owner : config.getOwners()) {
      System.out.println(owner.getName() + " <" + owner.getEmail() + "> " + owner.getUrl());
    }
  }
}
