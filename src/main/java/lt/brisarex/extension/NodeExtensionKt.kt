/*
 * Helpers for walking a W3C DOM tree by node name, following a chain of child names, and exposing
 * a NodeList as a list or a lazy sequence.
 */
@file:JvmName("NodeExtensionKt")

package lt.brisarex.extension

import org.w3c.dom.Node
import org.w3c.dom.NodeList

fun Node.getChildByName(name: String): Node? {
  val count = childNodes.length
  for (i in 0 until count) {
    if (childNodes.item(i).nodeName == name) {
      return childNodes.item(i)
    }
  }
  return null
}

fun Node.getChildByPath(path: List<String>): Node? {
  var node: Node? = this
  // A missing step turns node null and keeps it null, so the result is null; an empty path returns
  // this.
  path.forEach { name -> node = node?.getChildByName(name) }
  return node
}

fun NodeList.asList(): List<Node> =
  (0 until this.length).map { i -> this.item(i)}

fun NodeList.asSequence(): Sequence<Node> =
  sequence { (0 until this@asSequence.length).forEach { i -> yield(this@asSequence.item(i)) } }
