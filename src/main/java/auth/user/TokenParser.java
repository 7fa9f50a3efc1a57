/*
 * Turns the claims of a JWT into a GetTokenResult. It takes the text between the first and second
 * dots, base64url-decodes it, parses it as JSON, and converts the JSON into plain maps, lists and
 * values. Anything it cannot read gives null rather than an exception.
 */
package auth.user;

import android.util.Base64;

import com.google.firebase.auth.GetTokenResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads the claims of a JWT: its middle part, base64url-encoded JSON. The signature is not
 * checked.
 */
public final class TokenParser {

    /**
     * Only static methods exist; the private constructor stops instances.
     */
    private TokenParser() {
    }

    /** The claims of the token, or null when it is not a readable JWT. */
    public static GetTokenResult parse(String jwt) {
        if (jwt == null) return null;
        // The dot is escaped because split takes a regex; for "x.y.z" the parts are "x", "y" and
        // "z", and parts[1] is "y".
        String[] parts = jwt.split("\\.");
        // A string with no dot, such as "abc", splits into one part and so has no claims.
        if (parts.length < 2) return null;
        try {
            // URL_SAFE reads '-' and '_' in place of '+' and '/', and NO_PADDING lets the decoder
            // accept input without trailing '='.
            String json = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8);
            return new GetTokenResult(toMap(new JSONObject(json)));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    /**
     * Copies each key of the object; nested objects and arrays are converted by toValue.
     */
    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    /**
     * Recursion turns {"a":[1,{"b":null}]} into a map with a to a list of 1 and a map with b to
     * null.
     */
    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) list.add(toValue(((JSONArray) value).get(i)));
            return list;
        }
        // JSONObject.NULL becomes a Java null; strings, numbers and booleans pass through
        // unchanged.
        return value == JSONObject.NULL ? null : value;
    }
}
