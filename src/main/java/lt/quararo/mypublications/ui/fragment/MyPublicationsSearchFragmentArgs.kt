/*
 * Holds the single required boolean argument of the search screen and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "isDownloadVisible". Because the argument has
 * no default, both readers throw IllegalArgumentException when the key is absent, so the value
 * must be supplied whenever this screen is opened.
 */
package lt.quararo.mypublications.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MyPublicationsSearchFragmentArgs(
  public val isDownloadVisible: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isDownloadVisible", this.isDownloadVisible)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isDownloadVisible", this.isDownloadVisible)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MyPublicationsSearchFragmentArgs {
      // The bundle's class loader is set before any read so that unparcelling uses this class's
      // loader.
      bundle.classLoader = MyPublicationsSearchFragmentArgs::class.java.classLoader
      val __isDownloadVisible : Boolean
      if (bundle.containsKey("isDownloadVisible")) {
        __isDownloadVisible = bundle.getBoolean("isDownloadVisible")
      } else {
        throw IllegalArgumentException("Required argument \"isDownloadVisible\" is missing and does not have an android:defaultValue")
      }
      return MyPublicationsSearchFragmentArgs(__isDownloadVisible)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MyPublicationsSearchFragmentArgs {
      // Nullable because a SavedStateHandle lookup returns a nullable value; a handle holding
      // isDownloadVisible = null throws, while one holding false yields isDownloadVisible = false.
      val __isDownloadVisible : Boolean?
      if (savedStateHandle.contains("isDownloadVisible")) {
        __isDownloadVisible = savedStateHandle["isDownloadVisible"]
        if (__isDownloadVisible == null) {
          throw IllegalArgumentException("Argument \"isDownloadVisible\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isDownloadVisible\" is missing and does not have an android:defaultValue")
      }
      return MyPublicationsSearchFragmentArgs(__isDownloadVisible)
    }
  }
}
