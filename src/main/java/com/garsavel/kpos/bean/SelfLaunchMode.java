/*
 * Two launch modes; ordinal() follows declaration order, so reordering them changes stored
 * ordinals.
 */
package com.garsavel.kpos.bean;

public enum SelfLaunchMode {
    NORMAL,
    SINGLE_TASK
}
