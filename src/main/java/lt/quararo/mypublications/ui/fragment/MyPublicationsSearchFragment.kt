/*
 * Adds tap handling to the shared search screen: each publication row that attaches to the results
 * list gets a callback that opens that publication through the navigator, with the download flag
 * taken from this screen's navigation arguments.
 */
package lt.quararo.mypublications.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import lt.brisarex.ui.fragment.SearchCommonFragment
import lt.brisarex.ui.view.PublicationsItemView
import lt.quararo.mypublications.navigator.MyPublicationsNavigatorInterface
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Every behaviour is inherited from SearchCommonFragment, except that a publication opens through
 * the navigator, which hands on this screen's isDownloadVisible.
 */
internal class MyPublicationsSearchFragment : SearchCommonFragment() {

    /**
     * Read lazily from the fragment's arguments on first tap; fromBundle throws if
     * isDownloadVisible was not passed.
     */
    private val args: MyPublicationsSearchFragmentArgs by navArgs()
    private val myPublicationsNavigator: MyPublicationsNavigatorInterface by inject {
        parametersOf(findNavController())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener fires whenever a row view attaches, including recycled rows being reused,
        // so the callback is set on whichever row is showing; child views that are not
        // PublicationsItemView are skipped by the safe cast.
        viewBinding.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                (view as? PublicationsItemView)?.onTouchCallback {
                    myPublicationsNavigator.navigateToMyPublication(it.requireId(), args.isDownloadVisible)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) = Unit
        })
    }
}
