/*
 * Declares nested editors for the five element lists. Each offers its element's fluent setters
 * plus an end method that returns the parent N, and the edited element reaches the parent list
 * only on that end call.
 */
package io.ap4k.application.config;

import io.ap4k.deps.kubernetes.api.builder.Nested;
import io.ap4k.kubernetes.config.ConfigurationFluent;

public interface ApplicationConfigFluent<A extends ApplicationConfigFluent<A>> extends ConfigurationFluent<A> {

  public interface OwnersNested<N> extends Nested<N>, ContactFluent<OwnersNested<N>> {
    N endOwner();
  }

  public interface MaintainersNested<N> extends Nested<N>, ContactFluent<MaintainersNested<N>> {
    N endMaintainer();
  }

  public interface InfoNested<N> extends Nested<N>, InfoFluent<InfoNested<N>> {
    N endInfo();
  }

  public interface IconsNested<N> extends Nested<N>, IconFluent<IconsNested<N>> {
    N endIcon();
  }

  public interface LinksNested<N> extends Nested<N>, LinkFluent<LinksNested<N>> {
    N endLink();
  }
}
