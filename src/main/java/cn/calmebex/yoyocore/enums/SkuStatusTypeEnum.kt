/*
 * Maps SKU status types to integer codes: DELETE is 2 and UPDATE is 0.
 */
package cn.calmebex.yoyocore.enums

enum class SkuStatusTypeEnum (val code:Int){
    DELETE(2),
    UPDATE(0)
}
