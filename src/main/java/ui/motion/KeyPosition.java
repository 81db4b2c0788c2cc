/*
 * Holds the settings of one key-position element, read from XML attributes in the constructor,
 * plus helpers that resolve stored view ids to layout boxes. Two static tables turn positionType
 * into percentX and percentY, and turn transitionType into a pair kept in rotation and
 * rotationOffset. flipSides rewrites entries of those tables, which every instance shares, and
 * then reloads the calling instance, so later constructions see the new mapping too. The two
 * bounds methods copy a view's left, top, right and bottom into a caller-supplied RectF and return
 * null when the id is unset or no view matches.
 */
package ui.motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import app.ui.window.EventBusHelper;

public final class KeyPosition {
    // Anchor points indexed by positionType; entries 5 and 6 are rewritten by flipSides.
    public static final float[][] PERCENT_POSITIONS = {new float[]{0.5f, 0.0f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}, new float[]{0.5f, 1.0f}, new float[]{0.5f, 0.5f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}};
    // Direction vectors indexed by transitionType; entries 4 and 5 are rewritten by flipSides.
    public static final float[][] SIDE_OFFSETS = {new float[]{0.0f, -1.0f}, new float[]{0.0f, 1.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}};
    public float alpha = 1.0f;
    public int curveFit;
    public int drawPath;
    /**
     * Resource id looked up by getBoundsInGroup; -1 means none.
     */
    public int endTargetId = -1;
    public final BitmapCallback host;
    /**
     * Resource id looked up by getBoundsInHost; -1 means unset. When the attribute is present but
     * holds no resource, the XML read stores 0 rather than -1.
     */
    public int mFramePosition = -1;
    public int positionType = 0;
    public int transitionType = 0;
    public int curveTargetId = -1;
    public float percentX = 0.5f;
    public float percentY = 0.5f;
    public int startTargetId = -1;
    public boolean isRelativeToSelf = false;
    public float rotation = 0.0f;
    public float rotationOffset = 1.0f;
    public float positionY;
    public boolean isSubtype = false;
    public float positionX;
    public final float[] tempPoint = new float[2];
    public final int[] tempIntArray = new int[2];
    public float scaleX = 4.0f;
    public float scaleY = 1.2f;
    public boolean visible = true;
    public float pathWidth = 10.0f;
    public float pathHeight = 10.0f;
    public float pathScale = 1.0f;
    /**
     * NaN marks these ratios as unset; only the XML attributes at indexes 14 and 15 change them.
     */
    public float pathRatioX = Float.NaN;
    public float pathRatioY = Float.NaN;
    public int pathStyle = 0;
    public int pathMode = 0;

    public KeyPosition(Context context, BitmapCallback bitmapCallback, XmlResourceParser xmlResourceParser) {
        this.host = bitmapCallback;
        // Attributes are resolved against the styleable set EventBusHelper.KEY_POSITION, so the
        // numeric indexes below are positions within that set, not attribute ids.
        TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), EventBusHelper.KEY_POSITION);
        int indexCount = attributes.getIndexCount();
        // Only attributes actually present are visited, so every field not named in the XML keeps
        // its initializer value.
        for (int i = 0; i < indexCount; i++) {
            int index = attributes.getIndex(i);
            if (index == 16) {
                this.startTargetId = attributes.getResourceId(index, this.startTargetId);
            } else if (index == 17) {
                // The integer is used directly as a row of PERCENT_POSITIONS, so it must be 0 to
                // 6; any other value throws ArrayIndexOutOfBoundsException.
                int type = attributes.getInt(index, this.positionType);
                this.positionType = type;
                float[] position = PERCENT_POSITIONS[type];
                // Element 0 goes to percentX and element 1 to percentY. For example, positionType
                // 0 maps {0.5, 0.0} to percentX 0.5 and percentY 0.0.
                this.percentX = position[0];
                this.percentY = position[1];
            } else if (index == 1) {
                int side = attributes.getInt(index, this.transitionType);
                this.transitionType = side;
                // Values 0 to 5 select a row; for example, 2 gives rotation -1 and rotationOffset
                // 0. Larger values take the NaN branch, and a negative value throws.
                if (side < SIDE_OFFSETS.length) {
                    float[][] offsets = SIDE_OFFSETS;
                    this.rotation = offsets[side][0];
                    this.rotationOffset = offsets[side][1];
                } else {
                    // No fixed direction: the value is derived at runtime
                    this.rotationOffset = Float.NaN;
                    this.rotation = Float.NaN;
                    // isRelativeToSelf is set only here, and flipSides leaves both it and the NaN
                    // pair untouched.
                    this.isRelativeToSelf = true;
                }
            } else if (index == 6) {
                this.scaleX = attributes.getFloat(index, this.scaleX);
            } else if (index == 5) {
                this.scaleY = attributes.getFloat(index, this.scaleY);
            } else if (index == 7) {
                this.visible = attributes.getBoolean(index, this.visible);
            } else if (index == 2) {
                this.alpha = attributes.getFloat(index, this.alpha);
            } else if (index == 3) {
                this.pathWidth = attributes.getFloat(index, this.pathWidth);
            } else if (index == 18) {
                this.endTargetId = attributes.getResourceId(index, this.endTargetId);
            } else if (index == 9) {
                this.curveFit = attributes.getInt(index, this.curveFit);
            } else if (index == 8) {
                this.drawPath = attributes.getInteger(index, 0);
            } else if (index == 4) {
                this.mFramePosition = attributes.getResourceId(index, 0);
            } else if (index == 10) {
                this.curveTargetId = attributes.getResourceId(index, this.curveTargetId);
            } else if (index == 12) {
                this.pathHeight = attributes.getFloat(index, this.pathHeight);
            } else if (index == 13) {
                this.pathScale = attributes.getFloat(index, this.pathScale);
            } else if (index == 14) {
                this.pathRatioX = attributes.getFloat(index, this.pathRatioX);
            } else if (index == 15) {
                this.pathRatioY = attributes.getFloat(index, this.pathRatioY);
            } else if (index == 11) {
                this.pathStyle = attributes.getInt(index, this.pathStyle);
            } else if (index == 0) {
                this.pathMode = attributes.getInt(index, this.pathMode);
            }
        }
        // Returns the TypedArray to the framework's pool, and it must not be read after this call;
        // that is why every value is copied into fields first.
        attributes.recycle();
    }

    /**
     * The view is looked up through the given callback, not through host. The box is in the
     * coordinates of the view's parent and is all zeros before the view has been laid out.
     */
    public final RectF getBoundsInHost(BitmapCallback bitmapCallback, RectF rectF) {
        int id = this.mFramePosition;
        if (id == -1) {
            return null;
        }
        View view = bitmapCallback.findViewById(id);
        if (view == null) {
            return null;
        }
        rectF.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rectF;
    }

    /**
     * Works like getBoundsInHost but is keyed by endTargetId and searches within a ViewGroup.
     */
    public final RectF getBoundsInGroup(ViewGroup viewGroup, RectF rectF) {
        int id = this.endTargetId;
        if (id == -1) {
            return null;
        }
        View view = viewGroup.findViewById(id);
        if (view == null) {
            return null;
        }
        rectF.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rectF;
    }

    // Re-points the start/end entries of the shared tables and reloads this instance's values.
    public final void flipSides(boolean swap) {
        float[][] positions = PERCENT_POSITIONS;
        float[][] offsets = SIDE_OFFSETS;
        // Rows are replaced by references to other rows, not copied, so row 5 then shares row 2's
        // array. With swap true, type 5 becomes {1.0, 0.5} and transition 4 becomes {1, 0}; with
        // false, the tables return to their initial layout.
        if (swap) {
            positions[5] = positions[2];
            positions[6] = positions[1];
            offsets[4] = offsets[3];
            offsets[5] = offsets[2];
        } else {
            positions[5] = positions[1];
            positions[6] = positions[2];
            offsets[4] = offsets[2];
            offsets[5] = offsets[3];
        }
        // Reloads from the rewritten tables with the same element order as the constructor, so
        // types 5 and 6 follow the new mapping.
        float[] position = positions[this.positionType];
        this.percentX = position[0];
        this.percentY = position[1];
        int side = this.transitionType;
        // Transition types of 6 or more keep the NaN values set in the constructor.
        if (side >= offsets.length) {
            return;
        }
        float[] offset = offsets[side];
        this.rotation = offset[0];
        this.rotationOffset = offset[1];
    }

    @Override
    public final String toString() {
        // A NaN rotation, which marks a transition type without a table row, prints as a fixed
        // word instead of two NaN values. Otherwise -1.0 and 0.0, for example, print as "-1.0 ,
        // 0.0".
        if (Float.isNaN(this.rotation)) {
            return "rotation";
        }
        return this.rotation + " , " + this.rotationOffset;
    }
}
