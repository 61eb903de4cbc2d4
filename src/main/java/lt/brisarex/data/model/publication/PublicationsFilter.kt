package lt.brisarex.data.model.publication

import android.content.Context
import android.content.res.Resources

fun String.localize(context: Context): String {
    return try {
        context.getString(
            context.resources.getIdentifier(
                this,
                "string",
                context.packageName
            )
        )
    } catch (e: Resources.NotFoundException) {
        // getIdentifier returns 0 for an unknown key, so getString throws and the key itself is
        // returned.
        this
    }
}
