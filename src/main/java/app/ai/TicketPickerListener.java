/*
 * Serves TicketFragment in two roles. As a single-select listener, it stores the chosen
 * print-count option's tagName in templateInfo.print_count and saves the ticket config. As an
 * image-permission listener, a grant opens PictureSelector's gallery with the app's title-bar
 * styling and routes the result to TicketImageResultListener. A refusal shows an
 * authorization-failure tip instead.
 */
package app.ai;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.fragment.TicketFragment;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.GlideImageEngine;
import com.garsavel.kpos.view.SingleSelectView;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import java.util.List;

import app.base.AppContextHolder;
import app.permission.ImageSelectListener;
import skin.support.content.res.SkinCompatResources;

public final class TicketPickerListener implements SingleSelectView.ItemSelectListener, ImageSelectListener {

    public final TicketFragment fragment;

    public TicketPickerListener(TicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected3(int position) {
        TicketFragment self = fragment;
        // position indexes printCountOptions directly, so the select view must list the options in
        // that same order.
        SelectTagBean selectTagBean = self.printCountOptions.get(position);
        self.templateInfo.print_count = selectTagBean.tagName;
        self.saveTicketConfig();
    }

    /**
     * Nothing happens here; the failure tip comes from onGranted when granted is false.
     */
    @Override
    public final void onDenied(List images, boolean isOriginal) {
    }

    @Override
    public final void onGranted(boolean granted) {
        TicketFragment self = fragment;
        self.getClass();
        if (granted) {
            // Open the gallery for a single PNG/JPEG/BMP image, without camera entry
            PictureSelectionModel model = PictureSelector.create(self).openGallery(SelectMimeType.ofImage());
            final PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
            TitleBarStyle titleBarStyle = new TitleBarStyle();
            titleBarStyle.setTitleLeftBackResource(R.drawable.ic_arrow_left);
            // The title colour is read through the skin library, so it follows the active skin.
            int titleColor = SkinCompatResources.getColor(self.context, R.color.v2_bg_071c33_E3E4E8);
            titleBarStyle.setTitleBackgroundColor(titleColor);
            // getDimension returns a float pixel size, which is truncated to int for both text
            // sizes.
            titleBarStyle.setTitleTextSize((int) AppContextHolder.context.getResources().getDimension(R.dimen.R36));
            titleBarStyle.setTitleCancelTextSize((int) AppContextHolder.context.getResources().getDimension(R.dimen.R24));
            selectorStyle.setTitleBarStyle(titleBarStyle);
            // isDirectReturnSingle returns to the listener as soon as one image is tapped, with no
            // confirm step.
            model.setSelectorUIStyle(selectorStyle).setSelectionMode(1).isDirectReturnSingle(true).isDisplayCamera(false).setImageEngine(GlideImageEngine.InstanceHolder.instance).setQueryOnlyMimeType(PictureMimeType.ofPNG(), PictureMimeType.ofJPEG(), PictureMimeType.ofBMP(), PictureMimeType.ofXmsBMP()).forResult(new TicketImageResultListener(self));
        } else {
            self.showNormalTip(AppUtils.getStringRes(R.string.tip_authorization_fail));
        }
    }
}
