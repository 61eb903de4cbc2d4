package lt.brisarex.data.model.user

/**
 * The read time and comments of one interval, shown together on the year's statistics.
 */
class GeneralStats(readTime: AllReadBookDuration?, userComments: CommentsPager?) {
    val readStats = readTime
    val comments = userComments
}
