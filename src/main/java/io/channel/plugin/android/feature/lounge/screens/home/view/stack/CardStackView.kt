/*
 * Lays out a stack of cards that moves between a collapsed pile and an expanded column of
 * full-width cards. In the collapsed pile each later card is narrower and peeks a little below the
 * first card. setViews wraps each view in a card and reserves one layout slot per card. expand and
 * collapse move one shared progress value between 0 and 1, either at once or through a
 * ValueAnimator. Each progress change updates card elevations and requests layout, so onMeasure
 * fills every slot from that progress and onLayout places the children from the slots.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.stack

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.extension.children
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.ChCardView
import io.channel.plugin.android.view.base.ChFrameLayout
import kotlin.collections.getOrNull
import kotlin.collections.take

internal class CardStackView : ViewGroup {

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    /**
     * Spacing, radius and elevation are read as pixel sizes that default to 0, and the animation
     * duration defaults to 250 milliseconds; enabling custom drawing order is what lets
     * getChildDrawingOrder take effect.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.CardStackView, 0, 0).apply {
            try {
                cardElevation = getDimensionPixelSize(R.styleable.CardStackView_ch_csv_cardElevation, 0)
                cardRadius = getDimensionPixelSize(R.styleable.CardStackView_ch_csv_cardRadius, 0)
                collapsedHorizontalMargin = getDimensionPixelSize(R.styleable.CardStackView_ch_csv_collapsedHorizontalMargin, 0)
                collapsedTopMargin = getDimensionPixelSize(R.styleable.CardStackView_ch_csv_collapsedTopMargin, 0)
                expandedMargin = getDimensionPixelSize(R.styleable.CardStackView_ch_csv_expandedMargin, 0)
                animationDuration = getInt(R.styleable.CardStackView_ch_csv_animationDuration, 250).toLong()
            } finally {
                recycle()
            }
        }
        setChildrenDrawingOrderEnabled(true)
    }

    /**
     * Zero-sized slot that onLayout uses for any child without a matching entry in
     * layoutInfoItems.
     */
    private val defaultLayoutInfo = CardStackViewLayoutInfo(0, 0, 0, 0)
    /**
     * One slot per card, indexed like the children, and rewritten in place on every measure pass.
     */
    private var layoutInfoItems = arrayOf<CardStackViewLayoutInfo>()
    private var animator: ValueAnimator? = null
    /**
     * 0 means fully collapsed and 1 fully expanded; both measurement and elevation read it.
     */
    private var expandProgress: Float = 0f

    var expanded: Boolean = false
        private set

    private val cardElevation: Int
    private val cardRadius: Int
    private val collapsedHorizontalMargin: Int
    private val collapsedTopMargin: Int
    private val expandedMargin: Int
    private val animationDuration: Long

    /**
     * The slot array is rebuilt to the new count before children are added, and the current
     * progress is reapplied so new cards get matching elevation and a fresh layout pass.
     */
    fun setViews(views: List<View>) {
        removeAllViews()

        layoutInfoItems = Array(views.size) { CardStackViewLayoutInfo(0, 0, 0, 0) }

        views
            .map { this.createCardView(it) }
            .forEach { this.addView(it) }

        updateProgress(expandProgress)
    }

    /**
     * The content is pinned to the bottom of a transparent rounded card, so its bottom stays
     * visible when the card is given less height than the content; the frame wrapper is why
     * updateProgress looks for the card as child 0 of each stack entry.
     */
    private fun createCardView(contentView: View): View {
        val cardView = ChCardView(context).apply {
            clipChildren = false
            clipToPadding = false
            radius = cardRadius.toFloat()
            setCardBackgroundColor(ColorSpec.TRANSPARENT)

            addView(
                contentView,
                -1,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    gravity = Gravity.BOTTOM
                }
            )
        }

        return ChFrameLayout(context).apply {
            clipChildren = false
            clipToPadding = false

            addView(cardView)
        }
    }

    fun expand(animate: Boolean) {
        // A repeated animated call is ignored, but a non-animated call always snaps progress; any
        // running animation is cancelled first so only one animator writes progress.
        if (expanded && animate) return
        expanded = true
        animator?.cancel()

        if (animate) animate(0F, 1F)
        else updateProgress(1F)
    }

    fun collapse(animate: Boolean) {
        // Same rules as expand, mirrored for the collapsed state.
        if (!expanded && animate) return
        expanded = false
        animator?.cancel()

        if (animate) animate(1F, 0F)
        else updateProgress(0F)
    }

    private fun animate(from: Float, to: Float) {
        animator = ValueAnimator
            .ofFloat(from, to)
            .setDuration(animationDuration).apply {
                addUpdateListener {
                    val progress = it.animatedValue as Float
                    updateProgress(progress)
                }
                start()
            }
    }

    private fun updateProgress(progress: Float) {
        expandProgress = progress

        // Elevation fades linearly from cardElevation at progress 0 to zero at 1, so 8 px at
        // progress 0.25 gives 6 px; elevationFactor, chosen by whether more than one card is
        // present, scales the result.
        val elevationFactor = ifTrue(condition = childCount > 1, 1F, 0F)

        children.forEach { parent ->
            val cardView: ChCardView? = (parent as? ViewGroup)
                ?.getChildAt(0)
                ?.let { child -> child as? ChCardView }

            cardView?.cardElevation = cardElevation * (1 - progress) * elevationFactor
        }

        // Sizes and positions come from onMeasure, which reads expandProgress, so every progress
        // change needs a new layout pass.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        if (childCount == 0) {
            setMeasuredDimension(widthSize, 0)
            return
        }

        // first item
        val firstView = getChildAt(0)
        // The first card always spans the full width at its own height from the origin; its height
        // is the reference that the later cards peek below.
        val firstViewHeight: Int = firstView.measureInMatchParent(width = widthSize)
        layoutInfoItems.getOrNull(0)?.update(0, 0, widthSize, firstViewHeight)

        // others' item
        children.withIndex().drop(1).forEach { (index, child) ->
            val totalHorizontalMarginWidth = index * collapsedHorizontalMargin * 2
            // Collapsed cards lose collapsedHorizontalMargin on each side per index step, and this
            // shrink fades out as progress reaches 1.
            val collapsedWidth = widthSize - (1F - expandProgress) * totalHorizontalMarginWidth

            val childHeight = child.measureInMatchParent(width = widthSize)

            // A card taller than the first starts at the first card's height and grows to its own
            // height as the stack expands; a shorter card keeps its own height.
            val progressHeight = if (firstViewHeight < childHeight) firstViewHeight + (childHeight - firstViewHeight) * expandProgress else childHeight
            val progressV = progressHeight.toInt()

            val progressH = (collapsedHorizontalMargin * index * (1 - expandProgress)).toInt()

            // The collapsed term puts this card's bottom index times collapsedTopMargin below the
            // first card's bottom; the expanded term stacks it under the earlier slots, which are
            // already updated in this pass. Example at progress 0 with width 1000, side margin 10,
            // top margin 8, first height 200, index 2 and height 150: width 960, left 20, top 66,
            // bottom 216.
            val y = (firstViewHeight + index * collapsedTopMargin - progressV) * (1F - expandProgress) +
                (layoutInfoItems.take(index).sumOf { it.height } + index * expandedMargin) * expandProgress

            child.measureInMatchParent(collapsedWidth.toInt(), progressV)
            layoutInfoItems.getOrNull(index)?.update(y.toInt(), progressH, collapsedWidth.toInt(), progressV)
        }

        // The height is the lowest slot bottom, so it follows the moving positions.
        setMeasuredDimension(widthSize, layoutInfoItems.maxOfOrNull { it.top + it.height } ?: 0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        children.forEachIndexed { index, view ->
            val layoutInfo = if (index in layoutInfoItems.indices) layoutInfoItems[index] else defaultLayoutInfo
            view.layout(
                layoutInfo.left,
                layoutInfo.top,
                layoutInfo.left + layoutInfo.width,
                layoutInfo.top + layoutInfo.height,
            )
        }
    }

    /**
     * Draws the children in reverse order, so the first child is drawn last and covers the cards
     * behind it.
     */
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int = childCount - drawingPosition - 1
}
