package spec;

/**
 * A pattern that CachedRegexMatcher matches text against.
 */
public interface RegexSpec {
    /**
     * The only method, so tests supply a spec as a lambda.
     */
    String getRegex();
}
