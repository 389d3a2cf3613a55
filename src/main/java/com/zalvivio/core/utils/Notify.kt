package com.zalvivio.core.utils

import com.zalvivio.core.model.response.ResponseNotifyHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The app's notify bus: what one part sends, every subscribed screen gets on the main thread.
 */
private val notifier = PublishSubject.create<ResponseNotifyHelper>().toSerialized()

fun sendNotify(tag: String, value: Any?) {
    notifier.onNext(ResponseNotifyHelper(tag, value))
}

/**
 * Subscribes [callback] to the bus until [compositeDisposable] is cleared.
 */
fun getNotify(compositeDisposable: CompositeDisposable, callback: (ResponseNotifyHelper?) -> Unit) {
    compositeDisposable.add(notifier.observeOn(AndroidSchedulers.mainThread()).subscribe(callback))
}
