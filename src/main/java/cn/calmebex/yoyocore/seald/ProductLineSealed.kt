package cn.calmebex.yoyocore.seald

//产品线
sealed class ProductLineSealed(var line: Int) {
    // 智能小票机产品
    object POS : ProductLineSealed(1)

    // 第三方设备产品
    object SDK : ProductLineSealed(2)

    // 值扫产品
    object BQC : ProductLineSealed(0)
}
