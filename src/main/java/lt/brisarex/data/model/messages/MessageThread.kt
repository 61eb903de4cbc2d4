/*
 * Wraps a thread id and its list of messages so it can pass through an Android Parcel. Because
 * childMessages is never null, the layout has no presence flag: it is just the id, the count, then
 * each message in Message's own format. Creator reads these back in that order.
 */
package lt.brisarex.data.model.messages

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class MessageThread(@Json(name = "id") val id: Int = 0,
                         @Json(name = "child_messages") val childMessages: List<Message>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(childMessages.size)
        for (i in childMessages.indices) {
            childMessages[i].writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<MessageThread> {
        override fun createFromParcel(parcel: Parcel): MessageThread {
            val id = parcel.readInt()

            // A count of 0 gives an empty list rather than null.
            val messageSize = parcel.readInt()
            val childMessages = ArrayList<Message>(messageSize)
            var i = 0
            while (i < messageSize) {
                childMessages.add(Message.CREATOR.createFromParcel(parcel))
                i++
            }
            return MessageThread(id, childMessages)
        }

        override fun newArray(size: Int): Array<MessageThread?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageThread> = Creator()
    }
}
