package app.text.lookup;

/**
 * Texts looked up by a number: a hint, a title and a summary.
 */
public interface StringLookup {

    String getHint(int stringRes);

    String getTitle(int value);

    String getSummary(int value);
}
