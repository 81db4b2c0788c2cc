package cn.calmebex.yoyocore.seald

//群组管理
sealed class GroupOptionSealed(var op: Int) {
    //创建群组
    object CreateGroup : GroupOptionSealed(0)

    //加入群组
    object JoinGroup : GroupOptionSealed(1)

    //退出群组
    object ExitGroup : GroupOptionSealed(2)

    //查询群组名称
    object GetGroupName : GroupOptionSealed(3)

    //查询群组标识信息
    object GetGroupFlag : GroupOptionSealed(4)

    //更新群组名称
    object UpdateGroupName : GroupOptionSealed(5)
}
