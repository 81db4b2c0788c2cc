/*
 * Empty model interface that adds nothing to BaseModel.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface UnionContract$Model extends BaseModel {
}
