package loader;

/**
 * 学习数据库文件的导入入口：选择文件(或目录)后把路径交给识别 SDK 加载。
 */
public final class DatabaseLoader {

    private DatabaseLoader() {
    }

    /**
     * 选中要导入的文件或目录
     */
    public interface Listener {
        void onLoaded(String path);
    }
}
