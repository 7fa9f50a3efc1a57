/*
 * Tests a sequence against a regex spec, optionally accepting a match at the start.
 */
package app.regex;

import spec.RegexSpec;

public interface RegexMatcher {
  boolean matches(CharSequence sequence, RegexSpec regex, boolean allowPartial);
}
