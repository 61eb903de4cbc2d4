// Stand-in for the app's server (not the real one): runs StubServer on the port given as the first
// argument (default 8081) until the process is stopped.
package stubs.server

fun main(args: Array<String>) {
    val url = StubServer.start(args.firstOrNull()?.toInt() ?: 8081)
    println("Stand-in server at $url (Ctrl+C stops it)")
    Thread.currentThread().join()
}
