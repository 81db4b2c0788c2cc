/*
 * Looks up a title, a summary and a hint string for the same int id.
 */
package app.text.lookup;

public interface TextLookup {
    String getTitle(int id);

    String getSummary(int id);

    String getHint(int id);
}
