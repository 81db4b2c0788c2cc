/*
 * Each constant sets its code explicitly, so the -1 default never applies and no constant uses -1.
 */
package com.zenbevan.ai.core.recog.enums

enum class ExistType(var type:Int = -1) {


    OUT_UNLEARN(0),             //未学习过
    OUT_LEARN(1),               //学习过
    OUT_LEARN_TAG_NOT_EXIST(-2),        //学习过,但是这个标签已经在用户端不存在，可能用户手动删除了这个标签

}
