/*
 * Maps a raw op to its flag status; any value outside 1 to 3 yields OutOfSync.
 */
package cn.calmebex.yoyocore.seald

//接收原始op返回GroupFlagStatusSealed
fun getGroupFlagStatusSealed(op: Int) = when (op) {
    1 -> GroupFlagStatusSealed.BidirectionalSynchronization
    2 -> GroupFlagStatusSealed.ReceiveOnly
    3 -> GroupFlagStatusSealed.SendOnly
    else -> GroupFlagStatusSealed.OutOfSync
}
