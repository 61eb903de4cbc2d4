/*
 * Backs a publication screen by running repository and network calls in viewModelScope on the IO
 * dispatcher and publishing each outcome to its own SingleLiveEvent. Most actions first assign a
 * Loading value directly, then post the final state with setValueOnMainThread or a switch to
 * Dispatchers.Main, so observers see Loading before the result. The author and speaker follow
 * toggles share followState, so whichever finishes last decides what that field holds. History
 * saving is debounced through historyJob, the one piece of mutable state kept between calls.
 * Anonymous users never reach the history repository.
 */
package lt.brisarex.view.model

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lt.brisarex.data.model.publication.Author
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.Speaker
import lt.brisarex.data.model.publication.response.publication.EvaluateResponse
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.lifecycle.SingleLiveEvent
import okhttp3.OkHttpClient
import okhttp3.Request

class PublicationViewModel(
    private val publicationRepository: PublicationRepository,
    private val userRepository: UserRepository,
    internal val credentialsStorage: CredentialsStorage
) : ViewModel() {

    /**
     * The pending debounced history save started by createHistory; a newer call cancels it, and
     * the job clears the field itself once its save has run.
     */
    private var historyJob: Job? = null

    val publicationState = SingleLiveEvent<PublicationState>()

    val favoriteState = SingleLiveEvent<FavoriteState>()
    val followState = SingleLiveEvent<FollowState>()
    val evaluateState = SingleLiveEvent<EvaluationState>()
    val historyState = SingleLiveEvent<HistoryState>()
    val commentsState = SingleLiveEvent<HistoryState>()
    val fileContentState = SingleLiveEvent<FileContentState>()

    /**
     * Sets favoriteState back to null so the last Added, Deleted or Failure value is no longer
     * held by it.
     */
    fun reset() {
        favoriteState.value = null
    }

    /**
     * Syncs user data before fetching, so the publication is loaded only after that sync returns;
     * a null publication from the repository becomes PublicationState.Failure.
     */
    fun getPublication(publicationId: Int) {
        println("getPublication: $publicationId")
        viewModelScope.launch(Dispatchers.IO) {

            userRepository.syncUserData()

            val publication = publicationRepository.getPublication(publicationId)
            // Switches to Main before assigning value, because the result is set directly rather
            // than through setValueOnMainThread.
            withContext(Dispatchers.Main) {

                if (publication != null) {
                    publicationState.value = PublicationState.Success(publication)
                } else {
                    publicationState.value = PublicationState.Failure
                }

            }
        }
    }

    /**
     * Downloads the resource at uri with the stored token as a Bearer header; asBytes chooses raw
     * bytes (SuccessIO) over a decoded string (Success).
     */
    fun getFileContent(uri: Uri, asBytes: Boolean = false) {
        // Assigned directly before the coroutine starts, so Loading is always emitted ahead of any
        // result from this call.
        fileContentState.value = FileContentState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val request =
                    Request.Builder()
                        .url(uri.toString())
                        .header(
                            "Authorization",
                            "Bearer ${credentialsStorage.getCredentials()?.token}"
                        )
                        .build()
                val response = OkHttpClient().newCall(request).execute()
                // A non-2xx status closes the response and reports Failure without reading the
                // body.
                if (!response.isSuccessful) {
                    response.close()
                    fileContentState.setValueOnMainThread(
                        FileContentState.Failure("failed to get file content")
                    )
                    return@launch
                }

                val body = response.body
                if (body == null) {
                    FileContentState.Success("body is empty")
                    return@launch
                }

                // Reading the body with bytes() or string() consumes it, so only one of the two is
                // ever read for a response.
                val content =
                    if (asBytes) {
                        FileContentState.SuccessIO(body.bytes())
                    } else {
                        FileContentState.Success(body.string().orEmpty())
                    }
                fileContentState.setValueOnMainThread(content)
            } catch (e: Exception) {
                fileContentState.setValueOnMainThread(
                    FileContentState.Failure(e.message ?: e.toString())
                )
            }
        }
    }

    /**
     * The result is cast to Publication on success; shouldFavorite only decides whether it is
     * wrapped as Added or Deleted, not what the server returned.
     */
    fun toggleFavorite(publication: Publication, shouldFavorite: Boolean) {

        favoriteState.value = FavoriteState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            val response =
                publicationRepository.toggleFavorite(publication.requireId(), shouldFavorite)

            val newFavoriteState: FavoriteState =
                when (response) {
                    is ServiceResponse.Success -> {
                        if (shouldFavorite) {
                            FavoriteState.Added(response.result as Publication)
                        } else {
                            FavoriteState.Deleted(response.result as Publication)
                        }
                    }

                    is ServiceResponse.Failure -> {
                        FavoriteState.Failure(response.cause)
                    }
                }

            favoriteState.setValueOnMainThread(newFavoriteState)
        }
    }

    /**
     * Shares followState with toggleSpeaker, so an author toggle and a speaker toggle in flight
     * together overwrite each other's Loading and result.
     */
    fun toggleAuthor(author: Author, shouldFollow: Boolean) {

        followState.value = FollowState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            val response =
                publicationRepository.toggleAuthor(author, shouldFollow)

            val newFollowState: FollowState =
                when (response) {
                    is ServiceResponse.Success -> {
                        // On success the result is cast to String and passed on as the follow
                        // outcome.
                        FollowState.Success(response.result as String)
                    }

                    is ServiceResponse.Failure -> {
                        FollowState.Failure(response.cause)
                    }
                }

            followState.setValueOnMainThread(newFollowState)
        }
    }

    fun toggleSpeaker(speaker: Speaker, shouldFollow: Boolean) {
        followState.value = FollowState.Loading
        viewModelScope.launch(Dispatchers.IO) {

            val response =
                publicationRepository.toggleSpeaker(speaker, shouldFollow)

            val newFollowState: FollowState =
                when (response) {
                    is ServiceResponse.Success -> {
                        FollowState.Success(response.result as String)
                    }

                    is ServiceResponse.Failure -> {
                        FollowState.Failure(response.cause)
                    }
                }

            followState.setValueOnMainThread(newFollowState)
        }
    }

    /**
     * Success needs both a successful response and non-null converted data from
     * getRespToPublication; otherwise Failure is posted with no cause.
     */
    fun evaluatePublication(publication: Publication, score: Float) {
        evaluateState.value = EvaluationState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                publicationRepository.evaluatePublication(publication.requireId(), score)
            val newEvaluateState: EvaluationState =
                when (response) {
                    is ServiceResponse.Success -> {
                        val result = (response.result as EvaluateResponse)
                        val publicationEvaluation = result.data?.getRespToPublication()
                        if (publicationEvaluation != null) {
                            EvaluationState.Success(
                                publication = publicationEvaluation,
                                message = result.message
                            )
                        } else {
                            EvaluationState.Failure()
                        }
                    }
                    is ServiceResponse.Failure -> {
                        EvaluationState.Failure(response.cause)
                    }
                }
            evaluateState.setValueOnMainThread(newEvaluateState)
        }
    }

    /**
     * Each call cancels the previous pending save, so only the last of a quick burst is stored:
     * calls at 0 s and 0.4 s leave just the second, which saves at about 1.4 s.
     */
    fun createHistory(publication: Publication, sector: Int, time: Int, epubId: String? = null, epubHref : String? = null) {

        // Anonymous sessions return before any job is cancelled or started, so an earlier pending
        // save is left running.
        if (credentialsStorage.getIsAnon()) return

        historyJob?.cancel()
        historyJob = viewModelScope.launch(Dispatchers.IO) {

            // Debounce: a newer call cancels this job before anything is saved
            delay(1000)

            // Loading is posted only after the delay, so cancelled calls never emit any history
            // state.
            historyState.setValueOnMainThread(HistoryState.Loading)
            publicationRepository.createHistory(
                publication.requireId(),
                sector,
                time,
                epubId,
                epubHref
            )
            historyState.setValueOnMainThread(HistoryState.Created)
            // Reached only after the save has run, so the field is cleared once the debounced work
            // is done, unless a newer job has already taken its place.
            val self = coroutineContext[Job]
            withContext(Dispatchers.Main) {
                if (historyJob === self) historyJob = null
            }
        }
    }


}
