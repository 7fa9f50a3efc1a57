/*
 * Caches compiled Patterns by their source string, compiling on a miss and dropping the least
 * recently used entry once more than the given size are held.
 */
package app.regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {
  private LruMap lruCache;

  public PatternCache(int cacheSize) {
    this.lruCache = new LruMap(cacheSize);
  }

  public Pattern getPattern(String regex) {
    Pattern result = (Pattern) lruCache.get(regex);
    // The lookup and the insert are separately locked calls, so two threads missing on the same
    // regex may both compile it, and the later put replaces the entry.
    if (result == null){
      result = Pattern.compile(regex);
      lruCache.put(regex, result);
    }

    return result;
  }

  // Access-ordered map that drops the least recently used entry once maxSize is exceeded
  private static class LruMap {
    private LinkedHashMap map;
    private int maxSize;

    public LruMap(final int maxSize) {
      this.maxSize = maxSize;
      // With a size of 100 the initial capacity is 100*4/3+1 = 134. The true flag selects access
      // order, so every get moves its entry to the newest end.
      this.map = new LinkedHashMap(maxSize * 4 / 3 + 1, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
          // Runs after each put. When the size goes one over maxSize, the least recently accessed
          // entry is removed.
          return size() > LruMap.this.maxSize;
        }
      };
    }

    public synchronized Object get(Object key) {
      return map.get(key);
    }

    public synchronized void put(Object key, Object value) {
      map.put(key, value);
    }
  }
}
