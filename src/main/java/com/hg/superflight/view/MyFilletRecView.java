/*
 * Draws a button-like view: a filled rounded rectangle with centered text and an optional bitmap
 * icon. Touch handling swaps the fill between a pressed color and an up color, then calls
 * invalidate. onDraw rebuilds both paints from the current fields on every pass. The chained
 * setters only store values, so their changes appear at the next redraw. An icon is drawn only
 * after setBitmap has loaded a bitmap and showIcon has then been called.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.hg.superflight.R;
import com.hg.superflight.util.DisplayUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description ：圆角矩形
 */
public class MyFilletRecView extends View {
    private Context mContext;
    /**
     * Field initializers run after the View superclass constructor, so getResources() is already
     * usable here.
     */
    private int DEFAULT_REC_BG_COLOR = getResources().getColor(R.color.gray);//默认填充颜色
    private int DEFAULT_TAXT_COLOR = getResources().getColor(android.R.color.white);//默认字体颜色
    private int DEFAULT_REC_PRESSED_BG_COLOR = getResources().getColor(R.color.colorPrimary);//默认按下时的填充色
    private int DEFAULT_REC_WIDTH;
    private int DEFAULT_REC_HEIGHT;
    private int DEFAULT_TEXT_SIZE = 50;
    private int DEFAULT_RX = 10;
    private int DEFAULT_RY = 10;
    private int DEFAULT_INTERVAL = 5;

    /**
     * recBgColor is the color actually drawn; recUpBgColor and recPressedBgColor are the two
     * values it switches between on touch.
     */
    private int recBgColor = DEFAULT_REC_BG_COLOR;
    private int recUpBgColor = DEFAULT_REC_BG_COLOR;
    private int recPressedBgColor = DEFAULT_REC_PRESSED_BG_COLOR;
    private int textColor = DEFAULT_TAXT_COLOR;
    private int width = DEFAULT_REC_WIDTH;
    private int height = DEFAULT_REC_HEIGHT;

    private float paintWidth = 3;
    /**
     * The text size is used as raw pixels, with no dp conversion, both for the paint and for the
     * layout math in onDraw and drawIcon.
     */
    private float textSize = DEFAULT_TEXT_SIZE;
    private String textContent = "zdd";
    private Paint mPaint;
    private Paint textPaint;
    /**
     * Corner radii are in dp; onDraw converts them to pixels on every draw.
     */
    private float Rx = DEFAULT_RX;
    private float Ry = DEFAULT_RY;
    private Bitmap bitmap = null;
    /**
     * Only showIcon sets this to true, and only when bitmap is non-null at that moment, which is
     * what drawIcon relies on before reading bitmap.
     */
    private Boolean containsIcon = false;
    private IconLayout mIconLayout = IconLayout.Left;
    private int interval = DEFAULT_INTERVAL;

    public MyFilletRecView(Context context) {
        super(context);
        mPaint = new Paint();
        textPaint = new Paint();
        initView(context);
    }

    public MyFilletRecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        textPaint = new Paint();
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        DEFAULT_REC_WIDTH = DisplayUtil.dp2px(context, 200);
        DEFAULT_REC_HEIGHT = DisplayUtil.dp2px(mContext, 60);
        // The field initializers for width and height ran while both defaults were still 0, so the
        // computed 200 x 60 dp sizes must be copied in again here.
        width = DEFAULT_REC_WIDTH;
        height = DEFAULT_REC_HEIGHT;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view, so
        // ACTION_UP or ACTION_CANCEL arrives to restore the color. Other actions return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recBgColor = recPressedBgColor;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                recBgColor = recUpBgColor;
                invalidate();
                return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY specs replace the stored size. AT_MOST and UNSPECIFIED keep the current
        // width and height, which start at 200 x 60 dp, and a size taken once is kept for later
        // passes.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY){
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY){
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width,height);
    }

    private void initFilletRecPaint(float width) {
        // Reading recBgColor on every draw is what makes onTouchEvent's color swap visible after
        // invalidate.
        mPaint.setColor(recBgColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(width);
    }

    private void initTextPaint() {
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initFilletRecPaint(paintWidth);
        // The radii are converted from dp each time, so setAngle(10) on a 3x density screen gives
        // 30 px corners.
        canvas.drawRoundRect(new RectF(0, 0, width, height), DisplayUtil.dp2px(mContext, Rx), DisplayUtil.dp2px(mContext, Ry), mPaint);

        initTextPaint();
        // The baseline is set half the text size below the vertical center. With height 180 and
        // textSize 50, the baseline is at y 115 while the center is at 90, which roughly centers
        // the glyphs.
        canvas.drawText(textContent, width / 2, (height + textSize) / 2, textPaint);

        drawIcon(canvas);

    }

    private void drawIcon(Canvas canvas) {
        if (containsIcon) {
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());//图片的显示区域

            // dst   定义显示图片的区域
            float widthHeightProportion = (float) bitmap.getWidth() / bitmap.getHeight();
            // The icon width follows the height and the text size, and its height keeps the
            // bitmap's aspect ratio. With height 180 and textSize 50, the width is 57; for a 100 x
            // 50 bitmap (ratio 2), the height is 28.
            int dstRectWidth = (int) ((height + textSize) / 4);
            int dstRectHeight = (int) (dstRectWidth / widthHeightProportion);
            int startX = 0;

            // 图标放在最左侧
            if (mIconLayout == IconLayout.Left) {
                // startX is the icon's horizontal center, since the shared code below subtracts
                // half the icon width; in a 600 px view it is 60.
                startX = width / 10;
            } else if (mIconLayout == IconLayout.Center) {
                // 水平放在中央
                int drawWidth = width;
                // Centers the estimated text plus icon, then moves left by interval. With width
                // 600, text width 75 and icon width 57: (600 - 75 - 57) / 2 - 5 = 229.
                int startWidth = (int) (drawWidth - getTextWidth() - dstRectWidth);
                startX = startWidth / 2 - interval;
            }
            // Turns the center into a left edge (229 - 28 = 201) and centers the icon vertically:
            // with height 180 and icon height 28, the top is 76.
            int startWidth = startX - dstRectWidth / 2;
            int startHeight = (height - dstRectHeight) / 2;
            Rect dst = new Rect(startWidth, startHeight, dstRectWidth + startWidth, dstRectHeight + startHeight);

            canvas.drawBitmap(bitmap, src, dst, null);
        }
    }

    private int getTextWidth() {
        // The range covers the common CJK ideographs, per the existing comment.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]"); // 中文正则
        Matcher m = p.matcher(textContent); // 要判断的字符串
        // matches() requires the whole string to be one such character, so this branch covers only
        // a one-character CJK text. Every other text goes through the loop below, which gives the
        // same sum for that case.
        if (m.matches()) {
            // 该类字符长度即为text长度，直接相乘可得text所占总长度
            return (int) textSize * textContent.length();
        } else {
            float textWidth = 0;
            for (int i = 0; i < textContent.length(); i++) {
                // Each CJK character counts as textSize wide and every other character as half of
                // that; real glyph widths from textPaint are not consulted.
                if (!p.matcher(String.valueOf(textContent.charAt(i))).matches()) {
                    // 说明是非中文字符
                    textWidth += 0.5;
                } else {
                    textWidth += 1;
                }
            }
            // Example: "zdd" has three non-CJK characters, so 3 × 0.5 × 50 = 75 px.
            return (int) (textWidth * textSize);
        }
    }

//####################################配置函数#################################################

    /**
     * 设置填充颜色,按下后填充颜色,文字颜色
     */
    public MyFilletRecView setColor(int fillColor, int pressedFillColor, int textColor) {
        // Setting recBgColor as well makes the new fill show at the next draw, not only after the
        // next touch ends.
        recBgColor = fillColor;
        recUpBgColor = fillColor;
        this.recPressedBgColor = pressedFillColor;
        this.textColor = textColor;
        return this;
    }

    /**
     * 设置按钮文字
     */
    public MyFilletRecView setText(String text) {
        // None of these setters call invalidate, so values changed after the first draw show only
        // when something else triggers a redraw.
        textContent = text;
        return this;
    }

    /**
     * 设置圆角
     */
    public MyFilletRecView setAngle(float angle) {
        // The same value is used for both corner radii, in dp.
        Rx = angle;
        Ry = angle;
        return this;
    }

    public MyFilletRecView setAngle(float x, float y) {
        Rx = x;
        Ry = y;
        return this;
    }

    /**
     * 设置文字尺寸
     */
    public MyFilletRecView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /**
     * 添加Icon,需配合showIcon()方法使用
     */
    public MyFilletRecView setBitmap(int Rec) {
        // Decodes right away on the calling thread. The icon still stays hidden until showIcon is
        // called.
        bitmap = BitmapFactory.decodeResource(mContext.getResources(), Rec);
        return this;
    }




    /**
     * 显示图标
     */
    public void showIcon() {
        // Without a bitmap, only a short toast appears and containsIcon stays false.
        if (bitmap == null) {
            Toast.makeText(mContext, "请通过setBitmap方法添加Icon!" ,Toast.LENGTH_SHORT).show();
        } else {
            containsIcon = true;
        }
    }




    /**
     * Chooses where drawIcon places the icon; mIconLayout starts as Left.
     */
    public enum IconLayout {
        Center, Left
    }

}
