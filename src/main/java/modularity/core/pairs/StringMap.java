/*
 * A HashMap keyed and valued by strings, adding no behaviour of its own.
 */
package modularity.core.pairs;

import java.util.HashMap;

public class StringMap extends HashMap<String, String> {
}
