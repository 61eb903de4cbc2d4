/*
 * Looks up a string resource named by the string itself, and inserts a separator between
 * characters or after each digit.
 */
package lt.brisarex.extension

import android.content.Context
import android.content.res.Resources
import kotlin.collections.joinToString
import kotlin.text.chunked
import kotlin.text.Regex

fun String.localize(context: Context): String {
  return try {
    context.getString(this.resourceIdentifier(context))
  } catch (e: Resources.NotFoundException) {
    this
  }
}

fun String.resourceIdentifier(context: Context): Int =
  context.resources.getIdentifier(this, "string", context.packageName)

fun String.addLettersJoins(join: String = " "): String =
  this.chunked(1).joinToString(join)

fun String.toSpacedJoins(): String =
  addLettersJoins(" ")

/**
 * Every digit gets the separator appended, so "a12" becomes "a1 2 " with a trailing space.
 */
fun String.addSpacesBetweenNumbers(space: String = " "): String =
  Regex("(\\d)").replace(this, "$1" + Regex.escapeReplacement(space))
