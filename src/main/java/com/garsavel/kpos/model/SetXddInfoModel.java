/*
 * Empty model: it only implements SetXddInfoContract$Model and holds no state.
 */
package com.garsavel.kpos.model;

import com.garsavel.kpos.contract.SetXddInfoContract$Model;

public class SetXddInfoModel implements SetXddInfoContract$Model {
    public SetXddInfoModel() {
    }
}
