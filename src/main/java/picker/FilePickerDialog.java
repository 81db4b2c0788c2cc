package picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import loader.DatabaseLoader;

/**
 * Picks a file (or, with fileType "type_folder", a folder) on the device's storage, starting at
 * the external storage root. Folders open on a tap; "..", shown below the root, goes up. Only files
 * whose extension matches fileType ("type_zip" -> .zip, "type_db" -> .db ...) are listed. The
 * chosen path goes to the listener; cancelling reports nothing.
 */
public class FilePickerDialog {

    public final Activity activity;
    public final DatabaseLoader.Listener listener;
    public String title = "";
    public String confirmText = "";
    public int themeColorRes;
    public String fileType = "";
    public File root = Environment.getExternalStorageDirectory();
    public File current;
    public AlertDialog dialog;

    public FilePickerDialog(Activity activity, DatabaseLoader.Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public final boolean isFolderMode() {
        return "type_folder".equals(fileType);
    }

    /**
     * "type_zip" -> ".zip"; an empty type lists every file.
     */
    public final String getExtension() {
        if (fileType == null || fileType.isEmpty() || isFolderMode()) {
            return "";
        }
        return "." + fileType.replace("type_", "").toLowerCase(Locale.ROOT);
    }

    public final List<File> listEntries(File dir) {
        List<File> entries = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return entries;
        }
        Arrays.sort(files);
        String extension = getExtension();
        for (File file : files) {
            if (file.isDirectory()) {
                entries.add(file);
            } else if (!isFolderMode() && (extension.isEmpty() || file.getName().toLowerCase(Locale.ROOT).endsWith(extension))) {
                entries.add(file);
            }
        }
        return entries;
    }

    public void show() {
        open(current == null ? root : current);
    }

    public final void open(File dir) {
        current = dir;
        final List<File> entries = listEntries(dir);
        final boolean hasParent = !dir.equals(root) && dir.getParentFile() != null;
        List<String> names = new ArrayList<>();
        if (hasParent) {
            names.add("..");
        }
        for (File file : entries) {
            names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title + "\n" + dir.getAbsolutePath())
                .setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        int index = hasParent ? which - 1 : which;
                        if (index < 0) {
                            open(current.getParentFile());
                            return;
                        }
                        File picked = entries.get(index);
                        if (picked.isDirectory()) {
                            open(picked);
                        } else {
                            select(picked);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (isFolderMode()) {
            builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    select(current);
                }
            });
        }
        dialog = builder.create();
        dialog.show();
        if (themeColorRes != 0 && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, themeColorRes));
        }
    }

    public final void select(File file) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onLoaded(file.getAbsolutePath());
        }
    }
}
