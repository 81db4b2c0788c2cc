package cn.calmebex.yoyocore.seald

// 学习数据导出类型枚举类
sealed class StudyDataExportSealed(var type: Int) {
    // 全量导出(Bqc)
    object ExportAll : StudyDataExportSealed(0)

    // 增量导出特征图(Bqc)
    object ExportIncrementFeature : StudyDataExportSealed(1)

    // 增量导出SKU(Bqc)
    object ExportIncrementSku : StudyDataExportSealed(2)
}
