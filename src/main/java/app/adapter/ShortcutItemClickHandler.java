/*
 * One handler object serves two callbacks, with mode deciding how its three Object fields are
 * cast. On database load, mode 1 hands the path to AiRecognitionImpl. Any other mode submits an
 * AppExecutors task that copies the path into WmSdkAiService's database directory, reporting
 * through FolderCompressCallback. On a grid click, every mode takes the same branch. That branch
 * makes the clicked key the adapter's selected key and checks its hotkey against other groups.
 * Without a conflict, it moves the editing selection in ShortcutKeyFragment.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.ai.callback.AiFinishCallback;
import loader.DatabaseLoader;
import app.ai2.AiRecognitionImpl;
import app.ai2.FolderCompressCallback;
import app.ai2.WmSdkAiService;
import listener.ItemClickListener2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.ShortcutKeyInfoBean;
import com.garsavel.kpos.fragment.ShortcutKeyFragment;
import com.garsavel.kpos.ui.AddPresetItemActivity;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileCopyTask;


/**
 * 点击时交给ShortcutKeyFragment处理；收到结果时，mode为1交给AiRecognitionImpl，否则异步复制到数据库目录
 */
public final class ShortcutItemClickHandler
        implements ItemClickListener2, DatabaseLoader.Listener {
    /**
     * Chooses the branch in both callbacks. ShortcutKeyAdapter builds its click handlers with 0,
     * and only onLoaded tells 1 apart from other values.
     */
    public final int mode;
    /**
     * For loads, owner is an AiRecognitionImpl or a WmSdkAiService, context a Context, and item an
     * AiFinishCallback. For clicks, owner is a ShortcutKeyAdapter, context the child
     * MultiTypeAdapter2, and item the group's FunctionsDTO. A wrong pairing throws
     * ClassCastException.
     */
    public final Object owner;
    public final Object context;
    public final Object item;

    public ShortcutItemClickHandler(Object owner, Object context, Object item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onLoaded(String path) {
        int _mode = mode;
        Object item = this.item;
        Object owner = this.owner;
        switch (_mode) {
            case 1: {
                ((AiRecognitionImpl) owner).loadDatabase((AiFinishCallback) item, path);
                return;
            }
            default: {
                WmSdkAiService service = (WmSdkAiService) owner;
                Context _context = (Context) this.context;
                AiFinishCallback callback = (AiFinishCallback) item;
                String databaseDir = service.getDatabaseDir();
                FolderCompressCallback folderCompressCallback = new FolderCompressCallback(service, _context, callback);
                AppExecutors instance = AppExecutors.getInstance();
                FileCopyTask fileCopyTask = new FileCopyTask(folderCompressCallback, path, databaseDir);
                // The copy is submitted asynchronously, so onLoaded returns before it finishes.
                instance.submitAsync(fileCopyTask);
                return;
            }
        }
    }

    @Override
    public void onItemClick(int position, View itemView, ViewGroup parent) {
        int _mode = mode;
        Object _item = context;
        Object _obj = item;
        Object _this = owner;
        switch (_mode) {
            default: {
                ShortcutKeyAdapter shortcutKeyAdapter = (ShortcutKeyAdapter) _this;
                MultiTypeAdapter2 childAdapter = (MultiTypeAdapter2) _item;
                ShortcutKeyBean.DataDTO.FunctionsDTO dto = (ShortcutKeyBean.DataDTO.FunctionsDTO) _obj;
                shortcutKeyAdapter.selectedKey = (ShortcutKeyInfoBean) childAdapter.getItem(position);
                // keyName joins group number and key number. For example, group
                // "HotKeyItemOperate" and key "5" give "HotKeyItemOperate_5", whose split[0] is
                // compared with the group name below.
                shortcutKeyAdapter.selectedKey.keyName = dto.getNo() + "_" + shortcutKeyAdapter.selectedKey.no;
                boolean canEdit = true;
                ShortcutKeyAdapter.ShortcutKeyListener adShortcutKeyListener = shortcutKeyAdapter.listener;
                ShortcutKeyInfoBean selectedKey = shortcutKeyAdapter.selectedKey;
                // The adapter's listener must be a ShortcutKeyFragment, or this cast throws
                // ClassCastException.
                ShortcutKeyFragment shortcutKeyFragment = (ShortcutKeyFragment) adShortcutKeyListener;
                shortcutKeyFragment.keyName = "";
                String[] split = selectedKey.keyName.split("_");
                // 检查快捷键是否与其它功能的快捷键冲突
                if (shortcutKeyFragment.functionNames.contains(selectedKey.no)) {
                    // Groups other than HotKeyItemOperate are scanned. break leaves only the inner
                    // loop, so later groups are still checked and each match shows its own tip.
                    // TextUtils.equals also counts two null hotkeys as a match.
                    for (ShortcutKeyBean.DataDTO.FunctionsDTO key : shortcutKeyFragment.shortcutAdapter.getData()) {
                        if (!TextUtils.equals("HotKeyItemOperate", key.getNo())) {
                            for (ShortcutKeyInfoBean childKey : key.getChildren()) {
                                if (TextUtils.equals(selectedKey.hotkey, childKey.hotkey)) {
                                    StringBuilder builder = new StringBuilder();
                                    text.ResTextUtils.appendStringResWithSuffix(R.string.tip_current_shortcut, builder, "【");
                                    builder.append(selectedKey.hotkey)
                                            .append("】")
                                            .append(AppUtils.getStringRes(R.string.tip_and))
                                            .append("【")
                                            .append(childKey.name)
                                            .append("】")
                                            .append(AppUtils.getStringRes(R.string.tip_set_shortcut_keys_conflict_reset));
                                    shortcutKeyFragment.showNormalTip(builder.toString());
                                    canEdit = false;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (canEdit) {
                    // A key with an empty code in the HotKeyItemOperate group opens
                    // AddPresetItemActivity with addSelectType "1" before the selection moves.
                    if (TextUtils.equals("HotKeyItemOperate", split[0]) && TextUtils.isEmpty(selectedKey.code)) {
                        Intent intent = new Intent(shortcutKeyFragment.getContext(), AddPresetItemActivity.class);
                        intent.putExtra("addSelectType", "1");
                        shortcutKeyFragment.startActivity(intent);
                    }
                    // The old editing key is unflagged before the new one is flagged, and the
                    // whole group list is rebound to show the change.
                    if (shortcutKeyFragment.editingKeyInfo != null) {
                        shortcutKeyFragment.editingKeyInfo.is_select = false;
                    }
                    selectedKey.is_select = true;
                    shortcutKeyFragment.editingKeyInfo = selectedKey;
                    shortcutKeyFragment.shortcutAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
