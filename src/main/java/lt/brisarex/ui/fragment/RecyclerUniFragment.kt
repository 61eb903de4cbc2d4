package lt.brisarex.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.R
import lt.brisarex.databinding.FragmentRecyclerBinding
import lt.brisarex.theme.ThemeProvider
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.layout.SwipeToRefreshLayout
import lt.brisarex.ui.layout.VerticalItemDivider
import lt.brisarex.ui.view.BindableView
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * Generically typed fragment used to display heterogeneous list of items in a [RecyclerView] using
 * [BindableUniViewAdapter].
 *
 * This class simply sets up the RecyclerView, such that implementing class only needs
 * to override [itemsAdapter] and [showItemDecorations].
 */
open class RecyclerUniFragment<T : Any> : Fragment(R.layout.fragment_recycler) {
  // View binding.
  val viewBinding by viewBinding(FragmentRecyclerBinding::bind)


  // Theme provider.
  @OptIn(KoinInternalApi::class)
  private val themeProvider: ThemeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoinScope().get<ThemeProvider>()
  }


  // Recycler view.
  /**
   * [BindableUniViewAdapter] instance used to display items.
   */
  open val itemsAdapter = BindableUniViewAdapter<T>(
    onGetView = { parent, _ -> ConstraintLayout(parent.context) as BindableView<T> }
  )

  /**
   * Whether item decorations should be shown.
   */
  open val showItemDecorations: Boolean = true


  // Fragment callbacks.
  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    viewBinding.apply {
      // Configure SwipeToRefreshLayout.
      swipeToRefreshLayout.isEnabled = false
      // The attribute is resolved with references followed, so data holds the final color integer;
      // if the theme lacks it, data stays 0.
      swipeToRefreshLayout.setColorSchemeColors(
        TypedValue().apply {
          requireContext().theme.resolveAttribute(
            R.attr.swipeToRefreshTint,
            this,
            true
          )
        }.data
      )

      // Configure RecyclerView.
      recyclerView.apply {
        // This reads the possibly overridden itemsAdapter. Because the adapter is a fragment
        // property, the same instance survives view recreation.
        adapter = itemsAdapter
        itemAnimator = DefaultItemAnimator()


        // This is read once per view creation. Each new view brings a fresh RecyclerView, so the
        // divider is never added twice. Later changes apply only after the view is recreated.
        if (showItemDecorations) {
          // Configuring item decorations.
          addItemDecoration(VerticalItemDivider(requireContext()))
        }
      }
    }
  }


  override fun onDestroyView() {
    // Detach the adapter so it does not keep the old view hierarchy alive.
    view?.let { FragmentRecyclerBinding.bind(it).recyclerView.adapter = null }
    super.onDestroyView()
  }


  // Fragment interaction.
  /**
   * Whether [Fragment]'s [SwipeToRefreshLayout] should be enabled.
   */
  fun setIsSwipeToRefreshLayoutEnabled(isEnabled: Boolean) {
    // The binding exists only while the fragment's view does, so call this between onViewCreated
    // and onDestroyView.
    viewBinding.swipeToRefreshLayout.apply {
      this.isEnabled = isEnabled
    }
  }

  /**
   * Whether [Fragment]'s [SwipeToRefreshLayout] should be showing the refresh animation.
   */
  fun setIsSwipeToRefreshLayoutRefreshing(isRefreshing: Boolean) {
    viewBinding.swipeToRefreshLayout.apply {
      this.isRefreshing = isRefreshing
    }
  }
}
