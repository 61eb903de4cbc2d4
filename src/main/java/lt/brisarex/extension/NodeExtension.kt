/*
 * Declares an empty class with no members in the extension package.
 */
package lt.brisarex.extension

class NodeExtension
