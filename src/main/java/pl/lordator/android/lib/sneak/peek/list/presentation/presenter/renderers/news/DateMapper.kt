package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news

/**
 * Interface used to map dates to string. Implement it to customize the date format on the list
 * item.
 */
public interface DateMapper {

    /**
     * Both dates arrive as raw strings; the implementation decides which to show and in what
     * format.
     */
    public fun map(dateCreated: String, dateLastModified: String): String
}
