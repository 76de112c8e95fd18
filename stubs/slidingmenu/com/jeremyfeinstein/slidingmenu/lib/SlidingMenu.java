/*
 * Stand-in for the SlidingMenu library, which no registry here serves; written from the app's own
 * calls. A menu lies behind the content; the content slides aside to show it, by toggle or by a
 * horizontal swipe where the touch mode allows one.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends ViewGroup {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;
    private static final int MARGIN_DIP = 48;

    private final FrameLayout menu;
    private final FrameLayout secondaryMenu;
    private final FrameLayout above;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindOffset;
    private int behindWidth = -1;
    private float scrollScale = 0.33f;
    private boolean fadeEnabled = true;
    private float fadeDegree = 0.33f;
    private Drawable shadow;
    private Drawable secondaryShadow;
    private int shadowWidth;
    private CanvasTransformer transformer;
    /** 0 closed, 1 open; side tells which menu shows (LEFT or RIGHT). */
    private float percentOpen;
    private int side = LEFT;
    private boolean showing;
    private ValueAnimator slide;
    private float downX;
    private float downY;
    private float dragStartPercent;
    private boolean dragging;

    /**
     * Changes how the menu is drawn while it slides, percentOpen running from 0 (closed) to 1 (open).
     */
    public interface CanvasTransformer {
        void transformCanvas(Canvas canvas, float percentOpen);
    }

    public SlidingMenu(Context context) {
        super(context);
        menu = new FrameLayout(context);
        secondaryMenu = new FrameLayout(context);
        above = new FrameLayout(context);
        addView(menu);
        addView(secondaryMenu);
        addView(above);
        setWillNotDraw(false);
        applyPercent();
    }

    /** Menu side: LEFT, RIGHT or LEFT_RIGHT. */
    public void setMode(int mode) {
        // Any value is taken here, and a value other than LEFT_RIGHT also becomes side.
        // SlidingMenu throws for a mode other than LEFT, RIGHT or LEFT_RIGHT.
        this.mode = mode;
        if (mode != LEFT_RIGHT) {
            side = mode;
        }
        applyPercent();
    }

    public int getMode() {
        return mode;
    }

    /** Where a swipe may open the menu: TOUCHMODE_MARGIN, TOUCHMODE_FULLSCREEN or TOUCHMODE_NONE. */
    public void setTouchModeAbove(int touchModeAbove) {
        // Any value is taken here, whereas SlidingMenu throws for a touch mode other than the
        // three constants.
        this.touchModeAbove = touchModeAbove;
    }

    /** How much of the content stays in sight beside the open menu, from a dimension resource. */
    public void setBehindOffsetRes(int offsetRes) {
        behindOffset = getResources().getDimensionPixelSize(offsetRes);
        behindWidth = -1;
        requestLayout();
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
        requestLayout();
    }

    /** How far the menu moves while the content slides: 0 keeps it still, 1 moves it with the content. */
    public void setBehindScrollScale(float scrollScale) {
        this.scrollScale = scrollScale;
        applyPercent();
    }

    public void setFadeDegree(float fadeDegree) {
        // Any value is taken here, whereas SlidingMenu throws for a fade degree outside 0 to 1.
        this.fadeDegree = fadeDegree;
        invalidate();
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
        invalidate();
    }

    public void setShadowDrawable(int shadowRes) {
        setShadowDrawable(getResources().getDrawable(shadowRes));
    }

    public void setShadowDrawable(Drawable shadow) {
        this.shadow = shadow;
        invalidate();
    }

    public void setSecondaryShadowDrawable(int secondaryShadowRes) {
        secondaryShadow = getResources().getDrawable(secondaryShadowRes);
        invalidate();
    }

    public void setShadowWidthRes(int shadowWidthRes) {
        setShadowWidth(getResources().getDimensionPixelSize(shadowWidthRes));
    }

    public void setShadowWidth(int shadowWidth) {
        this.shadowWidth = shadowWidth;
        invalidate();
    }

    /** The menu, inflated from a layout. */
    public void setMenu(int layoutRes) {
        inflateInto(menu, layoutRes);
    }

    /** The right-hand menu when the side is LEFT_RIGHT. */
    public void setSecondaryMenu(int layoutRes) {
        inflateInto(secondaryMenu, layoutRes);
    }

    public void setBehindCanvasTransformer(CanvasTransformer transformer) {
        this.transformer = transformer;
        invalidate();
    }

    /**
     * Puts this menu into an activity: SLIDING_WINDOW slides the whole window with its action bar,
     * SLIDING_CONTENT only the content below the action bar.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        // This neither refuses a second attach nor gives the moved content the window background,
        // both of which SlidingMenu does.
        ViewGroup parent = slideStyle == SLIDING_WINDOW ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        View content = parent.getChildAt(0);
        if (content != null) {
            parent.removeView(content);
            above.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        parent.addView(this, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether a menu shows. */
    public boolean isMenuShowing() {
        return showing;
    }

    /** Closes the menu, showing the content. */
    public void showContent() {
        slideTo(0, side);
    }

    public void toggle() {
        if (showing) {
            showContent();
        } else {
            slideTo(1, mode == RIGHT ? RIGHT : LEFT);
        }
    }

    private void inflateInto(FrameLayout frame, int layoutRes) {
        frame.removeAllViews();
        frame.addView(LayoutInflater.from(getContext()).inflate(layoutRes, frame, false));
    }

    private int menuWidth() {
        return behindWidth >= 0 ? behindWidth : Math.max(0, getWidth() - behindOffset);
    }

    private void slideTo(float target, int newSide) {
        if (slide != null) {
            slide.cancel();
        }
        showing = target > 0;
        if (showing) {
            side = newSide;
        }
        slide = ValueAnimator.ofFloat(percentOpen, target);
        // The slide always lasts 250 ms, whereas SlidingMenu's settle time varies with the
        // distance left and the fling speed.
        slide.setDuration(250);
        slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                percentOpen = (Float) animation.getAnimatedValue();
                applyPercent();
            }
        });
        slide.start();
    }

    /** Moves the content and the menu to where percentOpen puts them. */
    private void applyPercent() {
        int width = menuWidth();
        float direction = side == LEFT ? 1 : -1;
        above.setTranslationX(direction * percentOpen * width);
        FrameLayout shown = side == RIGHT && mode == LEFT_RIGHT ? secondaryMenu : menu;
        FrameLayout hidden = shown == menu ? secondaryMenu : menu;
        shown.setTranslationX(-direction * (1 - percentOpen) * width * scrollScale);
        shown.setVisibility(percentOpen > 0 ? VISIBLE : INVISIBLE);
        hidden.setVisibility(INVISIBLE);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int menuWidth = behindWidth >= 0 ? behindWidth : Math.max(0, width - behindOffset);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        menu.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY), exactHeight);
        secondaryMenu.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY), exactHeight);
        above.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exactHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        above.layout(0, 0, width, height);
        boolean rightMenu = mode == RIGHT;
        menu.layout(rightMenu ? width - menu.getMeasuredWidth() : 0, 0, rightMenu ? width : menu.getMeasuredWidth(), height);
        secondaryMenu.layout(width - secondaryMenu.getMeasuredWidth(), 0, width, height);
        applyPercent();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == above) {
            return super.drawChild(canvas, child, drawingTime);
        }
        canvas.save();
        if (transformer != null) {
            transformer.transformCanvas(canvas, percentOpen);
        }
        boolean more = super.drawChild(canvas, child, drawingTime);
        if (fadeEnabled && child.getVisibility() == VISIBLE) {
            float x = child.getTranslationX();
            canvas.clipRect(child.getLeft() + x, child.getTop(), child.getRight() + x, child.getBottom());
            canvas.drawColor(Color.argb((int) (fadeDegree * (1 - percentOpen) * 255), 0, 0, 0));
        }
        canvas.restore();
        return more;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Drawable edge = side == RIGHT && mode == LEFT_RIGHT && secondaryShadow != null ? secondaryShadow : shadow;
        if (percentOpen > 0 && edge != null && shadowWidth > 0) {
            int x = (int) above.getTranslationX();
            if (side == LEFT) {
                edge.setBounds(x - shadowWidth, 0, x, getHeight());
            } else {
                edge.setBounds(getWidth() + x, 0, getWidth() + x + shadowWidth, getHeight());
            }
            edge.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            downY = event.getY();
            dragging = false;
            // A touch on the content beside the open menu closes it.
            return showing && onContent(downX);
        case MotionEvent.ACTION_MOVE:
            return startDrag(event);
        default:
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            downY = event.getY();
            dragging = false;
            return showing || touchModeAbove != TOUCHMODE_NONE;
        case MotionEvent.ACTION_MOVE:
            if (dragging || startDrag(event)) {
                float moved = (event.getX() - downX) * (side == LEFT ? 1 : -1) / Math.max(1, menuWidth());
                percentOpen = Math.max(0, Math.min(1, dragStartPercent + moved));
                applyPercent();
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (dragging) {
                dragging = false;
                // Only the position decides here (past halfway opens), whereas SlidingMenu also
                // weighs how fast the finger was moving when it lifted.
                slideTo(percentOpen > 0.5f ? 1 : 0, side);
            } else if (showing) {
                showContent();
            }
            return true;
        default:
            return false;
        }
    }

    private boolean onContent(float x) {
        int width = menuWidth();
        return side == LEFT ? x > width : x < getWidth() - width;
    }

    /** Starts a drag once the finger has moved far enough sideways, where the touch mode allows. */
    private boolean startDrag(MotionEvent event) {
        float dx = event.getX() - downX;
        float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (dragging || Math.abs(dx) <= slop || Math.abs(dx) <= Math.abs(event.getY() - downY)) {
            return dragging;
        }
        int newSide = dx > 0 ? LEFT : RIGHT;
        if (showing) {
            // Only a swipe back towards the menu's side closes it.
            if (newSide == side) {
                return false;
            }
        } else {
            boolean sideAllowed = mode == LEFT_RIGHT || mode == newSide;
            float margin = MARGIN_DIP * getResources().getDisplayMetrics().density;
            boolean inMargin = newSide == LEFT ? downX <= margin : downX >= getWidth() - margin;
            if (!sideAllowed || touchModeAbove == TOUCHMODE_NONE || (touchModeAbove == TOUCHMODE_MARGIN && !inMargin)) {
                return false;
            }
            side = newSide;
        }
        if (slide != null) {
            slide.cancel();
        }
        dragging = true;
        dragStartPercent = percentOpen;
        return true;
    }
}
