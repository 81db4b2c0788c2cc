package com.garsavel.kpos.model;

import com.garsavel.kpos.contract.UnionContract$Model;

/**
 * Has no members, so it compiles only while UnionContract$Model declares no abstract method.
 */
public class UnionModel implements UnionContract$Model {
}
