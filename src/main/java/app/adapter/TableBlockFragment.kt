package app.adapter

import com.apollographql.apollo.api.Fragment
import tech.selratec.multiplatform.api.graphql.type.ContentElementAlignmentEnum

/**
 * fragment for tables
 */
public data class TableBlockFragment(
  public val type: String,
  public val rows: List<Row>,
) : Fragment.Data {
  /**
   * an individual cell inside a row
   *
   * @param alignment alignment within the cell
   * @param link an optional link
   * @param text text within the cell
   */
  public data class Cell(
    public val alignment: ContentElementAlignmentEnum?,
    public val classes: List<String>,
    public val colspan: Int?,
    public val isHeader: Boolean?,
    public val link: Link?,
    public val rowspan: Int?,
    public val text: String?,
  )

  /**
   * the individual row for a table
   *
   * @param cells cells within the row
   */
  public data class Row(
    public val cells: List<Cell>,
  )

  /**
   * a url in the link
   */
  public data class Link(
    public val url: Any,
  )
}
