/*
 * Provides a draggable image button that snaps to the nearer side of the screen, fades to half
 * opacity and slides half of itself out of view. onTouchEvent drives it. A press brightens it and
 * starts a snap. A vertical move of more than 50 px makes it a drag that repositions the view
 * inside clamped bounds. A release then runs a timed fade, snap and hide sequence, or performs a
 * click if no drag happened. The edge animations and their scaled variant act only when x sits
 * exactly at 0 or at screenWidth - width, and the first onDraw plays the scaled variant once.
 */
package com.brilanex.mybaselibrary.view.floating

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class FloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageButton(context, attrs, defStyleAttr), LifecycleObserver {
    /**
     * The cast is nullable, so both screen sizes below fall back to 0f when no WindowManager is
     * returned.
     */
    private val windowManager =
        context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?

    private val screenHeight by lazy {
        windowManager?.defaultDisplay?.height?.toFloat() ?: 0f
    }

    private val screenWidth by lazy {
        windowManager?.defaultDisplay?.width?.toFloat() ?: 0f
    }
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var rawTouchStartX = 0f
    private var rawTouchStartY = 0f
    /**
     * This is set to true only by a vertical drag. On ACTION_UP it decides between the edge
     * sequence and performClick.
     */
    var moved = false

    /**
     * 首次启动出现在页面时播放一段动画
     */
    private var introPending = true

    init {
        // The button starts at half opacity and only becomes opaque while it is touched or
        // dragged.
        alpha = 0.5f
    }

    /**
     * This single animator is reused. The 1000 ms startDelay set in ACTION_UP stays on it, so
     * later playEdgeAnimations calls also wait that long before fading.
     */
    private val alphaAnimator =
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0.5f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This runs on the first draw only. Installed via FloatingViewInstaller, the view sits at
        // left 0, so the left-edge branch plays with 1500 ms durations.
        if (introPending) {
            playEdgeAnimationsScaled(3)
            introPending = false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                moved = false
                alpha = 1f
                clearAnimation()

                Log.d("FloatingView", "onTouchEvent ACTION_DOWN: event.y:${event.y}")

                //按下时记录初始位置
                touchStartX = event.x
                touchStartY = event.y
                rawTouchStartX = event.rawX
                rawTouchStartY = event.rawY
                // Pressing already pulls the view toward its nearer side, before any drag starts.
                getSuckAnimator().setDuration(250).start()
                invalidate()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                clearAnimation()
                // Only vertical distance counts. A purely horizontal swipe never sets moved, so it
                // ends in performClick.
                if (abs(event.y - touchStartY) > 50) {
                    moved = true
                    alpha = 1f
                    //距离屏幕顶部距离
                    val topHeight = event.rawY - touchStartY
                    // Subtracting the touch offset inside the view keeps the finger over the same
                    // point of the button.
                    var nowX = event.rawX - touchStartX

                    //移至屏幕边缘
                    if (nowX < 0) {
                        nowX = 0f
                    } else if (width + nowX > screenWidth) {
                        nowX = screenWidth - width
                    }
                    var nowY = topHeight
                    if (nowY < 0) {
                        nowY = 0f
                    } else if (height * 2 + nowY > screenHeight) {
                        nowY = screenHeight - (height * 2)
                    }
                    Log.d("FloatingView", "onTouchEvent: nowY:$nowY")
                    y = nowY
                    x = nowX
                    invalidate()
                }

                return true
            }

            MotionEvent.ACTION_UP -> {
                Log.d("FloatingView", "onTouchEvent ACTION_UP: ")
                if (moved) {
                    invalidate()
                    clearAnimation()
                    moved = false
                    touchStartX = 0f
                    touchStartY = 0f
                    rawTouchStartX = event.rawX
                    rawTouchStartY = event.rawY
                    invalidate()
                    //松手后贴边、半透明并隐藏一半
                    CoroutineScope(Dispatchers.Main).launch {
                        alphaAnimator.startDelay = 1000
                        alphaAnimator.setDuration(500).start()

                        val suckAnimator = getSuckAnimator().apply { startDelay = 500 }
                        suckAnimator.setDuration(500).start()

                        delay(500)

                        delay(500)

                        val hideHalfAnimator = getHideHalfAnimator().apply { startDelay = 2000 }
                        hideHalfAnimator.setDuration(500).start()
                    }
                } else {
                    // This calls the OnClickListener, which FloatingViewInstaller sets to open the
                    // menu dialog.
                    performClick()
                }
                return true
            }
        }

        // Actions such as ACTION_CANCEL fall through to the default button handling.
        return super.onTouchEvent(event)
    }

    fun playEdgeAnimations() {
        // Exact equality means a half-hidden view, for example at x = -60, matches neither edge
        // and plays nothing.
        if (x == 0f) {
            alphaAnimator.setDuration(500).start()
            getHideHalfAnimator().setDuration(500).start()
        } else if (x == (screenWidth - width)) {
            alphaAnimator.setDuration(500).start()
            getHideHalfAnimator().setDuration(500).start()
        }
    }

    /**
     * Each 500 ms duration is multiplied by scale, so a scale of 3 gives 1500 ms.
     */
    fun playEdgeAnimationsScaled(scale: Long) {
        if (x == 0f) {
            alphaAnimator.setDuration(500 * scale).start()
            getHideHalfAnimator().setDuration(500 * scale).start()
        } else if (x == (screenWidth - width)) {
            alphaAnimator.setDuration(500 * scale).start()
            getHideHalfAnimator().setDuration(500 * scale).start()
        }
    }

    //如果出现在屏幕右边，逐渐吸到右半屏，隐藏超出的一半
    //如果出现在左边，逐渐吸到左半屏，隐藏超出的一半
    private fun getSuckAnimator(): ObjectAnimator {
        // The side is picked by the view's centre. With x 500, width 120 and screenWidth 1080, the
        // centre is 560, which is greater than 540, so it animates to 960.
        return if (x + width / 2f > (screenWidth / 2).toInt()) {
            ObjectAnimator.ofFloat(this, "translationX", x, screenWidth - width)
        } else {
            ObjectAnimator.ofFloat(this, "translationX", x, 0f)
        }
    }

    private fun getHideHalfAnimator(): ObjectAnimator {
        // The start values are fixed edge positions, not the current x, so a view not yet at an
        // edge jumps there first. With width 120 the targets are 1020 on the right or -60 on the
        // left; width / 2 uses integer division.
        return if (x + width / 2f > (screenWidth / 2).toInt()) {
            ObjectAnimator.ofFloat(
                this,
                "translationX",
                screenWidth - width,
                screenWidth - width / 2,
            )
        } else {
            ObjectAnimator.ofFloat(this, "translationX", 0f, 0f - width / 2)
        }
    }
}
