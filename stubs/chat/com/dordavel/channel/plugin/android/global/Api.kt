// Stand-in for the bundled chat SDK's API client: each call is answered by the in-process backend
// (stub.ChatBackend) on the next main-loop turn, and can be bound to an owner and cancelled.
package com.dordavel.channel.plugin.android.global

import android.os.Handler
import android.os.Looper
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.bundle.HomeBundle
import com.dordavel.channel.plugin.android.model.repo.LoungeMediaRepo
import com.dordavel.channel.plugin.android.model.repo.MessengerConnectRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.stub.ChatBackend
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers

object Api {
    internal val mainThread = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    private fun <T> call(work: () -> T) = ApiCall(Observable.fromCallable { ChatBackend.respond(work) })

    @JvmStatic
    fun getUserChats(sortOrder: String, since: String?, limit: Int): ApiCall<UserChatsRepo> =
        call { ChatBackend.userChats(sortOrder, since, limit) }

    @JvmStatic
    fun readAll(): ApiCall<Unit> = call { ChatBackend.readAll() }

    @JvmStatic
    fun read(chatId: String): ApiCall<Unit> = call { ChatBackend.read(chatId) }

    @JvmStatic
    fun leaveUserChat(userChatId: String): ApiCall<Unit> = call { ChatBackend.leave(userChatId) }

    @JvmStatic
    fun getHome(channelId: String, page: String?, mainChatId: String?): ApiCall<HomeBundle> =
        call { ChatBackend.home(channelId, mainChatId) }

    @JvmStatic
    fun getLoungeMedia(channelId: String, target: List<String>): ApiCall<LoungeMediaRepo> =
        call { ChatBackend.loungeMedia(channelId, target) }

    @JvmStatic
    fun getMessengerConnect(appMessengerName: String): ApiCall<MessengerConnectRepo> =
        call { ChatBackend.messengerConnect(appMessengerName) }

    @JvmStatic
    fun getApi() = ApiService
}

object ApiService {
    fun getAvailableLanguages(): Observable<List<Language>> = Observable.fromCallable { ChatBackend.respond { ChatBackend.languages() } }

    fun getFollowUpSchemas(channelId: String): Observable<List<String>> =
        Observable.fromCallable { ChatBackend.respond { ChatBackend.followUpSchemas(channelId) } }
}

/** One request: onComplete runs first on either outcome, then the result or the error handler. */
class ApiCall<T>(private val source: Observable<T>) : Binder() {
    private var completeHandler: (() -> Unit)? = null
    private var errorHandler: ((Throwable) -> Unit)? = null
    private var subscription: Subscription? = null
    private var done = false

    fun onComplete(block: () -> Unit) = apply { completeHandler = block }

    fun onError(block: (Throwable) -> Unit) = apply { errorHandler = block }

    fun call(onResult: (T) -> Unit = {}): ApiCall<T> {
        subscription = source.subscribeOn(Api.mainThread).unsafeSubscribe(object : Subscriber<T>() {
            override fun onNext(value: T) = end { onResult(value) }
            override fun onError(error: Throwable) = end { errorHandler?.invoke(error) }
            override fun onCompleted() {}
        })
        return this
    }

    private fun end(handler: () -> Unit) {
        done = true
        completeHandler?.invoke()
        handler()
        finished()
    }

    fun callWithoutResult(onResult: () -> Unit) = call { onResult() }

    override val isRunning get() = !done && subscription?.isUnsubscribed == false

    override fun unbind() {
        subscription?.unsubscribe()
    }
}
