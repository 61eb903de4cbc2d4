/*
 * Pairs each bindable view kind with a fixed integer code; None is -1.
 */
package lt.brisarex.data.model.view

enum class BindableViewType(val value: Int) {
    None(-1),
    Header(0),
    Footer(1),
    Message(2),
    EmptyList(3),
    Filter(4),
    Button(5),
    BooksReadCount(10),
    CommentHeader(11),
    CommentItem(12),
    Publication(14),
    MyStatsSection(16),
}
