/*
 * Models a message with its sender, admin user, parent, replies and images, mapped from JSON by
 * Moshi through the @Json keys and passable through an Android Parcel. writeToParcel flattens the
 * fields in a fixed order, with an int flag before each nullable nested value or list.
 * Creator.createFromParcel reads that same sequence back, so a change to one side must be mirrored
 * in the other. Nested messages reuse this same layout recursively.
 */
package lt.brisarex.data.model.messages

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

import lt.brisarex.data.model.publication.File
import lt.brisarex.data.model.user.User

data class Message(@Json(name = "id") val id: Int = 0,
                   @Json(name = "body") val body: String? = null,
                   @Json(name = "read") val read: Boolean? = null,
                   @Json(name = "subject") val subject: String? = null,
                   @Json(name = "created_at") val createdAt: String? = null,
                   @Json(name = "parent_message") val parentMessage: Message? = null,
                   @Json(name = "user") val user: User? = null,
                   @Json(name = "admin_user") val admin_user: User? = null,
                   @Json(name = "child_messages") val childMessages: List<Message>? = null,
                   @Json(name = "images") val images: List<File>? = null) : Parcelable {

    /**
     * Returns null when createdAt is null; otherwise takes characters 0 through 9 and 11 through
     * 18, dropping the single character at index 10, so createdAt must be at least 19 characters
     * long or substring throws.
     */
    val date: String?
        get() {
            createdAt?.let {
                // Joins the date part and the time part of the timestamp with a space
                return createdAt.substring(0..9) + " " + createdAt.substring(11..18)
            }
            return null
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(body)
        // A nullable Boolean takes two ints: a presence flag (0 for null, 1 otherwise) and then 1
        // or 0 for the value, so true is written as 1, 1.
        if (read == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (read) 1 else 0)
        }
        out.writeString(subject)
        out.writeString(createdAt)
        if (parentMessage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The parent is written inline by recursion, so a chain of parents adds one full
            // Message layout per level after its flag.
            parentMessage.writeToParcel(out, flags)
        }
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }
        if (admin_user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            admin_user.writeToParcel(out, flags)
        }
        if (childMessages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Lists are written as presence flag, element count, then each element's own layout
            // with no separator; for two replies that is 1, 2, reply one, reply two.
            out.writeInt(childMessages.size)
            for (i in childMessages.indices) {
                childMessages[i].writeToParcel(out, flags)
            }
        }
        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(images.size)
            for (i in images.indices) {
                images[i].writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // Kotlin evaluates these arguments left to right, so each read pulls the next value in
            // exactly the order writeToParcel wrote it; a 0 flag yields null and skips the value.
            return Message(parcel.readInt(), //id
                    parcel.readString(), //body
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0, //read
                    parcel.readString(), //subject
                    parcel.readString(), //created_at
                    if (parcel.readInt() == 0) null else Message.CREATOR.createFromParcel(parcel),  // replied to
                    if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),  // user
                    if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),  // admin_user
                    if (parcel.readInt() == 0) null else {  // child_message (conversation thread)
                        val childMessagesSize = parcel.readInt()
                        val out = ArrayList<Message>(childMessagesSize)
                        var i = 0
                        while (i < childMessagesSize) {
                            out.add(Message.CREATOR.createFromParcel(parcel))
                            i++
                        }
                        out
                    },
                    if (parcel.readInt() == 0) null else {  // images
                        val imagesSize = parcel.readInt()
                        val out = ArrayList<File>(imagesSize)
                        var i = 0
                        while (i < imagesSize) {
                            out.add(parcelableCreator<File>().createFromParcel(parcel))
                            i++
                        }
                        out
                    })
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = Creator()
    }
}
