/*
 * A FrameLayout that stacks a modal progress overlay and an optional failure view over its own
 * children and updates both from a LoadingState. Construction reads the styled attributes and
 * inflates the progress layout. If a failure layout is configured, that is inflated too, and each
 * is added as a child. onFinishInflate then hands these views to ModalProgressContainer and
 * FailureContainer, so state changes only reach them after XML inflation. Each
 * onLoadingStateChange forwards the failure and progress parts and lifts both overlays above every
 * child by elevation.
 */
package com.vellavik.apps.consumables.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.utils.LoadingState
import com.vellavik.apps.consumables.utils.LoadingStateObserver

@Deprecated("Deprecated xml view, use Jetpack compose")
class LoadingLayout : FrameLayout, LoadingStateObserver {

  private val modalProgress = ModalProgressContainer(this)
  private val modalProgressLayout: FrameLayout
    get() = findViewById(R.id.modalProgressLayout)

  private var failureLayoutRes: Int = 0
  private var failureView: View? = null
  private val failureContainer = FailureContainer(this)

  private lateinit var progressView: View

  /**
   * These four properties only forward to modalProgress, which holds the values.
   */
  private var progressColor: Int
    get() = modalProgress.progressColor
    set(value) { modalProgress.progressColor = value }
  private var showProgressDelay: Boolean
    get() = modalProgress.showProgressDelay
    set(value) { modalProgress.showProgressDelay = value }
  private var progressAnimationDuration: Long
    get() = modalProgress.progressAnimationDuration
    set(value) { modalProgress.progressAnimationDuration = value }
  private var progressDelay: Long
    get() = modalProgress.progressDelay
    set(value) { modalProgress.progressDelay = value }

  constructor(context: Context) : super(context) {
    init(null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(attrs)
  }

  private fun init(attrs: AttributeSet?) {
    // In the layout editor nothing is read or inflated, and progressView stays unassigned.
    if (!isInEditMode) {
      // Attributes are read first so that failureLayoutRes is known before the check below.
      setUpValuesFromAttributeSet(attrs)
      modalProgress.setUpProgressDelay()
      modalProgress.setUpProgressAnimationDuration()
      // Added during construction, before any children declared in XML, so those children draw
      // over it at equal elevation; the elevation raise in onLoadingStateChange puts it back on
      // top.
      progressView = inflate(context, R.layout.layout_progress_bar_modal, null)
      addView(progressView)

      if (failureLayoutRes != FailureContainer.DEFAULT_FAILURE_LAYOUT) {
        failureView = inflate(context, failureLayoutRes, null)
        addView(failureView)
      }
    }
  }

  private fun setUpValuesFromAttributeSet(attrs: AttributeSet?) {
    context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout, 0, 0).apply {
      progressColor = retrieveProgressColor(this)
      showProgressDelay = retrieveShowProgressDelay(this)
      progressDelay = retrieveProgressDelay(this)
      progressAnimationDuration = retrieveProgressAnimationDuration(this)
      failureLayoutRes = retrieveFailureLayout(this)
    }.recycle()
  }

  /**
   * The numbers are positions in the LoadingLayout styleable. When an attribute is absent, the
   * defaults are white, delay shown, 150 and 150, and no failure layout.
   */
  private fun retrieveProgressColor(attributes: TypedArray): Int {
    return attributes.getColor(2, Color.WHITE)
  }

  private fun retrieveShowProgressDelay(attributes: TypedArray): Boolean {
    return attributes.getBoolean(4, true)
  }

  private fun retrieveProgressDelay(attributes: TypedArray): Long {
    return attributes.getInteger(3, 150).toLong()
  }

  private fun retrieveProgressAnimationDuration(attributes: TypedArray): Long {
    return attributes.getInteger(1, 150).toLong()
  }

  private fun retrieveFailureLayout(attributes: TypedArray): Int {
    return attributes.getResourceId(0, FailureContainer.DEFAULT_FAILURE_LAYOUT)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    modalProgress.apply {
      applyProgressBarTheme()
      // modalProgressLayout is looked up among descendants, so the inflated progress layout must
      // contain that id.
      setTarget(modalProgressLayout)
    }
    failureView?.let { failureContainer.setTarget(it) }
  }

  override fun onLoadingStateChange(state: LoadingState) {
    failureContainer.onFailureStateChange(state.failureState)
    modalProgress.onProgressStateChange(state.progressState)

    // Both overlays are children too, so the maximum includes them. For example, with content at 4
    // and the overlays at 0, progress becomes 6 and failure becomes 5; the next call sees 6 and
    // sets them to 8 and 7.
    val highestElevation = findHighestElevation()
    progressView.elevation = highestElevation + 2f
    failureView?.elevation = highestElevation + 1f
  }
}
