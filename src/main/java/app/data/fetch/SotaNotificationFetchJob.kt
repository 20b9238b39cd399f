/*
 * Fetches notification data in a cold flow and reports a thrown Exception as a ResultError instead
 * of passing it to the collector.
 */
package app.data.fetch

import app.data.result.ResultError
import app.data.result.ResultSuccess
import dev.ai.generator.art.data.remote.response.SotaNotificationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SotaNotificationFetchJob(
    private val repository: AppRepository
) {
    // Emits the fetched response, or an error carrying the exception's message.
    fun fetch(): Flow<Any> = flow {
        val data: SotaNotificationResponse
        try {
            // Runs on every collection, so collecting the returned flow twice calls the service
            // twice.
            data = repository.apiService.fetchNotifications(
                "https://notifications.example/api/notifications?ai-art&appname=com.example.apptwo&country=US&simcountry=us&version=1.0.17&versioncode=19&lang=en&inputlang=en&network=wifi&loadcount=0&devtype=p&n2021&android&account=acct&account=acct"
            )
        } catch (e: Exception) {
            // The labelled return ends the flow after the error, so the success emit below never
            // follows a failure.
            return@flow emit(ResultError(e.localizedMessage))
        }
        emit(ResultSuccess(data))
    }
}
