/*
 * Wraps one remote fetch of premium purchase data in a cold flow that emits a success or error
 * result each time it is collected.
 */
package app.data.fetch

import app.data.result.ResultError
import app.data.result.ResultSuccess
import dev.ai.generator.art.data.remote.response.PremiumIAPResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PremiumIapFetchJob(
    private val repository: AppRepository
) {
    // Emits the fetched response, or an error carrying the exception's message.
    fun fetch(): Flow<Any> = flow {
        // Declared before the try so the value assigned inside stays usable once the catch has
        // returned.
        val data: PremiumIAPResponse
        try {
            data = repository.apiService.fetchPremiumIap(
                "https://content.example/svc/grid.php?ai-art&page=isLang&type=isLang&versionCode=19&appname=com.example.appone&country=US&simcountry=us&version=1.0.17&versioncode=19&lang=en&inputlang=en&network=wifi&loadcount=0&devtype=p&n2021&android&account=acct&account=acct"
            )
        } catch (e: Exception) {
            return@flow emit(ResultError(e.localizedMessage))
        }
        // Outside the try, so errors thrown by a collector during this emit are not caught here.
        emit(ResultSuccess(data))
    }
}
