/*
 * A NamedDescriptor that also lists its supertypes, as a raw ArrayList whose elements are
 * unchecked.
 */
package app.structure;

import java.util.ArrayList;

public interface ClassifierWithMembers extends NamedDescriptor {
    public ArrayList getSupertypes();
}
