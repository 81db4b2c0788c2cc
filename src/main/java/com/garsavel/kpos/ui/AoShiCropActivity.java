/*
 * Shows a draggable polygon seeded from the crop rectangle held by the Middleware singleton, and
 * on confirm writes the polygon's bounds back as the new crop rectangle. initData3 builds one
 * four-corner shape from the stored area and adds it to the view. When no area is stored, it uses
 * a 640 by 480 area at the origin. The confirm handler reads the first shape, taking corner 0 as
 * the origin and corner 2 as the opposite corner.
 */
package com.garsavel.kpos.ui;

import android.graphics.PointF;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.BaseNfcActivity;
import com.garsavel.kpos.R;
import com.garsavel.kpos.view.AoShiDragPolygonView;
import com.welrarex.middleware.Middleware;
import com.welrarex.middlewareInterface.bean.CropArea;

public class AoShiCropActivity extends BaseNfcActivity  {
    @BindView(R.id.rl_preview)
    RelativeLayout rlPreview;
    @BindView(R.id.ao_shi_drag_polygon_view)
    AoShiDragPolygonView aoShiDragPolygonView;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;


    /**
     * Index of the shape that is read back on confirm.
     */
    public static final int ZERO = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ao_shi_crop;
    }


    @Override
    public final void initViews() {

    }


    @Override
    public final void initData3() {
        // Starts empty; the real corners are assigned to points below.
        PointF[] pointFs = {};
        AoShiDragPolygonView.PolygonShape item = new AoShiDragPolygonView.PolygonShape(pointFs);

        // Constructor order, as the confirm handler uses it, is width, height, x, y, so the
        // fallback gives corners (0,0), (640,0), (640,480) and (0,480).
        CropArea corpArea = Middleware.getInstance().getCorpArea();
        if (corpArea == null)
            corpArea = new CropArea(640, 480, 0, 0);
        // Four corners of the stored crop area, starting at its origin
        item.points = new PointF[]{new PointF(corpArea.getX(), corpArea.getY()), new PointF(corpArea.getW() + corpArea.getX(), corpArea.getY()),
                new PointF(corpArea.getW() + corpArea.getX(), corpArea.getH() + corpArea.getY()), new PointF(corpArea.getX(), corpArea.getH() + corpArea.getY())};
        // pointCount is kept in step with the four corners just assigned.
        item.pointCount = 4;
        item.refresh();

        // invalidate requests a redraw so the added shape appears.
        aoShiDragPolygonView.shapes.add(item);
        aoShiDragPolygonView.invalidate();
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // With corner 0 at (10.0, 20.0) and corner 2 at (650.9, 500.0), the saved area is
                // 640 wide and 480 high at (10, 20), since each int cast drops the fraction.
                AoShiDragPolygonView.PolygonShape polygonShape = aoShiDragPolygonView.shapes.size() > 0 ? aoShiDragPolygonView.shapes.get(ZERO) : null;
                // Size spans the first and the opposite corner; the first corner is the origin
                CropArea corpArea = new CropArea((int) (polygonShape.points[2].x - polygonShape.points[0].x)
                        , (int) (polygonShape.points[2].y - polygonShape.points[0].y)
                        , (int) polygonShape.points[0].x, (int) polygonShape.points[0].y);
                // Confirm stores the area and shows a toast but leaves the screen open; only
                // cancel calls finish.
                Middleware.getInstance().setCorpArea(corpArea);
                Toast.makeText(getApplicationContext(), R.string.tip_suc_set, Toast.LENGTH_LONG).show();
                break;
            case R.id.tv_cancel:

                finish();
                break;
        }
    }
}
