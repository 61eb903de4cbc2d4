package lt.brisarex.extension

/*
    Indicates which fragment should be shown when user presses visible back button
 */
enum class BackButtonBehaviour {
    SHOW_STARTING_FRAGMENT,
    POP_HOST_FRAGMENT,
}
