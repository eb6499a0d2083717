/*
 * Base for tab screen views whose binding follows the view lifecycle and whose presenter is
 * released whenever the view leaves the window.
 */
package io.channel.plugin.android.feature.lounge.screens

import android.content.Context

import androidx.viewbinding.ViewBinding

import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle

internal abstract class TabScreenView<T: ViewBinding>(context: Context): BaseView<T>(context) {
  override val bindingLifecycle: BindingLifecycle = BindingLifecycle.VIEW

  /**
   * Subclasses supply the presenter that onDetachedFromWindow releases on each detach.
   */
  abstract val presenter: BasePresenterContract

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    presenter.release()
  }
}
