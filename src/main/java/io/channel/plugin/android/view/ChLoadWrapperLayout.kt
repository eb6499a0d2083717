/*
 * Switches a frame between error, empty, loading and content panels to match a load state. Custom
 * panels come from XML attributes, from the setters, or from child views tagged with a
 * content-type layout attribute. Each setter clears its container and remembers the view.
 * Assigning loadState shows the matching container, or a built-in default view when no custom
 * panel was given, and shows the content container only for IDLE. Children without a content type
 * go into the content container.
 */
package io.channel.plugin.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginLayoutLoadWrapperBinding
import com.dordavel.channel.plugin.android.enumerate.LoadState
import io.channel.plugin.android.base.view.BaseView

open class ChLoadWrapperLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginLayoutLoadWrapperBinding>(context, attrs, defStyleAttr) {
    private val inflater = LayoutInflater.from(context)

    /**
     * These stay null until a custom panel is set, and null means the default view, if there is
     * one, handles that state.
     */
    private var errorView: View? = null
    private var emptyView: View? = null
    private var progressView: View? = null

    /**
     * Renaming the setter avoids a JVM signature clash with the explicit setLoadState(LoadState)
     * below.
     */
    @set:JvmName("assignLoadState")
    var loadState = LoadState.IDLE
        set(value) {
            field = value

            setWrapperVisibility(
                conditionView = errorView,
                visible = value == LoadState.ERROR,
                defaultView = binding.chErrorLoadWrapperDefault,
                wrapper = binding.chLayoutLoadWrapperError
            )
            // EMPTY has no default view, so without a custom empty view nothing is shown and the
            // content is hidden.
            setWrapperVisibility(
                conditionView = emptyView,
                visible = value == LoadState.EMPTY,
                defaultView = null,
                wrapper = binding.chLayoutLoadWrapperEmpty
            )
            setWrapperVisibility(
                conditionView = progressView,
                visible = value == LoadState.LOADING,
                defaultView = binding.chProgressLoadWrapperDefault,
                wrapper = binding.chLayoutLoadWrapperProgress
            )

            // Content is hidden in every other state: for example, LOADING hides the content while
            // the progress panel shows.
            binding.chLayoutLoadWrapperContent.isVisible = value == LoadState.IDLE
        }

    fun setLoadState(loadState: LoadState) {
        this.loadState = loadState
    }

    var onErrorRefreshClickListener: (() -> Unit)? = null

    init {
        // The listener is looked up at click time, so it can be assigned after construction.
        binding.chErrorLoadWrapperDefault.setOnErrorRefreshClickListener {
            onErrorRefreshClickListener?.invoke()
        }

        // An id of 0 means the attribute is absent, and the id setters skip it.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ChLoadWrapperLayout, 0, 0).apply {
            try {
                setErrorView(getResourceId(R.styleable.ChLoadWrapperLayout_ch_errorView, 0))
                setEmptyView(getResourceId(R.styleable.ChLoadWrapperLayout_ch_emptyView, 0))
                setProgressView(getResourceId(R.styleable.ChLoadWrapperLayout_ch_progressView, 0))
            } finally {
                recycle()
            }
        }

        overrideBackground(this, attrs)
    }

    override fun initBinding() = ChPluginLayoutLoadWrapperBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setErrorView(@IdRes id: Int) {
        if (id != 0) {
            // With no parent passed to inflate, the root layout attributes of the inflated layout
            // are ignored and the setter's MATCH_PARENT defaults apply.
            val view = inflater.inflate(id, null)
            setErrorView(view)
        }
    }

    fun setEmptyView(@IdRes id: Int) {
        if (id != 0) {
            val view = inflater.inflate(id, null)
            setEmptyView(view)
        }
    }

    fun setProgressView(@IdRes id: Int) {
        if (id != 0) {
            val view = inflater.inflate(id, null)
            setProgressView(view)
        }
    }

    fun setErrorView(
        view: View,
        params: LayoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
    ) {
        errorView = view
        // Clearing first keeps at most one custom view per container, and a later call replaces
        // the earlier view.
        binding.chLayoutLoadWrapperError.removeAllViews()
        // MATCH_PARENT fills the index argument here, and its value of -1 appends the view at the
        // end.
        binding.chLayoutLoadWrapperError.addView(view, MATCH_PARENT, params)
    }

    fun setEmptyView(
        view: View,
        params: LayoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
    ) {
        emptyView = view
        binding.chLayoutLoadWrapperEmpty.removeAllViews()
        binding.chLayoutLoadWrapperEmpty.addView(view, MATCH_PARENT, params)
    }

    fun setProgressView(
        view: View,
        params: LayoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
    ) {
        progressView = view
        binding.chLayoutLoadWrapperProgress.removeAllViews()
        binding.chLayoutLoadWrapperProgress.addView(view, MATCH_PARENT, params)
    }

    override fun setClipChildren(clipChildren: Boolean) {
        super.setClipChildren(clipChildren)
        // The same clipping is applied to each inner container, so the setting reaches every
        // nesting level.
        binding.chRootLoadWrapper.setClipChildren(clipChildren)
        binding.chLayoutLoadWrapperEmpty.setClipChildren(clipChildren)
        binding.chLayoutLoadWrapperProgress.setClipChildren(clipChildren)
        binding.chLayoutLoadWrapperError.setClipChildren(clipChildren)
        binding.chLayoutLoadWrapperContent.setClipChildren(clipChildren)
    }

    /**
     * Building these params from XML reads each child's content-type attribute.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return ChLoadWrapperLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return ChLoadWrapperLayoutParams(context, null)
    }

    /**
     * A child whose params are of another type or carry no content type goes into the content
     * container, while a tagged child replaces any earlier panel of its kind.
     */
    override fun onChildViewAdd(child: View, params: ViewGroup.LayoutParams) {
        when ((params as? ChLoadWrapperLayoutParams)?.contentType) {
            ContentType.ERROR -> setErrorView(child, params)
            ContentType.EMPTY -> setEmptyView(child, params)
            ContentType.PROGRESS -> setProgressView(child, params)
            else -> binding.chLayoutLoadWrapperContent.addView(child, MATCH_PARENT, params)
        }
    }

    /**
     * With no custom view, only the default view is toggled. With one, the default view stays
     * hidden and the wrapper follows the state: for example, after setProgressView, LOADING shows
     * the progress container.
     */
    private fun setWrapperVisibility(
        visible: Boolean,
        conditionView: View?,
        defaultView: View?,
        wrapper: View
    ) {
        if (conditionView == null) {
            defaultView?.isVisible = visible
        } else {
            defaultView?.isVisible = false
            wrapper.isVisible = visible
        }
    }

    /**
     * Reads the child's content-type attribute once at construction, and contentType stays null
     * when the attribute is absent or unknown.
     */
    private inner class ChLoadWrapperLayoutParams constructor(
        context: Context,
        attrs: AttributeSet?
    ) :
        LayoutParams(context, attrs) {
        var contentType: ContentType? = null
            private set

        init {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ChLoadWrapperLayout_Layout,
                0,
                0
            ).apply {
                try {
                    // -1 matches no entry, so a missing attribute leaves contentType null.
                    contentType = ContentType.fromId(
                        getInt(
                            R.styleable.ChLoadWrapperLayout_Layout_ch_layout_lwl_contentType,
                            -1
                        )
                    )
                } finally {
                    recycle()
                }
            }
        }
    }

    private enum class ContentType(val id: Int) {
        ERROR(0),
        EMPTY(1),
        PROGRESS(2);

        companion object {
            /**
             * A null or unmatched id returns null: for example, 3 finds no entry.
             */
            fun fromId(id: Int?) =
                values().find { type -> id?.let { type.id == it } ?: false }
        }
    }
}
