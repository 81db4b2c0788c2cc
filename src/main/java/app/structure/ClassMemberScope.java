package app.structure;

import java.util.ArrayList;

import app.structure.l_2;

/**
 * 相比于cf.l_2多了nestedClasses、classId、visibility
 */
public interface ClassMemberScope extends l_2 {
    /**
     * This is a raw ArrayList, so the element type is not fixed by this interface.
     */
    public ArrayList getNestedClasses();
    public lf.b_2 getClassId();
    public te.s_2 getVisibility();

    void clearCaches();

    void unload();
}
