package lt.brisarex.extension

import android.content.Intent
import android.util.SparseArray
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives each navigation graph its own NavHostFragment in [containerId], so that each tab keeps its
 * own back stack: the selected tab's host is attached (and handles Back), the others are detached.
 * The menu item ids are the graphs' root ids. A deep link in [intent] selects the tab whose graph
 * handles it. At the root of a tab, Back goes to the tab [firstItemId]
 * ([BackButtonBehaviour.SHOW_STARTING_FRAGMENT]) or on to the host of this view
 * ([BackButtonBehaviour.POP_HOST_FRAGMENT]).
 */
fun BottomNavigationView.setupWithNavController(
    fragmentManager: FragmentManager,
    navGraphIds: List<Int>,
    backButtonBehaviour: BackButtonBehaviour,
    @IdRes containerId: Int,
    @IdRes firstItemId: Int,
    intent: Intent,
    onItemSelected: (MenuItem) -> Unit
) {
    val graphIdToTag = SparseArray<String>()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val navHostFragment = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        graphIdToTag.put(navHostFragment.navController.graph.id, tag)
    }

    fun host(itemId: Int) = graphIdToTag[itemId]?.let { fragmentManager.findFragmentByTag(it) as NavHostFragment }

    fun show(itemId: Int) {
        val selected = host(itemId) ?: return
        val transaction = fragmentManager.beginTransaction()
        for (i in 0 until graphIdToTag.size()) {
            val other = fragmentManager.findFragmentByTag(graphIdToTag.valueAt(i))!!
            if (other != selected) transaction.detach(other)
        }
        transaction.attach(selected).setPrimaryNavigationFragment(selected).setReorderingAllowed(true).commitNow()
    }

    show(selectedItemId)

    setOnItemSelectedListener { item ->
        if (fragmentManager.isStateSaved || host(item.itemId) == null) {
            false
        } else {
            show(item.itemId)
            onItemSelected(item)
            true
        }
    }

    // Choosing the shown tab again takes it back to its first screen.
    setOnItemReselectedListener { item ->
        host(item.itemId)?.navController?.let { it.popBackStack(it.graph.startDestinationId, false) }
    }

    for (i in 0 until graphIdToTag.size()) {
        val navController = (fragmentManager.findFragmentByTag(graphIdToTag.valueAt(i)) as NavHostFragment).navController
        if (navController.handleDeepLink(intent) && selectedItemId != navController.graph.id) {
            selectedItemId = navController.graph.id
        }
    }

    if (backButtonBehaviour == BackButtonBehaviour.SHOW_STARTING_FRAGMENT) {
        val fragment = findFragment<Fragment>()
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (host(selectedItemId)?.navController?.popBackStack() == true) {
                        return
                    }
                    if (selectedItemId != firstItemId) {
                        selectedItemId = firstItemId
                    } else {
                        isEnabled = false
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            })
    }
}
