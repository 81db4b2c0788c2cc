package cn.calmebex.yoyocore.seald

// 学习数据添加类型枚举类
sealed class StudyDataAddSealed(var type: Int) {
    // 对本地数据库和新数据去重(Bqc)
    object Merger : StudyDataAddSealed(0)

    // 直接替换原本的特征库(Bqc)
    object Replace : StudyDataAddSealed(1)

    // 直接添加去重(Bqc)
    object UnconditionalAppend : StudyDataAddSealed(2)

    // 对本地数据库和多个sku数据去重(Bqc)
    object MultipleMerger : StudyDataAddSealed(3)
}
