/*
 * Handles a tap in the picture-source chooser. Click type 0 opens the camera and any other value
 * opens the album. In both cases the activity comes from the owning adapter's listener, and a
 * PermissionHelper bound to that activity asks for the picture permissions. The open call is
 * passed to it as the request callback.
 */
package app.adapter;

import android.view.View;

import com.garsavel.kpos.ui.SecondDisplayChooseActivity;
import com.garsavel.kpos.ui.SecondDisplayChooseActivity.PickerListener;

import app.permission.PermissionConstants;
import app.permission.PermissionHelper;

public final class ChooseDialogClickListener implements View.OnClickListener {

    public final int clickType;
    public final ChoosePicAdapter owner;

    public ChooseDialogClickListener(ChoosePicAdapter owner, int position, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String[] permissions = PermissionConstants.Picture.PERMISSIONS;
        switch (clickType) {
            case 0: {
                // Nothing happens while the adapter has no listener; when one is set it must be a
                // PickerListener, or the cast throws.
                if (owner.listener != null) {
                    SecondDisplayChooseActivity activity = ((PickerListener) owner.listener).getActivity();
                    PermissionHelper helper = new PermissionHelper(activity);
                    helper.permissions(permissions);
                    helper.request(() -> activity.openCamera());
                }
                break;
            }
            default: {
                if (owner.listener != null) {
                    SecondDisplayChooseActivity activity = ((PickerListener) owner.listener).getActivity();
                    PermissionHelper helper = new PermissionHelper(activity);
                    helper.permissions(permissions);
                    helper.request(() -> activity.openAlbum());
                }
                break;
            }
        }
    }
}
