/*
 * Singleton subclasses carry mode codes 0 to 2, so a when over ProductAiMode can be exhaustive.
 */
package com.zenbevan.ai.core.recog.enums

sealed class ProductAiMode(var mode:Int){


    // 标准识别模式
    object CurrencyMode:ProductAiMode(0)

    // 生鲜
    object  FreshMode:ProductAiMode(1)

    // 零食
    object  SnackMode:ProductAiMode(2)





}
