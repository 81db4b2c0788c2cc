/*
 * Heartbeat model interface that declares no methods of its own beyond BaseModel.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface HeartBeatContract$Model extends BaseModel {

}
