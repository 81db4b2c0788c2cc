/*
 * Maps a raw op to its group option; 0 and any value outside 1 to 5 both yield CreateGroup.
 */
package cn.calmebex.yoyocore.seald

//接收原始op返回GroupOptionSealed
fun getGroupOptionSealed(op: Int) = when (op) {
    1 -> GroupOptionSealed.JoinGroup
    2 -> GroupOptionSealed.ExitGroup
    3 -> GroupOptionSealed.GetGroupName
    4 -> GroupOptionSealed.GetGroupFlag
    5 -> GroupOptionSealed.UpdateGroupName
    else -> GroupOptionSealed.CreateGroup
}
