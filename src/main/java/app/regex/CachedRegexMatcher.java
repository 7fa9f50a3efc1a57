/*
 * Implements RegexMatcher by compiling each regex source once through a 100-entry LRU
 * PatternCache. It then tests for a whole-sequence match or, when partial matches are allowed, a
 * match that starts at the beginning of the sequence.
 */
package app.regex;

import spec.RegexSpec;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CachedRegexMatcher implements RegexMatcher {
  private final PatternCache patternCache = new PatternCache(100);

  private CachedRegexMatcher() {}

  private static boolean matchesPattern(
      CharSequence sequence, Pattern pattern, boolean allowPartial) {
    Matcher matcher = pattern.matcher(sequence);
    // lookingAt needs a match from index 0. For example, "ab" against "abc" fails matches but
    // passes when allowPartial is true, while "ab" against "xab" always fails.
    if (!matcher.lookingAt()) {
      return false;
    } else {
      return matcher.matches() || allowPartial;
    }
  }

  public static RegexMatcher create() {
    return new CachedRegexMatcher();
  }

  @Override
  public boolean matches(CharSequence sequence, RegexSpec regex, boolean allowPartial) {
    String regexSource = regex.getRegex();
    // An empty regex never matches anything, even an empty sequence, and is never compiled or
    // cached.
    if (regexSource.length() == 0) {
      return false;
    } else {
      return matchesPattern(sequence, patternCache.getPattern(regexSource), allowPartial);
    }
  }
}
