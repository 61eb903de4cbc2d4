/*
 * Holds a language record read from JSON and carries it between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must keep the same field order: the id
 * presence flag, the id when present, then name, code, createdAt and updatedAt.
 */
package lt.brisarex.data.model.publication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Language(
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "updated_at")
    val updatedAt: String? = null
) : Parcelable {
    /**
     * A null id becomes -1, so with id and name both null, title is "-1".
     */
    val idValue get() = id ?: -1
    val id_2 get() = idValue
    val title get() = name ?: idValue.toString()
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the nullable id follows
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
    }
    
    class Creator : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            // The first readInt is the presence flag; 0 yields a null id without reading a value,
            // so a null id takes one int in the parcel and a set id takes two.
            return Language(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        
        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Language> = Creator()
    }
}
