/*
 * Draws one sticker from its bitmap through stickerMatrix. Every move, scale and rotation is
 * composed into that matrix instead of into view properties. place() sets the first position once
 * both the bitmap and a size exist, whichever comes last. corners() and centre() map bitmap points
 * through the matrix for drawing and hit tests. onTouchEvent picks a mode on ACTION_DOWN, applies
 * it on each ACTION_MOVE, and reports delete and selection to a StickerViewListener.
 */
package photo.video.gf.photo.editor.mixer.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * A full-size view that draws one sticker bitmap through a matrix. The sticker can be dragged,
 * and in edit mode it shows a border, a delete handle (top-left, red) and a scale-and-rotate
 * handle (bottom-right, blue). Touches outside the sticker are left to the views beneath.
 */
public class Friend_StickerViews extends View {

    /**
     * The gesture state of the current touch. It is chosen on ACTION_DOWN and reset to MODE_NONE
     * on up or cancel.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_SCALE_ROTATE = 2;

    /** Maps bitmap coordinates to view coordinates. */
    public final Matrix stickerMatrix = new Matrix();

    private Bitmap bitmap;
    private boolean inEdit;
    /**
     * placed stops place() from overwriting the matrix after the first layout, so later size
     * changes keep the user's transforms. setBitmap clears it so that a new bitmap is centred
     * again.
     */
    private boolean placed;
    private StickerViewListener listener;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path borderPath = new Path();
    /**
     * handleRadius is the size of the drawn circle; touchRadius is 1.5 times larger, so handles
     * are easier to hit. At density 2, that is 28 px drawn and 42 px for hits.
     */
    private final float handleRadius;
    private final float touchRadius;

    private int mode = MODE_NONE;
    /**
     * The last touch point of a move; each ACTION_MOVE applies only the difference from it.
     */
    private float lastX, lastY;
    /**
     * Distance and angle from the centre at the previous event. Scale is applied as a ratio of
     * distances and rotation as a difference of angles.
     */
    private float lastDistance, lastAngle;

    public Friend_StickerViews(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        handleRadius = 14 * density;
        touchRadius = handleRadius * 1.5f;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        scalePaint.setColor(Color.BLUE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setOperationListener(StickerViewListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /** Centres the bitmap once the view has a size, shrunk to at most half the smaller side. */
    private void place() {
        // Without a bitmap, or before layout gives the view a size, place() returns early;
        // onSizeChanged or setBitmap calls it again later.
        if (placed || bitmap == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // Fits the bitmap's longer side into half of the view's shorter side and never enlarges.
        // In a 1080x1920 view, a 400x200 bitmap gets min(1, 540/400) = 1, and a 2000x1000 bitmap
        // gets 540/2000 = 0.27.
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(bw, bh));
        stickerMatrix.setScale(scale, scale);
        // Puts the centre of the scaled bitmap at the centre of the view. At 0.27, a 2000x1000
        // bitmap becomes 540x270 with an offset of (270, 825).
        stickerMatrix.postTranslate((getWidth() - bw * scale) / 2f, (getHeight() - bh * scale) / 2f);
        placed = true;
    }

    /** Corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        // The corners are mapped from bitmap space, so any rotation shows: the outline can be any
        // quadrilateral, not an axis-aligned rectangle.
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        stickerMatrix.mapPoints(pts);
        return pts;
    }

    private float[] centre() {
        float[] pts = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        stickerMatrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, stickerMatrix, bitmapPaint);
        if (inEdit) {
            float[] c = corners();
            // The same Path is reset and reused on every frame instead of being allocated inside
            // onDraw.
            borderPath.reset();
            borderPath.moveTo(c[0], c[1]);
            borderPath.lineTo(c[2], c[3]);
            borderPath.lineTo(c[4], c[5]);
            borderPath.lineTo(c[6], c[7]);
            borderPath.close();
            canvas.drawPath(borderPath, borderPaint);
            // The delete handle sits on the mapped top-left corner and the scale handle on the
            // mapped bottom-right, so both follow rotation.
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, scalePaint);
        }
    }

    private boolean isInsideSticker(float x, float y) {
        // The hit test runs in bitmap space: the touch is mapped through the inverse matrix and
        // checked against the bitmap bounds, which also works when the sticker is rotated. A
        // matrix that cannot be inverted counts as a miss.
        Matrix inverse = new Matrix();
        if (!stickerMatrix.invert(inverse)) {
            return false;
        }
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= bitmap.getWidth() && pt[1] <= bitmap.getHeight();
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap the view turns down every touch, so touches reach the views below.
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] c = corners();
                // Handles are checked only in edit mode, and before the body, so a tap on a handle
                // acts on the handle. When both handles are within reach, delete wins over scale.
                if (inEdit && distance(x, y, c[0], c[1]) <= touchRadius) {
                    mode = MODE_NONE;
                    if (listener != null) {
                        listener.deleteSticker();
                    }
                    // Delete takes the touch but sets no mode, so later moves in this gesture do
                    // nothing.
                    return true;
                }
                if (inEdit && distance(x, y, c[4], c[5]) <= touchRadius) {
                    float[] m = centre();
                    mode = MODE_SCALE_ROTATE;
                    // The starting distance and angle from the centre are the baseline that the
                    // first move compares against.
                    lastDistance = distance(m[0], m[1], x, y);
                    lastAngle = (float) Math.atan2(y - m[1], x - m[0]);
                    return true;
                }
                if (isInsideSticker(x, y)) {
                    if (listener != null) {
                        listener.selectSticker(this);
                        listener.bringToFront(this);
                    }
                    mode = MODE_MOVE;
                    lastX = x;
                    lastY = y;
                    return true;
                }
                // Returning false on a miss passes the touch to the views beneath, so stacked
                // stickers each get a chance at the tap.
                return false;
            }
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    // Moves by the difference since the last event, so the sticker keeps its
                    // offset from the finger.
                    stickerMatrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (mode == MODE_SCALE_ROTATE) {
                    float[] m = centre();
                    float dist = distance(m[0], m[1], x, y);
                    float angle = (float) Math.atan2(y - m[1], x - m[0]);
                    // A zero distance would make the ratio zero or infinite, so scaling is skipped
                    // while the finger is on the centre, though rotation still applies. A distance
                    // going from 100 to 150 scales by 1.5 about the centre.
                    if (lastDistance > 0 && dist > 0) {
                        stickerMatrix.postScale(dist / lastDistance, dist / lastDistance, m[0], m[1]);
                    }
                    // atan2 gives radians, and the change since the last event is converted to
                    // degrees for postRotate. Crossing the ±π line makes the difference jump by
                    // about 2π, which is a full turn and leaves the picture unchanged.
                    stickerMatrix.postRotate((float) Math.toDegrees(angle - lastAngle), m[0], m[1]);
                    lastDistance = dist;
                    lastAngle = angle;
                    invalidate();
                }
                return mode != MODE_NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel end the gesture; the matrix keeps its last transform.
                mode = MODE_NONE;
                return true;
            default:
                // Other actions, such as a second pointer, are consumed only while a gesture is
                // active.
                return mode != MODE_NONE;
        }
    }
}
