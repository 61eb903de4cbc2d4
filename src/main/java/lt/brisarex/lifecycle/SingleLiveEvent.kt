package lt.brisarex.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off results: each value set is handed to an observer once, and an observer
 * that starts (or restarts) later does not get it again.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    /** A null value clears the pending event (as PublicationViewModel.reset does) and is not delivered. */
    override fun setValue(value: T?) {
        pending.set(value != null)
        super.setValue(value)
    }

    /**
     * Sets the value on the main thread, from any thread; values set in a row are each delivered.
     */
    fun setValueOnMainThread(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            Handler(Looper.getMainLooper()).post { setValue(value) }
        }
    }
}
