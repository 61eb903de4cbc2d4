/*
 * Four rated-book categories: best and worst rated, longest and shortest read.
 */
package lt.brisarex.data.model.user

enum class RatedBookType {
    BestRatedBook,
    WorstRatedBook,
    LongestReadBook,
    ShortestReadBook;
}
