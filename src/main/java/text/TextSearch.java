/*
 * Plain substring test; an empty needle always matches.
 */
package text;

public final class TextSearch {

    public static boolean contains(String haystack, String needle) {
        return haystack.indexOf(needle) >= 0;
    }
}
