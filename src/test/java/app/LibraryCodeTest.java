/*
 * Unit tests that pin helper behaviour: the cached regex matcher and its pattern cache, generated
 * protobuf enums and a one-field message, and constant tables whose numeric values must not drift.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import app.constants.IdSets;
import app.events.DismissType;
import app.events.EventType;
import app.events.ValueMessage;
import app.regex.CachedRegexMatcher;
import app.regex.PatternCache;
import app.regex.RegexMatcher;
import app.resources.DrawableResIds;
import app.resources.ThemeResIds;

public class LibraryCodeTest {

    @Test
    public void cachedRegexMatcher() {
        RegexMatcher matcher = CachedRegexMatcher.create();
        // The last argument picks the mode. With false the whole input must match, so "ab" fails
        // on "abc". With true a match at the start is enough, so "abc" passes but "xab" fails, and
        // an empty input with an empty pattern is rejected.
        assertTrue(matcher.matches("0445110183", () -> "[0-9]{10}", false));
        assertFalse(matcher.matches("abc", () -> "ab", false));
        assertTrue(matcher.matches("abc", () -> "ab", true));
        assertFalse(matcher.matches("xab", () -> "ab", true));
        assertFalse(matcher.matches("", () -> "", true));
        PatternCache cache = new PatternCache(2);
        // Asking twice for one regex returns the identical compiled Pattern, showing the cache
        // reuses entries instead of recompiling.
        assertSame(cache.getPattern("a+"), cache.getPattern("a+"));
    }

    @Test
    public void protobufEnumsAndMessage() throws Exception {
        assertEquals(DismissType.SWIPE, DismissType.forNumber(3));
        // A number with no enum constant maps to null rather than throwing.
        assertNull(DismissType.forNumber(9));
        assertTrue(DismissType.internalGetVerifier().isInRange(2));
        assertFalse(EventType.internalGetVerifier().isInRange(5));
        assertEquals(2, EventType.CLICK_EVENT_TYPE.getNumber());

        assertEquals(0, ValueMessage.getDefaultInstance().getValue());
        byte[] bytes = {0x08, 0x2A};
        ValueMessage parsed = (ValueMessage) ValueMessage.getDefaultInstance().getParserForType().parseFrom(bytes);
        // The parsed value must be 42, and re-serialising must reproduce the input bytes exactly,
        // so the message round-trips.
        assertEquals(42, parsed.getValue());
        assertArrayEquals(bytes, parsed.toByteArray());
    }

    @Test
    public void constantsKeepTheirValues() {
        assertEquals(new HashSet<>(Arrays.asList(7, 20)), IdSets.getIds());
        assertEquals(IdSets.getIds(), IdSets.holder.getIds());
        // The resource ids are fixed numbers, so any shift in generated resource ids shows up here
        // as a failure.
        assertEquals(2131165370, DrawableResIds.primaryResId);
        assertEquals(2131165372, DrawableResIds.tertiaryResId);
        assertEquals(2130969645, ThemeResIds.mainResId);
    }
}
