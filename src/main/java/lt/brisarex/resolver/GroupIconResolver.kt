/*
 * Maps a group id to its drawable; only 9 to 13 and 18 have their own icon, and null or any other
 * id gets ic_g00.
 */
package lt.brisarex.resolver

import lt.brisarex.R

class GroupIconResolver() {
    companion object {
        fun resolve(id: Int?): Int {
            return when (id) {
                9 -> R.drawable.ic_g9
                10 -> R.drawable.ic_g10
                11 -> R.drawable.ic_g11
                12 -> R.drawable.ic_g12
                13 -> R.drawable.ic_g13
                18 -> R.drawable.ic_g18
                else -> R.drawable.ic_g00
            }
        }
    }
}
