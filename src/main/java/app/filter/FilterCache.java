/*
 * Keeps two shared static lists of FilterItem. clear swaps in new empty lists, so any reference to
 * an old list keeps its contents.
 */
package app.filter;

import java.util.ArrayList;

final public class FilterCache {
    public static ArrayList<FilterItem> filterItems = new ArrayList<> (10);
    public static ArrayList<FilterItem> pendingItems = new ArrayList<> (10);

    public static void clear () {
        filterItems = new ArrayList<> ();
        pendingItems = new ArrayList<> ();
    }
}
