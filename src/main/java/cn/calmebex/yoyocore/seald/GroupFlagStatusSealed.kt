package cn.calmebex.yoyocore.seald

//群组标识状态
sealed class GroupFlagStatusSealed(var type: Int) {
    //未同步群组特征库
    object OutOfSync : GroupFlagStatusSealed(0)

    //双向同步
    object BidirectionalSynchronization : GroupFlagStatusSealed(1)

    //只接收
    object ReceiveOnly : GroupFlagStatusSealed(2)

    //只发送
    object SendOnly : GroupFlagStatusSealed(3)
}
