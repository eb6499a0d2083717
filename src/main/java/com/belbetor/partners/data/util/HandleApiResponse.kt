package com.belbetor.partners.data.util

import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import retrofit2.Response

private val errorJson = Json { ignoreUnknownKeys = true }

/**
 * Runs an API call and turns it into a Result: a 2xx body is a success; anything else fails with
 * the message "code,message" read from the server's ErrorResponse.
 */
suspend fun <T> handleApiResponse(call: suspend () -> Response<T>): Result<T> = try {
    val response = call()
    val body = response.body()
    if (response.isSuccessful && body != null) {
        Result.success(body)
    } else {
        val error = runCatching {
            errorJson.decodeFromString<ErrorResponse>(response.errorBody()?.string().orEmpty())
        }.getOrNull()
        Result.failure(Exception(error?.let { "${it.code},${it.message}" } ?: "HTTP${response.code()},${response.message()}"))
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}
