package response

/**
 * The outcome of one content API call: [FetchSuccess] with its data, or [Failure] with the cause.
 */
sealed interface ApiResponse<out T> {
    /**
     * Transforms the data of a success; a failure passes through unchanged.
     */
    fun <R> map(transform: (T) -> R): ApiResponse<R> = when (this) {
        is FetchSuccess -> FetchSuccess(transform(data))
        is Failure -> this
    }
}

data class FetchSuccess<out T>(val data: T) : ApiResponse<T>

data class Failure(val error: Throwable) : ApiResponse<Nothing>
