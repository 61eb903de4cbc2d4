/*
 * Robolectric tests of shared UI parts: how a FormFragment subclass reports input errors and moves
 * focus, when PaginationOnScrollListener asks for another page, how BindableUniViewAdapter's diff
 * changes the row count across pages, and which theme and typeface follow from
 * AccessibilitySettingsStorage. Each test builds its own AppCompatActivity through activity(),
 * which sets the light app theme before the activity is created. The list tests use list() to make
 * a RecyclerView the content view and layOut() to measure and lay it out at a fixed 480 by 800
 * pixels. They read child views and visible positions, and these exist only after layout. Tests
 * share no state.
 */
package lt.brisarex.ui

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lt.Config as AppConfig
import lt.brisarex.R
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.extension.setTypeface
import lt.brisarex.theme.ThemeProvider
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.adapter.BindableUniViewAdapter.ViewType
import lt.brisarex.ui.fragment.FormFragment
import lt.brisarex.ui.input.TextInput
import lt.brisarex.ui.listener.scroll.PaginationOnScrollListener
import lt.brisarex.ui.view.BindableView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Uses the platform Application instead of the app's own, so each test builds its collaborators by
 * hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedUiTest {

    /**
     * The theme is set before setup() runs the activity through create, start and resume. Views
     * inflated in onCreate therefore resolve the app's attributes, and the activity comes back
     * resumed.
     */
    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_App_Light)
        return controller.setup().get()
    }

    /** A form of three text inputs and a switch, the switch and last input one level deeper. */
    class Form : FormFragment(0) {
        /**
         * Assigned in onCreateView, so reading either field before the fragment has a view throws
         * UninitializedPropertyAccessException.
         */
        lateinit var inputs: List<TextInput>
        lateinit var switch: SwitchCompat

        /**
         * Layout order is input 0, then input 1, then a nested row with the switch ahead of input
         * 2. The error-focus checks below depend on this order.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
            val context = requireContext()
            inputs = List(3) { TextInput(context) }
            switch = SwitchCompat(context)
            return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                tag = "formWrap"
                addView(inputs[0])
                addView(inputs[1])
                addView(LinearLayout(context).apply {
                    addView(switch)
                    addView(inputs[2])
                })
            }
        }

        /**
         * Public wrappers so the test can call FormFragment's hasErrors and
         * focusOnFirstInvalidInput.
         */
        fun errors() = hasErrors()
        fun focusFirstError() = focusOnFirstInvalidInput()
    }

    @Test
    fun aFormReportsItsErrorsAndFocusesTheFirst() {
        val activity = activity()
        val form = Form()
        // commitNow runs the transaction at once, so onCreateView has already set inputs when the
        // next line reads it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        val (first, second, third) = form.inputs

        // No error has been set on any input yet, so the form starts valid.
        assertFalse(form.errors())

        // Errors are set on the third input before the second. Focus then landing on the second
        // shows that layout position decides focus, not the order the errors were set.
        third.setError("Too short")
        second.setError("Required")
        assertTrue(form.errors())
        assertEquals(View.VISIBLE, second.tvError.visibility)
        form.focusFirstError()
        // Focus goes to the input's error text view, not its edit field.
        assertTrue(second.tvError.isFocused)
        assertFalse(third.tvError.isFocused)

        // Typing into a field clears its error; the next error in layout order gets the focus.
        second.text = "x"
        assertFalse(second.hasError())
        assertEquals(View.GONE, second.tvError.visibility)
        // Once the second input is cleared, only the third still has an error, so focus moves
        // there.
        form.focusFirstError()
        assertTrue(third.tvError.isFocused)

        // A blank error is no error; a switch with an error counts.
        third.setError(" ")
        // Setting a null error on an input that had none must still leave the form valid.
        first.setError(null)
        assertFalse(form.errors())
        // The switch's error is the TextView error on SwitchCompat. The error check finds it even
        // inside the nested row.
        form.switch.error = "Accept the rules"
        assertTrue(form.errors())
    }

    /** A row that shows its item as text. */
    private class Row(context: android.content.Context) : BindableView<String>(context) {
        /**
         * Each row is a fixed 100 px tall, so 8 rows fill the 800 px list. That makes the visible
         * range predictable: positions 0 to 7 at first.
         */
        val text = TextView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, 100)) }
        override fun bind(model: String, position: Int) {
            text.text = model
        }
    }

    /**
     * Making the list the content view and then idling the main looper lets attach work and the
     * adapter's first updates finish before any test measures.
     */
    private fun list(activity: AppCompatActivity, adapter: RecyclerView.Adapter<*>) =
        RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // With no item animator, removed rows leave at once, so childCount and getChildAt see
            // only the current rows and not ones animating out.
            itemAnimator = null
            this.adapter = adapter
            activity.setContentView(this)
            shadowOf(Looper.getMainLooper()).idle()
        }

    /**
     * Measure and layout are run by hand at 480 by 800 px. This way children and the layout
     * manager's positions reflect the latest data or scroll target without waiting for a frame.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 480, 800)
    }

    @Test
    fun paginationAsksForTheNextPageAtTheEndOfTheListAndNotWhileLoading() {
        val activity = activity()
        val adapter = BindableUniViewAdapter<String>(onGetView = { parent, _ -> Row(parent.context) })
        // 30 rows of 100 px in an 800 px list: only positions 0 to 7 are laid out, so the end of
        // the list is not yet visible.
        adapter.setItems((1..30).map { ViewType("item $it", BindableViewType.Publication) })
        val list = list(activity, adapter)
        layOut(list)

        var loading = false
        var hasNext = true
        var requests = 0
        // The lambdas read the local vars on each call, so changing loading or hasNext below
        // changes the listener's answer without building a new one.
        val listener = PaginationOnScrollListener(
            isLoading = { loading },
            hasNext = { hasNext },
            onLoadMore = { requests++ }
        )

        // Not at the end yet.
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        // The listener is never added to the list. Calling onScrollStateChanged with IDLE by hand
        // tests its end-of-list check against the current layout.
        assertEquals(0, requests)

        // scrollToPosition only records the target; the next layOut makes position 29 the last
        // visible one.
        list.scrollToPosition(29)
        layOut(list)
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(1, requests)

        // Still at the end, but a load is in progress, so no second request is made.
        loading = true
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(1, requests)

        loading = false
        // Not loading, but no next page, so the request count stays at 1.
        hasNext = false
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(1, requests)
    }

    @Test
    fun theAdaptersDiffKeepsTheListRightAcrossPages() {
        val activity = activity()
        // The search screen's diff: rows of one view type are the same row, with the same
        // contents when their data match.
        val adapter = BindableUniViewAdapter<String>(
            onGetView = { parent, _ -> Row(parent.context) },
            diffCallback = { newList, oldList ->
                object : DiffUtil.Callback() {
                    // Both sizes come from the lists passed to the callback. It receives the new
                    // list first, then the old one.
                    override fun getOldListSize() = oldList.size
                    override fun getNewListSize() = newList.size
                    // Every Publication row counts as the same item as any other Publication row.
                    // A shorter new page of them is then reported as changed contents plus
                    // removals, not a full remove and re-insert.
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                        oldList[oldItemPosition].viewType == newList[newItemPosition].viewType
                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                        oldList[oldItemPosition].data == newList[newItemPosition].data
                }
            }
        )
        // The size the list learns from the adapter's notifications.
        var notifiedSize = 0
        // The size is tracked only from full changes, insertions and removals. Range changes and
        // moves keep the count, so they are not overridden.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { notifiedSize = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { notifiedSize += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { notifiedSize -= itemCount }
        })
        val list = list(activity, adapter)
        // page(1) yields items 1 to 5, page(6) yields 6 to 10, and page(11) yields 11 to 15.
        fun page(from: Int) = (from until from + 5).map { ViewType("item $it", BindableViewType.Publication) }
        fun shown(): List<String> {
            layOut(list)
            // Each child can be cast to Row because onGetView builds a Row for every view type,
            // the header included.
            return (0 until list.childCount).map { ((list.getChildAt(it) as Row).text.text.toString()) }
        }

        // A header plus three pages of 5 gives 1 + 15 = 16 rows. The observer also reaching 16
        // shows that each call notified exactly the rows it added.
        adapter.setItems(listOf(ViewType<String>(viewType = BindableViewType.Header)) + page(1))
        adapter.addItems(page(6))
        adapter.addItems(page(11))
        assertEquals(16, adapter.itemCount)
        assertEquals(16, notifiedSize)
        // drop(1) skips the header. The remaining 7 visible rows cover the first page, so take(5)
        // checks items 1 to 5.
        assertEquals((1..5).map { "item $it" }, shown().drop(1).take(5))

        // A new first page replaces the pages before it.
        adapter.setItems(listOf(ViewType<String>(viewType = BindableViewType.Header)) + page(100))
        // 16 to 6: the diff reports 10 removed rows, leaving the header and five publication rows.
        assertEquals(6, notifiedSize)
        // All six rows fit on screen, so after the header exactly the new page's items show, in
        // order.
        assertEquals((100..104).map { "item $it" }, shown().drop(1))
    }

    @Test
    fun theHighContrastAndDyslexicSettingsChangeThemeAndTypeface() {
        val context = activity()
        // ThemeProvider and TypefaceResolver both read this one storage. Setting a flag on it
        // changes what they return on the next call, without rebuilding either of them.
        val storage = AccessibilitySettingsStorage(context, AppConfig)
        val themeProvider = ThemeProvider(storage)
        val typefaceResolver = TypefaceResolver(context, storage)
        // Resolves the attribute in the given theme layered over the activity. With references
        // resolved, data holds the final color int.
        fun color(themeId: Int, attr: Int) = TypedValue().also {
            ContextThemeWrapper(context, themeId).theme.resolveAttribute(attr, it, true)
        }.data
        // Luminance below 0.5 counts as dark. The asserts compare only light against dark, never
        // exact colors.
        fun isDark(color: Int) = ColorUtils.calculateLuminance(color) < 0.5

        // With no accessibility flag set in storage, the provider picks the light theme.
        assertEquals(R.style.Theme_App_Light, themeProvider.getThemeId())
        val light = themeProvider.getThemeId()
        assertFalse(isDark(color(light, R.attr.colorWindowBackground)))
        assertTrue(isDark(color(light, R.attr.colorText)))

        storage.setHighContrast(true)
        assertEquals(R.style.Theme_App_HighContrast, themeProvider.getThemeId())
        val highContrast = themeProvider.getThemeId()
        assertTrue(isDark(color(highContrast, R.attr.colorWindowBackground)))
        assertFalse(isDark(color(highContrast, R.attr.colorText)))
        // The refresh tint has no light or dark expectation, so the test only checks that it
        // differs between the two themes.
        assertNotEquals(color(light, R.attr.swipeToRefreshTint), color(highContrast, R.attr.swipeToRefreshTint))

        val text = TextView(context)
        // Extension that takes the resolver. It is called again after the flag changes, since the
        // view keeps whatever typeface it was last given.
        text.setTypeface(typefaceResolver)
        val regular = text.typeface
        assertFalse(typefaceResolver.isDyslexicTypeface())

        storage.setDyslexicFont(true)
        assertTrue(typefaceResolver.isDyslexicTypeface())
        text.setTypeface(typefaceResolver)
        // After the dyslexic flag is set, the view carries exactly the resolver's current
        // typeface, and it differs from the one read before.
        assertEquals(typefaceResolver.getTypeFace(), text.typeface)
        assertNotEquals(regular, text.typeface)
    }
}
