/*
 * Holds shared final defaults: raw-typed empty List and Set from Collections, which reject
 * additions, and the Tealium PROD Environment.
 */
package app.resources2;

import com.tealium.core.Environment;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class DefaultValues {
  public static final List emptyList = Collections.<Object>emptyList();
  public static final Set emptySet = Collections.<Object>emptySet();
  public static final Environment environment = Environment.PROD;
}
