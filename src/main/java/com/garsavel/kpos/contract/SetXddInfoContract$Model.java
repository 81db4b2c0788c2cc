/*
 * Empty model interface that adds nothing beyond BaseModel.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface SetXddInfoContract$Model extends BaseModel{

}
