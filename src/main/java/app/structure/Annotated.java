package app.structure;

import app.structure.l_2;
import ne.e1_2;

public interface Annotated extends l_2 {
    /**
     * These are modality and modifier flags; no annotation lookup is declared here.
     */
    e1_2 getModality();
    boolean isAbstract();
    boolean isStatic();
    boolean isExternal();

}
