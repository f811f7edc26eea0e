package details

/**
 * One row of a record's details list (GenericListAdapter): an icon, a label and its value.
 * isForListItem limits the value to two lines, for rows shown inside a list item.
 */
data class DetailItem(
    val drawable: Int,
    val title: String?,
    val desc: String?,
    val isHeader: Boolean,
    val hasAlternateBackground: Boolean,
    val isForListItem: Boolean
)
