/*
 * Carries one text in three language slots. Moshi fills it from JSON, and it travels between
 * Android components as a Parcelable.
 */
package lt.brisarex.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AttributeField(
    @field:Json(name = "en") val en: String? = null,
    @field:Json(name = "lt") val lt: String? = null,
    @field:Json(name = "ru") val eu: String? = null,
) : Parcelable {
    /**
     * Parcel strings are positional, so the write order en, lt, eu must match the argument order
     * used in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(lt)
        parcel.writeString(eu)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AttributeField> {
        override fun createFromParcel(parcel: Parcel): AttributeField =
            AttributeField(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AttributeField?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttributeField> = Creator()
    }
}
