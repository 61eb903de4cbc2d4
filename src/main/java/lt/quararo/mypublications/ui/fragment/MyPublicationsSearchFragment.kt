package lt.quararo.mypublications.ui.fragment

import lt.brisarex.ui.fragment.SearchCommonFragment

/**
 * Declares no members; every behaviour is inherited from SearchCommonFragment.
 */
internal class MyPublicationsSearchFragment : SearchCommonFragment()
