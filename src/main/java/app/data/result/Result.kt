package app.data.result

// What the fetch jobs emit: the fetched data, or the failure's message.
data class ResultSuccess<T>(val data: T)

data class ResultError(val message: String?)
