/*
 * A preview panel for replacing a product's picture with a freshly captured one. show() inflates
 * one of two layouts, fills in the product name and code, and starts a capture at once by
 * registering a recognition data listener. Apply writes the current bitmap as a scaled JPEG named
 * after the product key, sets that product's picture mode to "2" in the database (inserting a
 * record if none exists), and then notifies the callback. Close hides the panel and reports close,
 * and a failed apply goes through the same close path.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AIGoodsInfoBeanDao;
import com.garsavel.kpos.bean.AiManualGoodsInfo;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DatabaseManager;

import storage.AppEventHelper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import ai.recognition.AiRecognitionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ManualFixPicView extends FrameLayout implements View.OnClickListener {
    /**
     * Layout variant currently inflated: 3 selects the alternate layout, and any other value
     * selects the default one.
     */
    public int layoutType = 5;
    public View contentView;
    public TextView errorView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView picView;
    public TextView retakeView;
    public TextView applyView;
    public ImageView closeView;
    public AiManualGoodsInfo goodsInfo;
    public ManualFixPicCallback callback;
    /**
     * The bitmap to apply; no code in this class assigns it, it is only read on apply.
     */
    public Bitmap picBitmap;

    public ManualFixPicView(Context context) {
        this(context, null);
    }

    public ManualFixPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void show(int type, AiManualGoodsInfo goods, ManualFixPicCallback callback) {
        // Views are inflated again only on first use or when the type changes; otherwise the
        // existing children and their listeners are reused.
        if (null == contentView || this.layoutType != type) {
            this.layoutType = type;
            // Old children are removed before inflating so that the two layouts never stack inside
            // the frame.
            removeAllViews();
            contentView = View.inflate(getContext(), this.layoutType == 3 ? R.layout.manual_fix_pic_view_3 : R.layout.manual_fix_pic_view, this);
            titleView = contentView.findViewById(R.id.tv_preview_title);
            errorView = contentView.findViewById(R.id.tv_preview_error);
            subtitleView = contentView.findViewById(R.id.tv_preview_subtitle);
            picView = contentView.findViewById(R.id.iv_preview_pic);
            retakeView = contentView.findViewById(R.id.tv_retake_photo);
            applyView = contentView.findViewById(R.id.tv_apply_pic);
            closeView = contentView.findViewById(R.id.iv_preview_close);
            retakeView.setOnClickListener(this);
            applyView.setOnClickListener(this);
            closeView.setOnClickListener(this);
        }
        // The callback and product are replaced on every call, so a later apply or close acts on
        // the most recent product.
        this.callback = callback;
        goodsInfo = goods;
        // goods must be non-null, because its name and code are read at once for the title and
        // subtitle.
        titleView.setText(goodsInfo.goodsName);
        subtitleView.setText(goodsInfo.goodsCode);
        setVisibility(View.VISIBLE);
        // Showing the panel immediately goes through the retake path, which registers a new
        // app.ui.ManualFixPicCallback with the recognition manager.
        retakeView.performClick();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_preview_close) {
            // This branch is also reached through closeView.performClick when an apply fails, so
            // callers see a failed apply as a close.
            setVisibility(View.GONE);
            if (null != callback) {
                callback.close();
            }
        } else if (id == R.id.tv_retake_photo) {
            AiRecognitionManager.getInstance().setDataListener(new app.ui.ManualFixPicCallback(this));
        } else if (id == R.id.tv_apply_pic) {
            if (null != picBitmap) {
                // The file is written before the record is updated. When no file is on disk after
                // the save, the panel closes through the close button path instead.
                savePic2Custom(getCustomAiPicDir(), goodsInfo.goodsKey, picBitmap);
                if (!new File(getCustomAiPicDir(), goodsInfo.goodsKey + ".jpg").exists()) {
                    LogUtils2.logWithTag("ManualFixPicView", "apply failed, picture not saved");
                    closeView.performClick();
                    return;
                }
                // 更新
                updateGoodPicModeByKey(goodsInfo.goodsKey);
                if (null != callback) {
                    // A successful apply does not hide the panel here; hiding is left to whatever
                    // handles onApplied.
                    callback.onApplied();
                }
            } else {
                LogUtils2.logWithTag("ManualFixPicView", "应用失败，配图异常");
                closeView.performClick();
            }
        }
    }

    // 缩放后以JPEG保存到指定目录，文件名为商品key
    private static void savePic2Custom(String dirPath, String goodsKey, Bitmap bitmap) {
        // Every IOException ends in the log below, so the caller can detect failure only through
        // the missing file.
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                // The result of mkdirs is not checked; a directory that cannot be created makes
                // the stream fail to open, and that failure lands in the outer catch.
                dir.mkdirs();
            }
            Matrix matrix = new Matrix();
            // Uniform scaling to 35 percent; for example, a 1280x720 capture becomes about 448x252
            // before being compressed as a JPEG at quality 80.
            matrix.setScale(0.35F, 0.35F);
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            File picFile = new File(dir, goodsKey + ".jpg");
            FileOutputStream stream = new FileOutputStream(picFile);
            try {
                // compress returns false, not an exception, when the picture is not written.
                if (!scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream)) {
                    throw new IOException("picture not written: " + picFile.getName());
                }
                stream.flush();
            } catch (IOException e) {
                // A partly written file is removed so that the caller's existence check treats the
                // save as failed.
                picFile.delete();
                throw e;
            } finally {
                // The stream is closed on both the success and failure paths, and an exception
                // from close also goes to the outer catch.
                stream.close();
            }
            LogUtils2.logWithTag("saveBitmap_suc", picFile.getAbsolutePath());
        } catch (IOException e) {
            LogUtils2.logWithTag("saveBitmap_fail", e.getMessage());
        }
    }

    // 将商品配图模式设为自定义，找不到商品时插入一条
    private void updateGoodPicModeByKey(String goodsKey) {
        AbstractDao goodsInfoDao = DatabaseManager.getInstance().getSession().getAIGoodsInfoBeanDao();
        QueryBuilder queryBuilder = goodsInfoDao.queryBuilder();
        Property keyProperty = AIGoodsInfoBeanDao.Properties.Key;
        queryBuilder.where(keyProperty.eq(goodsKey));
        // When several records share the key, only the first match is updated.
        List list = queryBuilder.list();
        if (AppUtils.isNotEmpty(list)) {
            AIGoodsInfoBean bean = (AIGoodsInfoBean) list.get(0);
            bean.setPic_mode("2");
            goodsInfoDao.update(bean);
        } else {
            LogUtils2.logWithTag("updateGoodPicModeByKey", "没有找到商品,插入商品数据：" + goodsKey);
            // The inserted record carries only the key and the picture mode.
            AIGoodsInfoBean bean = new AIGoodsInfoBean();
            bean.setKey(goodsKey);
            bean.setPic_mode("2");
            goodsInfoDao.insert(bean);
        }
    }

    public static String getCustomAiPicDir() {
        // The same directory is used for writing the picture and for the existence check in
        // onClick.
        return AppEventHelper.getRootDir() + "/kpos_custom_aipic/";
    }

    /**
     * Implemented by the host: onApplied follows a successful save and record update, and close
     * follows the close button or a failed apply.
     */
    public interface ManualFixPicCallback {
        void onApplied();

        void close();
    }
}
