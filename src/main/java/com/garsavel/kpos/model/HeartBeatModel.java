/*
 * Meets the heartbeat model contract but declares no fields or methods.
 */
package com.garsavel.kpos.model;

import com.garsavel.kpos.contract.HeartBeatContract$Model;

public class HeartBeatModel implements HeartBeatContract$Model {
}
