/*
 * Holds one UnionModel, created in the constructor; the static instance slot is not set here.
 */
package com.garsavel.kpos.utils;

import com.garsavel.kpos.model.UnionModel;

public final class UnionModelHolder {
    public final UnionModel unionModel;
    public static UnionModelHolder instance;

    public UnionModelHolder() {
        unionModel = new UnionModel();
    }

}
